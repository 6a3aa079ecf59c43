// Stand-in for an SDK interface (obfuscated name) that maps two strings to a string.
package p6;

public interface f_2 {
    String b(String first, String second);
}
