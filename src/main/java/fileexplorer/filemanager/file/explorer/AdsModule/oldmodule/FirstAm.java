/*
 * Static ad manager that requests interstitials from AdMob, Facebook Audience Network and
 * StartApp, shows one when a screen asks, and also has an app-open ad path. load_Interstitial_Ads
 * starts a cycle: it requests an AdMob interstitial, which falls back to Facebook if it fails, and
 * it also requests a StartApp ad. Show_Interstitial_Ads shows whichever network is ready. Each
 * dismissal callback then starts the next cycle and calls the caller's listener. All paths share
 * the static context, FinishTag and listener, so later callbacks use the values from the latest
 * load or show call.
 */
package fileexplorer.filemanager.file.explorer.AdsModule.oldmodule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Key;

import java.util.Date;

public class FirstAm {
    /**
     * Tag from the latest load or show call. When it equals "Fail", every dismissal callback skips
     * the reload and, where it has one, the listener call.
     */
    private static String FinishTag = "";
    /**
     * Context used by every loader and by reloads started from callbacks. Each load or show call
     * overwrites it, so it always holds the last one passed in.
     */
    private static Context mContext;
    private static com.facebook.ads.InterstitialAd FB_Interstitial_AD;
    private static com.google.android.gms.ads.InterstitialAd AM_Interstitial_AD;
    private static StartAppAd startApp_AD;
    /**
     * True from the start of a load cycle until Show_Interstitial_Ads consumes it, not just once
     * an ad has loaded. While it is true, load_Interstitial_Ads requests nothing new from AdMob.
     */
    public static boolean FB_Flag_Load = false;
    /**
     * Set when a request starts and cleared by the load, fail and dismiss callbacks. This class
     * only writes it; it is public, so callers can read it.
     */
    public static boolean FB_Flag_Request = false;
    static ProgressDialog progressDialog;
    /**
     * Listener from the latest Show_Interstitial_Ads call. The dismissal callbacks call it, so a
     * show call must have set it before an ad closes.
     */
    private static onInterstitialAdsClose interstitialAdsCloselistner;
    private static StartAppAd Back_startApp_AD;
    /**
     * Set when the StartApp back request starts and cleared by either of its load outcomes.
     */
    private static boolean Back_Request_Flag = false;
    /**
     * Only load_Interstitial_Ads writes this flag, and nothing in this class clears it, so the
     * StartApp back ad is requested only on the first load call.
     */
    private static boolean Back_Load_Flag = false;
    private static AppOpenAd openAd = null;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Millisecond timestamp that isAdAvailable checks against a four-hour window.
     */
    private static long loadTime = 0;
    /**
     * Set by onAdShowedFullScreenContent and cleared on dismissal.
     */
    private static boolean isShowingAd = false;
    private static FullScreenContentCallback fullScreenContentCallback;

    /**
     * Builds a new Facebook interstitial on each call and starts its load. This is the fallback
     * when the AdMob interstitial fails to load, or when the app-open ad is missing or fails to
     * show. Show_Interstitial_Ads finds it through isAdLoaded.
     */
    private static void load_FB_Interstitial_Ads() {
        FB_Interstitial_AD = new com.facebook.ads.InterstitialAd(mContext, Admob_Key.FACEBOOK_INTERSTITIAL_ID);

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Unless the tag is "Fail", a closed Facebook ad starts the next load cycle,
                // counts toward Admob_Key.TOTAL_AM_AD_DISPLAY and then releases the caller.
                if (!FinishTag.equals("Fail")) {
                    load_Interstitial_Ads(mContext, FinishTag);
                    Admob_Key.TOTAL_AM_AD_DISPLAY++;
                    interstitialAdsCloselistner.onAdsClose();
                }
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("InterFb", "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                FB_Flag_Request = false;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The listener is passed in through the load config, so the callbacks above belong to this
        // instance. The next call replaces FB_Interstitial_AD with a new one.
        FB_Interstitial_AD.loadAd(
                FB_Interstitial_AD.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Builds and requests a new AdMob interstitial but does not show it. Show_Interstitial_Ads
     * shows it once isLoaded is true.
     */
    private static void display_AM_Interstitial_Ads() {
        try {
            AM_Interstitial_AD = new InterstitialAd(mContext);
            AM_Interstitial_AD.setAdUnitId(Admob_Key.ADMOB_INTERSTITIAL_ID);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is built with the test device id from Admob_Key on every call.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Admob_Key.TEST_DEVICE_ID).build();
        try {
            AM_Interstitial_AD.loadAd(adRequest);
            AM_Interstitial_AD.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Same close path as the Facebook ad: unless the tag is "Fail", reload, count
                    // the display and release the caller.
                    if (!FinishTag.equals("Fail")) {
                        load_Interstitial_Ads(mContext, FinishTag);
                        Admob_Key.TOTAL_AM_AD_DISPLAY++;
                        interstitialAdsCloselistner.onAdsClose();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // An AdMob load failure switches this cycle to Facebook, so
                    // Show_Interstitial_Ads can still find an ad through FB_Interstitial_AD.
                    load_FB_Interstitial_Ads();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    FB_Flag_Request = false;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an ad into startApp_AD, and both outcomes clear FB_Flag_Request. AM_StartApp_Show_Ads
     * calls showAd on startApp_AD, so this load must run before it.
     */
    private static void AM_StartApp_Load_Ads() {
        Log.e("AdsLog", "AM_StartApp_Load_Ads:====>>>Load ");

        startApp_AD = new StartAppAd(mContext);
        startApp_AD.loadAd(new AdEventListener() {

            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                FB_Flag_Request = false;

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                FB_Flag_Request = false;
            }
        });
    }

    /**
     * The hidden and not-displayed callbacks both release the caller, so the flow moves on whether
     * or not the StartApp ad appeared. Unlike the AdMob and Facebook paths, this path does not
     * increase TOTAL_AM_AD_DISPLAY.
     */
    private static void AM_StartApp_Show_Ads() {
        Log.e("AdsLog", "AM_StartApp_Load_Ads:====>>>Show ");

        startApp_AD.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    load_Interstitial_Ads(mContext, FinishTag);
                    interstitialAdsCloselistner.onAdsClose();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }


            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    load_Interstitial_Ads(mContext, FinishTag);
                    interstitialAdsCloselistner.onAdsClose();
                }
            }
        });
    }

    /**
     * Shows nothing unless FB_Flag_Load is true, meaning load_Interstitial_Ads started a cycle,
     * and then releases the caller at once. Every branch that handles the call clears FB_Flag_Load
     * so the next load call can request again. AdMob is preferred, then Facebook, then the native
     * flag.
     */
    public static void Show_Interstitial_Ads(final Activity context, final String finishTag, onInterstitialAdsClose interstitialAdsCloselistner) {
        mContext = context;

        if (FB_Flag_Load) {
            try {

                // The listener is stored before any show so that the ad's close callback can reach
                // this caller.
                FirstAm.interstitialAdsCloselistner = interstitialAdsCloselistner;
                if (AM_Interstitial_AD.isLoaded()) {

                    // FinishTag is set before show because the close callbacks read it when the ad
                    // is dismissed.
                    FinishTag = finishTag;
                    AM_Interstitial_AD.show();
                    FB_Flag_Load = false;
                } else if (FB_Interstitial_AD.isAdLoaded()) {
                    try {

                        // A non-cancelable dialog covers the 1500 ms wait before the Facebook ad
                        // appears. FB_Flag_Load is cleared now rather than in the delayed task, so
                        // a load call during the wait can start a new cycle.
                        progressDialog = new ProgressDialog(mContext);
                        progressDialog.setMessage("Loading Ads....");
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        FB_Flag_Load = false;
                        // A Handler built with no arguments binds to the calling thread's looper,
                        // so the delayed task runs on that thread.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    progressDialog.dismiss();
                                    // The tag is written at show time, so the callbacks see this
                                    // call's value even if a load call changed FinishTag during
                                    // the wait.
                                    FinishTag = finishTag;
                                    FB_Interstitial_AD.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else if (Admob_Key.NativeAddLoaded==1){
                    // No interstitial is ready, but Admob_Key.NativeAddLoaded is 1: nothing is
                    // shown here. The cycle is used up, a new one starts, and the caller is
                    // released.
                    FinishTag = finishTag;
                    FB_Flag_Load = false;
                    FirstAm.load_Interstitial_Ads(mContext, finishTag);
                    interstitialAdsCloselistner.onAdsClose();

                }else {
                    // No ad is ready: this works like the branch above, restarting the cycle and
                    // releasing the caller without showing anything.
                    Log.e("Else", "AM_StartApp_Load_Ads:====>>>Call ");

                    FB_Flag_Load = false;
                    FinishTag = finishTag;
                    FirstAm.load_Interstitial_Ads(mContext, finishTag);
                    interstitialAdsCloselistner.onAdsClose();


                }
            } catch (Exception e) {
                // An exception in any branch is printed and swallowed, and the listener is not
                // called on that path.
                e.printStackTrace();
            }
        } else {
            interstitialAdsCloselistner.onAdsClose();
        }
    }

    /**
     * Shows a pending ad with a listener that does nothing and the tag "false", so closing the ad
     * only starts the next load cycle.
     */
    public static void AD_Oncreate(Activity activity) {
        Show_Interstitial_Ads(activity,"false", new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
            }
        });
    }

     /**
      * Finishes SourceActivity once the caller is released, whether or not an ad was shown.
      */
     public static void spec(Activity SourceActivity) {
        Show_Interstitial_Ads(SourceActivity,"false", new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
                SourceActivity.finish();
            }
        });
    }
    /**
     * Loads the StartApp back ad into Back_startApp_AD. Both outcomes clear Back_Request_Flag, so
     * that flag only means a request is in flight.
     */
    private static void startApp_load_Ads_Back() {
        Back_startApp_AD = new StartAppAd(mContext);
        Back_startApp_AD.loadAd(new AdEventListener() {

            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Back_Request_Flag = false;

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Back_Request_Flag = false;
            }
        });
    }

    /**
     * Shows the back ad loaded by startApp_load_Ads_Back. Like the other StartApp path, unless the
     * tag is "Fail", it releases the caller whether the ad was hidden or never displayed.
     */
    private static void startApp_show_Ads_Back() {

        Back_startApp_AD.showAd(new AdDisplayListener() {
            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    load_Interstitial_Ads(mContext, FinishTag);
                    interstitialAdsCloselistner.onAdsClose();
                }
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    load_Interstitial_Ads(mContext, FinishTag);
                    interstitialAdsCloselistner.onAdsClose();
                }
            }
        });
    }

    /**
     * Starts a cycle for each network that is not already pending. A repeat call while
     * FB_Flag_Load is true makes no new AdMob request. FinishTag changes only if at least one
     * guarded block runs.
     */
    public static void load_Interstitial_Ads(Context context, String finishTag) {
        mContext = context;
        // The Facebook app id is set on every call, before the fallback can build any Facebook ad
        // object.
        FacebookSdk.setApplicationId(Admob_Key.FACEBOOK_APP_ID);


        if (!FB_Flag_Load) {
            Log.e("Ads", "FB Req");
            FinishTag = finishTag;
            FB_Flag_Load = true;
            FB_Flag_Request = true;
            display_AM_Interstitial_Ads();
        }

        if (!Back_Load_Flag) {
            Log.e("Ads", "St Back Req");
            FinishTag = finishTag;
            Back_Load_Flag = true;
            Back_Request_Flag = true;
            startApp_load_Ads_Back();
        }
    }

    /**
     * True only while an app-open ad reference exists and loadTime is less than four hours old.
     */
    public static boolean isAdAvailable() {
        return (openAd != null && wasLoadTimeLessThanNHoursAgo(4));
    }

    /**
     * Example: with numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms. A load 3 hours ago
     * gives 10,800,000, which passes; exactly four hours does not, because the comparison is
     * strict.
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public static void showAdIfAvailable(Activity mActivity) {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable()) {

            fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            Log.e("AdsLog", "Can not show ad.44");

                            openAd = null;
                            // Reloads the interstitials unless the tag is "Fail". No listener is
                            // called on this path.
                            if (!FinishTag.equals("Fail")) {
                                load_Interstitial_Ads(mContext, FinishTag);
                            }
                            isShowingAd = false;
                            FB_Flag_Request = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // Called when fullscreen content failed to show.
                            FB_Flag_Load = false;
                            // With FB_Flag_Load already cleared above, the next
                            // load_Interstitial_Ads call requests AdMob again. Meanwhile a
                            // Facebook interstitial is loaded as the fallback.
                            FB_Flag_Request = false;
                            load_FB_Interstitial_Ads();

                            Log.e("AdsLog", "load:55 " + adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.e("AdsLog", "Can not show ad.66");

                            isShowingAd = true;
                        }
                    };
            Log.e("AdsLog", "Can not show ad.33");

            // show receives the callback built above, so each display gets a new dismissal and
            // failure handler.
            openAd.show(mActivity, fullScreenContentCallback);

        } else {
            Log.e("AdsLog", "Can not show ad.");

            // When no fresh app-open ad is ready, or one is already showing, a Facebook
            // interstitial is loaded instead and nothing is shown here.
            load_FB_Interstitial_Ads();
        }
    }

}
