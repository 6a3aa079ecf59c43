// Stand-in for an obfuscated Play services holder of a string preference (null when unset).
package androidx.emoji2.text;

public class s_2 {
    private String value;

    public String j() {
        return value;
    }

    public void k(String value) {
        this.value = value;
    }
}
