// Stand-in for Play services' measurement conditional user property: app ID and name/value.
package measurement;

import java.util.Map;

public class ConditionalProperty {
    public String appId;
    public Map.Entry<String, Object> property;
}
