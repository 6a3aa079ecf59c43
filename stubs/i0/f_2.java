// Stand-in for a text direction algorithm (obfuscated name): h() gives the direction of the
// first length characters (0 right-to-left, 1 left-to-right, 2 unknown).
package i0;

public interface f_2 {
    int h(CharSequence sequence, int length);
}
