// Stand-in for the Google Mobile Ads SDK (AdMob), an ad service not served here: no ad ever fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

final class NoFill {

    static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Every load fails: the listener that is set when the main looper runs the failure hears it,
     * after loadAd has returned.
     */
    static void fail(final Supplier<AdListener> source) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = source.get();
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
