/*
 * Decides, on each call from an activity, whether to show an app-open ad or a Facebook
 * interstitial before handing control back through an onInterstitialAdsClose callback.
 * load_Interstitial_Ads arms FB_Flag_Load and records the finish tag. Show_Interstitial_Ads
 * consumes that flag, picks one branch and either shows an ad or calls the listener straight away.
 * Dismiss callbacks re-arm the flags through load_Interstitial_Ads and then notify the stored
 * listener unless the tag is "Fail". The Facebook interstitial is requested only by
 * load_FB_Interstitial_Ads, which runs from showAdIfAvailable when no app-open ad can be shown or
 * when one fails to show.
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

/**
 * Holds all interstitial state in static fields, so every activity shares one ad queue.
 * Show_Interstitial_Ads shows nothing unless load_Interstitial_Ads has set FB_Flag_Load first.
 */
public class Beta_Priority {
    /**
     * Blocks touch input for the 1.5 s before the Facebook interstitial is shown; it is static so
     * the posted Runnable can dismiss the same dialog.
     */
    static ProgressDialog progressDialog;

    private static com.facebook.ads.InterstitialAd FB_Interstitial_AD;
    /**
     * FB_Flag_Load means the next Show_Interstitial_Ads call may show an ad; FB_Flag_Request marks
     * a load in flight and is cleared by load and show callbacks.
     */
    public static boolean FB_Flag_Load, FB_Flag_Request;
    private static StartAppAd startApp_AD;
    private static Context mContext;
    /**
     * Passes the caller's tag to the dismiss callbacks; the value "Fail" makes them skip both the
     * reload and the listener call. It starts as "" so equals is never called on null.
     */
    private static String FinishTag = "";

    private static InterstitialAd AM_Interstitial_AD;

    private static StartAppAd Back_startApp_AD;

    /**
     * Set by load_Interstitial_Ads and never cleared in this class, so that block runs at most
     * once per process.
     */
    private static boolean Back_Load_Flag, Back_Request_Flag;

    /**
     * Replaces any earlier Facebook interstitial with a new instance and starts loading it, so
     * isAdLoaded is asked of this new object from then on.
     */
    private static void load_FB_Interstitial_Ads() {
        FB_Interstitial_AD = new com.facebook.ads.InterstitialAd(mContext, Admob_Key.FACEBOOK_INTERSTITIAL_ID);
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // For any tag but "Fail", the flags are re-armed before the listener runs, so the
                // next screen can show again.
                if (!FinishTag.equals("Fail")) {
                    load_Interstitial_Ads(mContext, FinishTag);
                    interstitialAdsCloselistner.onAdsClose();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                //InterFb Error
                Log.e("InterFb", "onError: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clears only the in-flight marker; FB_Flag_Load is left as load_Interstitial_Ads
                // set it.
                FB_Flag_Request = false;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }


            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        FB_Interstitial_AD.loadAd(FB_Interstitial_AD.buildLoadAdConfig()
                .withAdListener(adListener)
                .build());
    }

    /**
     * Builds a Google Mobile Ads interstitial, loads it with the test device ID and attaches a
     * listener. If construction throws, AM_Interstitial_AD keeps its earlier value and the second
     * try block absorbs any failure that follows.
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

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Admob_Key.TEST_DEVICE_ID).build();
        try {
            AM_Interstitial_AD.loadAd(adRequest);

            // onAdClosed follows the Facebook dismiss path: it re-arms, then notifies, and does
            // neither for "Fail".
            AM_Interstitial_AD.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    super.onAdClosed();
                    if (!FinishTag.equals("Fail")) {
                        load_Interstitial_Ads(mContext, FinishTag);
                        interstitialAdsCloselistner.onAdsClose();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // An AdMob load also clears FB_Flag_Request, so this flag is shared across
                    // networks, not kept for Facebook alone.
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
     * Creates and loads a StartApp interstitial into startApp_AD; success and failure both clear
     * FB_Flag_Request, so it ends false either way.
     */
    private static void AM_StartApp_Load_Ads() {
        Log.e("AdsDebug", "AM_StartApp_Load_Ads:====>>>Load ");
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
     * startApp_AD is assigned only in AM_StartApp_Load_Ads, so that method must run first.
     */
    private static void AM_StartApp_Show_Ads() {
        Log.e("AdsDebug", "AM_StartApp_Load_Ads:====>>>Show ");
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

            // A failed display is handled like a dismissal, so the caller is still released.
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
     * Priority here is: app-open ad, then the Facebook interstitial after a 1.5 s dialog, then a
     * skip when a native ad is loaded, else an immediate close. Every branch clears FB_Flag_Load,
     * so a second call only releases its caller until a reload.
     */
    public static void Show_Interstitial_Ads(final Activity activity, final String finishTag, onInterstitialAdsClose mInterstitialAdsCloselistner) {
        // Saved before the flag check, so later callbacks and reloads use the newest activity.
        mContext = activity;

        if (FB_Flag_Load) {
            try {
                // Stored only on the armed path; the unarmed branch calls the argument directly
                // and leaves the stored listener unchanged.
                interstitialAdsCloselistner = mInterstitialAdsCloselistner;
                // The app-open ad is tried first. It needs a loaded ad that is under four hours
                // old and not already on screen.
                if (!isShowingAd && isAdAvailable()) {
                    FB_Flag_Load = false;
                    FinishTag = finishTag;
                    Log.e("AdsDebug", "Call");
                    showAdIfAvailable(activity);
                } else if (FB_Interstitial_AD != null && FB_Interstitial_AD.isAdLoaded()) {
                    try {
                        progressDialog = new ProgressDialog(mContext);
                        progressDialog.setMessage("Loading Ads....");// Setting Message
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                        progressDialog.show(); // Display Progress Dialog
                        FB_Flag_Load = false;
                        // The flag is cleared before the delay, so a call made during the 1500 ms
                        // releases its caller instead of opening a second dialog. new Handler()
                        // binds to the calling thread's Looper, so this must run on a thread that
                        // has one, normally the main thread.
                        new Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        try {
                                            progressDialog.dismiss();
                                            // FinishTag is written just before show, so
                                            // onInterstitialDismissed reads this call's tag.
                                            FinishTag = finishTag;
                                            FB_Interstitial_AD.show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                1500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Admob_Key.NativeAddLoaded == 1) {
                    FinishTag = finishTag;
                    FB_Flag_Load = false;
                    load_Interstitial_Ads(mContext, finishTag);
                    interstitialAdsCloselistner.onAdsClose();
                } else {
                    // No ad is ready, so the code re-arms and releases immediately and the caller
                    // never waits on an ad.
                    Log.e("Else", "AM_StartApp_Load_Ads:====>>>Call ");
                    FB_Flag_Load = false;
                    FinishTag = finishTag;
                    load_Interstitial_Ads(mContext, finishTag);
                    interstitialAdsCloselistner.onAdsClose();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Not armed: the caller is released at once and neither FinishTag nor the stored
            // listener changes.
            mInterstitialAdsCloselistner.onAdsClose();
        }
    }

    /**
     * Each block runs only while its flag is clear, so calls made while armed change nothing,
     * FinishTag included. No network request starts here.
     */
    public static void load_Interstitial_Ads(Context mContext, String Finish) {

        Beta_Priority.mContext = mContext;
        // Sets the Facebook app ID on every call, before any Facebook ad object is built.
        FacebookSdk.setApplicationId(Admob_Key.FACEBOOK_APP_ID);
        if (!FB_Flag_Load) {
            Log.e("Ads", "FB Req");
            FinishTag = Finish;
            FB_Flag_Load = true;
            FB_Flag_Request = true;
        }
        if (!Back_Load_Flag) {
            Log.e("Ads", "St Back Req");
            FinishTag = Finish;
            Back_Load_Flag = true;
            Back_Request_Flag = true;
        }

    }


    private static onInterstitialAdsClose interstitialAdsCloselistner;

    /**
     * Epoch milliseconds of the last app-open load. At 0 the computed age equals the current time,
     * far past the limit.
     */
    private static long loadTime = 0;
    private static AppOpenAd openAd = null;
    private static boolean isShowingAd = false;
    private static FullScreenContentCallback fullScreenContentCallback;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public static boolean isAdAvailable() {
        // Example: an ad loaded 3 h ago is 10,800,000 ms old, which is under 4 × 3,600,000 =
        // 14,400,000, so this returns true; at 5 h it returns false.
        return openAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // A clock set backwards makes the difference negative, which still passes as fresh.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }


    public static void showAdIfAvailable(Activity activity) {

        // With no app-open ad to show, this starts a Facebook interstitial load, so a later armed
        // Show_Interstitial_Ads call can take the Facebook branch.
        if (isShowingAd || !isAdAvailable()) {
            Log.e("AdsDebug", "Can not show ad.");
            load_FB_Interstitial_Ads();

            return;
        }
        fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("AdsDebug", "Can not show ad.44");
                        // openAd is dropped after one showing, so isAdAvailable stays false until
                        // a new ad is assigned.
                        openAd = null;
                        if (!FinishTag.equals("Fail")) {
                            load_Interstitial_Ads(mContext, FinishTag);

                        }
                        isShowingAd = false;
                        FB_Flag_Request = false;


                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

                        // A show failure disarms the show path and requests a Facebook
                        // interstitial in place of the app-open ad.
                        FB_Flag_Load = false;
                        FB_Flag_Request = false;
                        load_FB_Interstitial_Ads();
                        Log.e("AdsDebug", "load:55 " + adError.getMessage());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("AdsDebug", "Can not show ad.66");

                        // Set only once the ad is on screen; it blocks a second attempt both in
                        // Show_Interstitial_Ads and in the check above.
                        isShowingAd = true;
                    }
                };
        Log.e("AdsDebug", "Can not show ad.33");
        openAd.show(activity, fullScreenContentCallback);
    }


}
