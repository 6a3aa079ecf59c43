// Stand-in for an SDK marker interface (obfuscated name) that androidx.lifecycle.u0_2 implements.
package v9;

public interface x0_2 {
}
