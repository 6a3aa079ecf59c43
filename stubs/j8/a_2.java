// Stand-in for a Firebase component factory that yields a constant value (obfuscated name).
package j8;

public final class a_2 {
    public final Object value;

    public a_2(int id, Object value) {
        this.value = value;
    }
}
