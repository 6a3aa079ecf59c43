// Stand-in for an ads SDK marker interface (obfuscated name) that u0_2 implements.
package z4;

public interface q_2 {
}
