// Stand-in for the Google Mobile Ads SDK (AdMob), an ad service not served here: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner: a plain view that never shows an ad.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Works without an ad size or unit id in this stub, while the real AdView throws if either is
     * unset.
     */
    public void loadAd(AdRequest adRequest) {
        NoFill.fail(() -> adListener);
    }
}
