// Stand-in for the shaded immutable list of Play Billing: its empty-array constant.
package m8;

public class g_2 {
    public static Object[] E = new Object[0];
}
