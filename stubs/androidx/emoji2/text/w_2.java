// Stand-in for a zip reader's central directory location (obfuscated name): a = offset, b = size.
package androidx.emoji2.text;

public class w_2 {
    public long a;
    public long b;

    public w_2(int id) {
    }
}
