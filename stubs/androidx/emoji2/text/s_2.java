// Stand-in for an obfuscated Play services holder of a string preference (null when unset).
package androidx.emoji2.text;

public class s_2 {
    private String value;

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
    }
}
