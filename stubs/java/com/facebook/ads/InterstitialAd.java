// Stand-in for the Facebook Audience Network SDK, an ad service not served here: no ad ever fills.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        config.fail(this);
    }

    /**
     * Fixed at false in this stub, since no load ever succeeds.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public static class InterstitialAdLoadConfigBuilder extends LoadAdConfig.Builder<InterstitialAdListener> {

        @Override
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            super.withAdListener(listener);
            return this;
        }
    }
}
