/*
 * Chooses, on each Show_Interstitial_Ads call, between a preloaded Facebook interstitial, a skip
 * when Admob_Key.NativeAddLoaded is 1, an app-open ad, or an immediate release of the caller
 * through onInterstitialAdsClose. load_Interstitial_Ads arms FB_Flag_Load and starts the Facebook
 * load. Once per process, it also starts a StartApp load into Back_startApp_AD. Dismiss callbacks
 * of the shown ad call load_Interstitial_Ads again and then notify the stored listener unless
 * FinishTag is "Fail". State lives in static fields, so the last context, tag and listener are
 * shared by every screen that calls in.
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

public class FB_Priority {
    /**
     * Static so the delayed Runnable can dismiss the same dialog that was shown.
     */
    static ProgressDialog progressDialog;

    private static com.facebook.ads.InterstitialAd FB_Interstitial_AD;
    /**
     * FB_Flag_Load allows one show on the next call; FB_Flag_Request marks a load in flight and is
     * cleared by load and show callbacks.
     */
    public static boolean FB_Flag_Load, FB_Flag_Request;
    private static StartAppAd startApp_AD;
    private static Context mContext;
    /**
     * Tag for the dismiss callbacks; "Fail" suppresses both the reload and the listener call. It
     * starts as "" so equals is never called on null.
     */
    private static String FinishTag = "";

    private static InterstitialAd AM_Interstitial_AD;

    /**
     * A second StartApp slot, filled by startApp_load_Ads_Back and shown by
     * startApp_show_Ads_Back, kept apart from startApp_AD.
     */
    private static StartAppAd Back_startApp_AD;

    /**
     * Back_Load_Flag is set in load_Interstitial_Ads and never cleared here, so the back load runs
     * at most once per process. Back_Request_Flag is cleared by either load outcome.
     */
    private static boolean Back_Load_Flag, Back_Request_Flag;

    /**
     * Runs from load_Interstitial_Ads each time it re-arms, so every armed cycle gets a fresh
     * Facebook ad object.
     */
    private static void load_FB_Interstitial_Ads() {
        FB_Interstitial_AD = new com.facebook.ads.InterstitialAd(mContext, Admob_Key.FACEBOOK_INTERSTITIAL_ID);
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {

                // The flags are re-armed before the listener runs, so the next screen finds a new
                // load already started.
                if (!FinishTag.equals("Fail")) {
                    load_Interstitial_Ads(mContext, FinishTag);
                    interstitialAdsCloselistner.onAdsClose();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                //InterFb Error
                Log.e("TAG", "onError: ================" + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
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
     * Builds an AdMob interstitial, loads it with the test device ID, then attaches a listener
     * whose close re-arms and releases the caller unless the tag is "Fail".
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
                    // An AdMob load also clears FB_Flag_Request, so the flag is not specific to
                    // Facebook.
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
     * Both outcomes clear FB_Flag_Request, so it ends false whether or not an ad arrived.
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
     * startApp_AD is assigned only by AM_StartApp_Load_Ads, which must run first.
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

            // A failed display releases the caller the same way a hidden ad does.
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
     * Shows an ad only while FB_Flag_Load is true, else releases the caller at once. Each branch
     * clears it, so repeated calls show at most one ad until load_Interstitial_Ads runs again.
     */
    public static void Show_Interstitial_Ads(final Activity activity, final String finishTag, onInterstitialAdsClose mInterstitialAdsCloselistner) {
        // Saved before the flag check, so reloads started from callbacks use this activity.
        mContext = activity;
        if (FB_Flag_Load) {
            try {
                interstitialAdsCloselistner = mInterstitialAdsCloselistner;
                // Facebook has first priority. When load_Interstitial_Ads set FB_Flag_Load, it
                // created FB_Interstitial_AD in the same step.
                if (FB_Interstitial_AD.isAdLoaded()) {
                    Log.e("AdsDebug", "Call11");
                    //FB 1st Priority Call
                    try {
                        progressDialog = new ProgressDialog(mContext);
                        progressDialog.setMessage("Loading Ads....");// Setting Message
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                        progressDialog.show(); // Display Progress Dialog
                        // Cleared before the 1500 ms delay, so calls made during the wait go to
                        // the outer else branch and release their callers at once.
                        FB_Flag_Load = false;
                        // new Handler() binds to the calling thread's Looper, so this needs a
                        // thread that has one, normally the main thread.
                        new Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        try {
                                            progressDialog.dismiss();
                                            // Taken from this call just before show, so the
                                            // dismiss listener reloads and releases with this tag.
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
                    Log.e("AdsDebug", "Call22");
                    FinishTag = finishTag;
                    FB_Flag_Load = false;
                    load_Interstitial_Ads(mContext, finishTag);
                    interstitialAdsCloselistner.onAdsClose();
                } else if (!isShowingAd && isAdAvailable()) {
                    Log.e("AdsDebug", "Call44");
                    FB_Flag_Load = false;
                    FinishTag = finishTag;
                    showAdIfAvailable(activity);
                } else {
                    // Nothing is ready, so the code re-arms, which also starts a new Facebook
                    // load, and then releases the caller.
                    Log.e("AdsDebug", "Call66");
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
            // Not armed: the caller is released at once, and FinishTag and the stored listener
            // keep their old values.
            mInterstitialAdsCloselistner.onAdsClose();
        }
    }

    /**
     * Shows an ad if armed without waiting on the result. The tag "false" is not "Fail", so a
     * dismissal still reloads, and the empty listener ignores the release.
     */
    public static void AD_Oncreate(Activity activity) {

        Show_Interstitial_Ads(activity, "false", new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {

            }
        });


    }

    /**
     * Loads the back StartApp ad; either outcome clears Back_Request_Flag, so the flag only marks
     * a request in flight.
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
     * Back_startApp_AD is assigned only in startApp_load_Ads_Back, which must have run first.
     */
    private static void startApp_show_Ads_Back() {
        Back_startApp_AD.showAd(new AdDisplayListener() {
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

            // A failed display re-arms and releases the caller, the same as a hidden ad.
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
     * Each block runs only while its flag is clear, so calls made while armed change nothing, not
     * even FinishTag. Example: after a show clears FB_Flag_Load, the next call sets the tag,
     * re-arms and starts one Facebook load, while the back block runs only on the first call ever.
     */
    public static void load_Interstitial_Ads(Context mContext, String Finish) {

        FB_Priority.mContext = mContext;
        // The app ID is set on every call, before load_FB_Interstitial_Ads builds an ad object.
        FacebookSdk.setApplicationId(Admob_Key.FACEBOOK_APP_ID);
        if (!FB_Flag_Load) {
            Log.e("Ads", "FB Req");
            FinishTag = Finish;
            FB_Flag_Load = true;
            FB_Flag_Request = true;
            load_FB_Interstitial_Ads();
        }
        if (!Back_Load_Flag) {
            Log.e("Ads", "St Back Req");
            FinishTag = Finish;
            Back_Load_Flag = true;
            Back_Request_Flag = true;
            startApp_load_Ads_Back();


        }

    }


    private static onInterstitialAdsClose interstitialAdsCloselistner;

    /**
     * Epoch milliseconds of the last app-open load; at 0 the computed age equals the current time,
     * so isAdAvailable returns false.
     */
    private static long loadTime = 0;
    private static AppOpenAd openAd = null;
    private static boolean isShowingAd = false;
    private static FullScreenContentCallback fullScreenContentCallback;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public static boolean isAdAvailable() {
        // Four hours is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 2 h ago (7,200,000 ms) passes;
        // one exactly 4 h old fails because the comparison is strict.
        return openAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // A negative difference, from a clock set back, also passes the check.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }


    public static void showAdIfAvailable(Activity activity) {

        // Unlike Beta_Priority, there is no fallback load here. Clearing FB_Flag_Load makes
        // Show_Interstitial_Ads show no ad until load_Interstitial_Ads runs.
        if (isShowingAd || !isAdAvailable()) {
            Log.e("AdsDebug", "Can not show ad.");
            FB_Flag_Load = false;
            FB_Flag_Request = false;
            return;
        }
        fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("AdsDebug", "Can not show ad.44");

                        // One app-open ad serves one showing; isAdAvailable stays false until
                        // openAd is assigned again.
                        openAd = null;
                        if (!FinishTag.equals("Fail")) {
                            load_Interstitial_Ads(mContext, FinishTag);
                        }
                        isShowingAd = false;
                        FB_Flag_Request = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        // Disarms the show path as the unavailable case above does; no Facebook
                        // load starts from here.
                        FB_Flag_Load = false;
                        FB_Flag_Request = false;
                        Log.e("AdsDebug", "load:55 " + adError.getMessage());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("AdsDebug", "Can not show ad.66");
                        // This flag blocks both the app-open branch in Show_Interstitial_Ads and a
                        // second call here until the ad is dismissed.
                        isShowingAd = true;
                    }
                };
        Log.e("AdsDebug", "Can not show ad.33");
        openAd.show(activity, fullScreenContentCallback);
    }


}
