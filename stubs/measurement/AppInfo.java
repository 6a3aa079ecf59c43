// Stand-in for Play services' measurement app info: the conditional properties set for an app.
package measurement;

import java.util.HashMap;
import java.util.Map;

public class AppInfo {
    public final Map<String, ConditionalProperty> conditionals = new HashMap<>();
}
