// Stand-in for Play Billing's ProductDetails under its obfuscated name (see ProductDetails):
// f = name, g = description, j = subscription offers.
package c3;

import java.util.ArrayList;
import java.util.List;

public class r {
    public String productId;
    public String f;
    public String g;
    public List<q_2> j = new ArrayList<>();
}
