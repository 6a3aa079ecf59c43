// Stand-in for a data store's migrations transform (obfuscated name): the migrations, and the
// list that the migrations' clean-ups (suspend functions) are added to.
package u0;

import java.util.List;

public class g_2 {
    public final List<?> migrations;
    @SuppressWarnings("rawtypes")
    public final List cleanUps;

    public g_2(List<?> migrations, List<?> cleanUps, Object unused) {
        this.migrations = migrations;
        this.cleanUps = cleanUps;
    }
}
