// Stand-in for Google Mobile Ads' NativeAd: its text assets (a advertiser, b body, c call to action,
// d headline, e price, f star rating, g store).
package o5;

public abstract class c_2 {
    public abstract String a();
    public abstract String b();
    public abstract String c();
    public abstract String d();
    public abstract String e();
    public abstract Double f();
    public abstract String g();
}
