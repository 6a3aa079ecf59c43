// Stand-in for the User Messaging Platform's ConsentRequestParameters and its Builder (the AdMob app id).
package com.google.android.ump;

public class ConsentRequestParameters {
    private final String adMobAppId;

    private ConsentRequestParameters(Builder builder) {
        adMobAppId = builder.adMobAppId;
    }

    public static class Builder {
        private String adMobAppId;

        public Builder setAdMobAppId(String adMobAppId) {
            this.adMobAppId = adMobAppId;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
