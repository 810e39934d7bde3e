// Stand-in for the Facebook Audience Network SDK, an ad service not served here: no ad ever fills.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void setApplicationId(String applicationId) {
    }

    /**
     * Does nothing in this stub, while the real SDK initializes itself from this call.
     */
    public static void sdkInitialize(Context context) {
    }
}
