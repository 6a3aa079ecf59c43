// Stand-in for Google Mobile Ads' AppOpenAd.AppOpenAdLoadCallback.
package b5;

public abstract class a_2 extends k5.b_2<b_2> {
}
