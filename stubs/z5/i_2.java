// Stand-in for Play services' Api.Client (obfuscated name); a type only here.
package z5;

public interface i_2 {
}
