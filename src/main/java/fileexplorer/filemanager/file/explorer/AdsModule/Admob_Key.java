/*
 * Static ad switches, unit IDs and counters shared across the process. Admob_Interstitial reads
 * sta, Pri, the limit and the IDs, and increments the two display counters.
 */
package fileexplorer.filemanager.file.explorer.AdsModule;

public class Admob_Key {

    public final static int PERMISSION_REQUEST_CODE = 300;

    public static String is_available_on_store = "yes",
            ADMOB_BANNER = "",
            ADMOB_INTERSTITIAL_ID = "",
            ADMOB_NATIVE_ADVANCED_ID = "",
            ADMOB_REWARDED_ID = "",
            ADMOB_OPEN = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID",
            FACEBOOK_APP_ID = "", FACEBOOK_BANNER_ID = "", FACEBOOK_INTERSTITIAL_ID = "", FACEBOOK_NATIVE_ID = "", FACEBOOK_NATIVE_BANNER_ID = "",
            TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID",
            sta = "off",
            Pri = "AM";
    /**
     * Display counters start at zero, so with a TOTAL_AD_LIMIT of 3 each network is picked first
     * for three shown ads.
     */
    public static int TOTAL_AD_LIMIT = 3, TOTAL_AM_AD_DISPLAY = 0, TOTAL_FB_AD_DISPLAY = 0, counter = 1, other_app_id = 0;
    public static int NativeAddLoaded = 0, pcc = 5;
}
