// Stand-in for the Facebook Audience Network SDK, an ad service not served here: no ad ever fills.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What loadAd is given: the listener that hears how the load ends.
 */
public class LoadAdConfig<L extends AdListener> {

    private final L listener;

    LoadAdConfig(L listener) {
        this.listener = listener;
    }

    /**
     * Every load fails with NO_FILL, posted to the main looper after loadAd returns.
     */
    void fail(final Ad ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }

    public static class Builder<L extends AdListener> {

        private L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener);
        }
    }
}
