// Stand-in for the Google Mobile Ads SDK's RewardItem implementation.
package com.google.android.gms.internal.ads;

public class pq0 implements r5.b_2 {
}
