// Stand-in for the crash reporter's process details builder (obfuscated name): E name,
// F default process, G pid, H importance; a() builds.
package o9;

import s8.t0_2;

public class v_2 {
    public String E;
    public Boolean F;
    public Integer G;
    public Integer H;

    public v_2(int id) {
    }

    public t0_2 a() {
        return new t0_2(E, G, H, F);
    }
}
