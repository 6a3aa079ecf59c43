// Stand-in for a job scheduler's database migration (obfuscated name): from version a to b, with
// the body picked by id.
package c2;

public class g_2 {
    public final int a;
    public final int b;
    public final int id;

    public g_2(int startVersion, int endVersion, int id) {
        a = startVersion;
        b = endVersion;
        this.id = id;
    }
}
