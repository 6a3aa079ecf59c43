// Stand-in for the User Messaging Platform's ConsentInformation; its one implementation is m6.v0_2.
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
