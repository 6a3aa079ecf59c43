// Stand-in for Play services' Api.ApiOptions (obfuscated name); a type only here.
package x5;

public interface b_2 {
}
