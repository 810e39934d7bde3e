// Stand-in for the Facebook Audience Network SDK, an ad service not served here: no ad ever fills.
package com.facebook.ads;

public class AdSettings {

    /**
     * Ignored in this stub, while the real SDK registers the device for test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
