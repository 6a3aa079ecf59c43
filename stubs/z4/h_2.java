// Stand-in for Google Mobile Ads' AdSize (h = MEDIUM_RECTANGLE, 300x250 dp).
package z4;

public class h_2 {
    public static final h_2 h = new h_2(300, 250);
    public final int width, height;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
