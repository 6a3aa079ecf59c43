// Stand-in for the Firebase component model's Dependency (obfuscated name); b() = required.
package j8;

public final class k_2 {
    public final Class<?> type;

    private k_2(Class<?> type) {
        this.type = type;
    }

    public static k_2 b(Class<?> type) {
        return new k_2(type);
    }
}
