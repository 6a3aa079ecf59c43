// Stand-in for Firebase's LibraryVersion (obfuscated name): a library's name and version.
package q9;

public final class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
