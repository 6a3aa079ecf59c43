// Stand-in for Play services' ClientSettings (obfuscated name); a type only here.
package z5;

public class f_2 {
}
