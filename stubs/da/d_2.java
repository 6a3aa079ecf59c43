// Stand-in for a coroutine continuation type (obfuscated name); a type only here.
package da;

public interface d_2 {
}
