// Stand-in for Firebase's library-version factory that reads the version from a Context through
// an extractor (obfuscated name).
package q9;

public final class d_2 {
    public final int id;
    public final e8.b_2 extractor;
    public final String name;

    public d_2(int id, e8.b_2 extractor, String name) {
        this.id = id;
        this.extractor = extractor;
        this.name = name;
    }
}
