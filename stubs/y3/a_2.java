// Stand-in for an SDK marker interface (obfuscated name) that androidx.lifecycle.u0_2 implements.
package y3;

public interface a_2 {
}
