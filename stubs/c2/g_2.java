// Stand-in for a job scheduler's database migration (obfuscated name): from version a to b.
package c2;

public class g_2 {
    public final int a;
    public final int b;

    public g_2(int startVersion, int endVersion, int id) {
        a = startVersion;
        b = endVersion;
    }
}
