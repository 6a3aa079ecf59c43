// Stand-in for Google Mobile Ads' VideoOptions and its Builder under one name (a = startMuted).
package i3;

public class l_2 {
    public boolean a = true;

    public l_2() {
    }

    public l_2(l_2 builder) {
        a = builder.a;
    }
}
