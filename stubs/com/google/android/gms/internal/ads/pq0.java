// Stand-in for the Google Mobile Ads SDK's RewardItem implementation.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public class pq0 implements RewardItem {
}
