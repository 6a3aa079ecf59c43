// Stand-in for Play services' AppSetIdInfo: an app set ID and its scope (1 = app).
package appsetinfo;

public class AppSetIdResult {
    public final String id;
    public final int scope;

    public AppSetIdResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
