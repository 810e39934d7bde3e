// Stand-in for the Google Mobile Ads SDK (AdMob), an ad service not served here: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        NoFill.fail(() -> adListener);
    }

    /**
     * Always false in this stub, as no load ever succeeds.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
