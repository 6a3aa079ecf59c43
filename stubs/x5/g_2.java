// Stand-in for Play services' ConnectionCallbacks (obfuscated name); a type only here.
package x5;

public interface g_2 {
}
