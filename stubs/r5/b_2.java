// Stand-in for Google Mobile Ads' RewardItem.
package r5;

public interface b_2 {
}
