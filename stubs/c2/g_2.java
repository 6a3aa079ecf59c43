// Stand-in for a job scheduler's database migration (obfuscated name): from startVersion to endVersion.
package c2;

public class g_2 {
    public final int startVersion;
    public final int endVersion;

    public g_2(int startVersion, int endVersion, int id) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
