// Stand-in for Firebase's library-version factory: a library name and the extractor that reads its
// version from a Context (obfuscated name).
package q9;

public final class d_2 {
    public final e8.b_2 extractor;
    public final String name;

    public d_2(int id, e8.b_2 extractor, String name) {
        this.extractor = extractor;
        this.name = name;
    }
}
