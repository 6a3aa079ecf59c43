// Stand-in for a zip reader's central directory location (obfuscated name): offset and size.
package androidx.emoji2.text;

public class w_2 {
    public long offset;
    public long size;

    public w_2(int id) {
    }
}
