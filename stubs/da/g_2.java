// Stand-in for an SDK marker interface (obfuscated name) that androidx.lifecycle.u0_2 implements.
package da;

public interface g_2 {
}
