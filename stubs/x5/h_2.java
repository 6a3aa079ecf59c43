// Stand-in for Play services' OnConnectionFailedListener (obfuscated name); a type only here.
package x5;

public interface h_2 {
}
