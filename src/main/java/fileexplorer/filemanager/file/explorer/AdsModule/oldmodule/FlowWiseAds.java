/*
 * Loads and shows full-screen ads for whichever activity calls in, keeping all state in static
 * fields that every caller shares. load_Interstitial_Ads starts a Facebook interstitial request
 * and a StartApp request, each guarded by its own load flag so it is not requested again while the
 * flag stays set. Show_Interstitial_Ads shows the first ready source in a fixed order: Facebook,
 * then a native-ad check, then AdMob. On dismissal it reloads and calls the caller's
 * onInterstitialAdsClose. A Facebook load error falls back to requesting an AdMob interstitial.
 * FinishTag is stored at load and show time, and its value "Fail" stops close handlers from
 * reloading and, where they call it, from notifying the caller.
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

public class FlowWiseAds {

    /**
     * Overwritten by every call to Show_Interstitial_Ads and load_Interstitial_Ads, so ad
     * constructors and the reloads inside callbacks use the most recent context.
     */
    private static Context mContext;

    /**
     * True from the moment a load is requested until an ad is shown. Show_Interstitial_Ads shows
     * no ad while it is false.
     */
    public static boolean FB_Flag_Load = false;

    /**
     * Assigned only by AM_StartApp_Load_Ads; AM_StartApp_Show_Ads dereferences it, so the load
     * must run first.
     */
    private static StartAppAd startApp_AD;

    /**
     * Stays null until a Facebook load error triggers an AdMob request, which is why
     * Show_Interstitial_Ads null-checks it.
     */
    private static InterstitialAd AM_Interstitial_AD;

    /**
     * Replaced on each Facebook request; FB_Flag_Load is only set true alongside a call that
     * assigns this, so it is non-null whenever that flag is true.
     */
    private static com.facebook.ads.InterstitialAd FB_Interstitial_AD;

    /**
     * Set by Show_Interstitial_Ads and called from the close handlers to resume the caller.
     */
    private static onInterstitialAdsClose interstitialAdsCloselistner;

    /**
     * Last tag passed to a load or show call; close handlers compare it against "Fail".
     */
    private static String FinishTag = "";

    /**
     * Set true when a Facebook request starts and cleared by any provider's load callbacks and by
     * app-open outcomes.
     */
    public static boolean FB_Flag_Request = false;

    /**
     * Builds a fresh Facebook interstitial and attaches the listener through the load config; the
     * outcome arrives later through that listener.
     */
    private static void load_FB_Interstitial_Ads() {

        FB_Interstitial_AD = new com.facebook.ads.InterstitialAd(mContext, Admob_Key.FACEBOOK_INTERSTITIAL_ID);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The reload runs before the caller resumes so the next ad is already in flight;
                // it only re-requests Facebook because the show path cleared FB_Flag_Load.
                if (!FinishTag.equals("Fail")) {
                    load_Interstitial_Ads(mContext, FinishTag);
                    Admob_Key.TOTAL_FB_AD_DISPLAY = Admob_Key.TOTAL_FB_AD_DISPLAY + 1;
                    interstitialAdsCloselistner.onAdsClose();
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FlowAdsF", "onError: " + adError.getErrorMessage());
                // FB_Flag_Load stays true here, so the next Show_Interstitial_Ads skips Facebook
                // and can show this AdMob ad once it is loaded.
                display_AM_Interstitial_Ads();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                FB_Flag_Request = false;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = FB_Interstitial_AD.buildLoadAdConfig().withAdListener(interstitialAdListener);
        FB_Interstitial_AD.loadAd(interstitialAdLoadConfigBuilder.build());

    }

    /**
     * Only builds and requests the AdMob ad; showing happens in Show_Interstitial_Ads once
     * isLoaded() is true.
     */
    private static void display_AM_Interstitial_Ads() {
        try {
            AM_Interstitial_AD = new InterstitialAd(mContext);
            AM_Interstitial_AD.setAdUnitId(Admob_Key.ADMOB_INTERSTITIAL_ID);
        } catch (NullPointerException e) {
            // If construction throws, the field keeps its previous value, and a null there makes
            // loadAd below throw into the second catch.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(Admob_Key.TEST_DEVICE_ID).build();
        try {
            AM_Interstitial_AD.loadAd(adRequest);
            AM_Interstitial_AD.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (!FinishTag.equals("Fail")) {
                        load_Interstitial_Ads(mContext, FinishTag);
                        // The same counter is incremented for AdMob closes as for Facebook ones.
                        Admob_Key.TOTAL_FB_AD_DISPLAY = Admob_Key.TOTAL_FB_AD_DISPLAY + 1;
                        interstitialAdsCloselistner.onAdsClose();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // No further fallback follows, so with FB_Flag_Load still true the show call
                    // takes its final branch and just reloads.
                    Log.e("Error","Admob"+i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("Load","Admob");
                    FB_Flag_Request = false;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Both StartApp outcomes clear FB_Flag_Request, whether or not an ad arrived.
     */
    private static void AM_StartApp_Load_Ads() {
        Log.e("FlowAds", "AM_StartApp_Load_Ads:====>>>Load ");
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

    private static void AM_StartApp_Show_Ads() {
        Log.e("FlowAds", "AM_StartApp_Load_Ads:====>>>Show ");

        startApp_AD.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                // Hidden and not-displayed take the same path, so the caller resumes either way
                // unless the tag is "Fail".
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
     * SourceActivity also hosts the progress dialog. When FB_Flag_Load is true, FB_Interstitial_AD
     * was set by the same load call, so the isAdLoaded check below cannot hit null.
     */
    public static void Show_Interstitial_Ads(Activity SourceActivity, String Finish, onInterstitialAdsClose interstitialAdsCloselistner) {
        mContext = SourceActivity;
        // With no load requested (FB_Flag_Load false), no ad is shown and the listener is called
        // at once.
        if (FB_Flag_Load) {
            try {
                FlowWiseAds.interstitialAdsCloselistner = interstitialAdsCloselistner;
                // The branch order sets priority: a loaded Facebook ad wins even when an AdMob ad
                // is also ready.
                if (FB_Interstitial_AD.isAdLoaded()) {
//                  FB  Interstitial Ads that override admob
                    Log.e("FlowAds", "Call11");
                    try {

                        // A blocking dialog covers the 1500 ms delay before the ad appears.
                        progressDialog = new ProgressDialog(mContext);
                        progressDialog.setMessage("Loading Ads....");
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // Cleared before the ad shows so the reload in onInterstitialDismissed
                        // actually issues a new Facebook request.
                        FB_Flag_Load = false;
                        final Handler handler = new Handler();
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    progressDialog.dismiss();
                                    // FinishTag is written only when the delayed show runs, so the
                                    // dismissal handler reads this call's tag.
                                    FinishTag = Finish;
                                    FB_Interstitial_AD.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        handler.postDelayed(runnable, 1500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (Admob_Key.NativeAddLoaded == 1) {
                    // No interstitial over a native ad: request the next load and resume the
                    // caller at once.
                    Log.e("FlowAds", "Call22");
                    // Native ads that Override admob
                    FinishTag = Finish;
                    // The flag must be cleared first, otherwise load_Interstitial_Ads would skip
                    // the Facebook request.
                    FB_Flag_Load = false;
                    load_Interstitial_Ads(mContext, FinishTag);
                    interstitialAdsCloselistner.onAdsClose();
                } else if (AM_Interstitial_AD != null && AM_Interstitial_AD.isLoaded()) {
                    Log.e("FlowAds", "Call33");
                    FinishTag = Finish;
                    // The caller is not resumed here; onAdClosed does that after the user closes
                    // the ad.
                    AM_Interstitial_AD.show();
                    FB_Flag_Load = false;
                } else {
                    Log.e("FlowAds", "Call66");
                    Log.e("Else", "AM_StartApp_Load_Ads:====>>>Call ");
                    FB_Flag_Load = false;
                    FinishTag = Finish;
                    load_Interstitial_Ads(mContext, FinishTag);
                    interstitialAdsCloselistner.onAdsClose();
                }

            } catch (Exception e) {
                // An exception is only printed, so the caller's listener may never be called in
                // that case.
                e.printStackTrace();
            }

        } else {
            interstitialAdsCloselistner.onAdsClose();
        }
    }

    /**
     * Passes tag "false" and a no-op listener, so the call only shows or reloads an ad.
     */
    public static void AD_Oncreate(Activity SourceActivity) {
        Show_Interstitial_Ads(SourceActivity, "false", new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {

            }
        });
    }

    /**
     * The activity finishes once the ad closes, or at once when no load is pending.
     */
    public static void spec(final Activity SourceActivity) {
        Show_Interstitial_Ads(SourceActivity, "false", new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
                SourceActivity.finish();
            }
        });
    }

    private static boolean Back_Request_Flag = false;
    /**
     * Set true on the first load and never cleared in this class, so the StartApp back ad is
     * requested at most once.
     */
    private static boolean Back_Load_Flag = false;

    /**
     * Both outcomes only clear the request flag; nothing here shows the ad.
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
     * Mirrors AM_StartApp_Show_Ads but uses the back ad instance.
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

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    load_Interstitial_Ads(mContext, FinishTag);
                    interstitialAdsCloselistner.onAdsClose();
                }
            }
        });
    }

    private static StartAppAd Back_startApp_AD;
    static ProgressDialog progressDialog;

    /**
     * The two guarded blocks are independent: either, both or neither request may start, depending
     * on the flags.
     */
    public static void load_Interstitial_Ads(Context context, String finish_Tag) {
        mContext = context;
        // The Facebook app ID is set before any request so the Facebook SDK knows which app is
        // asking.
        FacebookSdk.setApplicationId(Admob_Key.FACEBOOK_APP_ID);

        if (!FB_Flag_Load) {
            Log.e("Ads", "FB Req");
            // Both blocks write the same tag, so the order of the two blocks does not change
            // FinishTag.
            FinishTag = finish_Tag;
            FB_Flag_Load = true;
            FB_Flag_Request = true;
            load_FB_Interstitial_Ads();
        }
        if (!Back_Load_Flag) {
            Log.e("Ads", "St Back Req");
            FinishTag = finish_Tag;
            Back_Load_Flag = true;
            Back_Request_Flag = true;
            startApp_load_Ads_Back();
        }
    }

    /**
     * With loadTime still at 0, the age check fails, so isAdAvailable returns false even if openAd
     * were set.
     */
    private static AppOpenAd openAd = null;
    private static FullScreenContentCallback fullScreenContentCallback;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private static boolean isShowingAd = false;
    private static boolean isVideoShowingAd = false;
    private static long loadTime = 0;

    /**
     * Requires both a non-null ad and a load time less than four hours old.
     */
    public static boolean isAdAvailable() {
        return openAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Example: numHours 4 gives a limit of 14,400,000 ms, and an ad loaded three hours ago
     * (10,800,000 ms) passes.
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public static void showAdIfAvailable(Activity activity) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd || !isAdAvailable()) {
            // If the app open ad is not available, load the interstitial ads instead.
            Log.e("FlowAds", "Can not show ad.");
            // Uses the stored mContext rather than the activity argument, with tag "true".
            load_Interstitial_Ads(mContext, "true");
            return;
        }

        fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        Log.e("FlowAds", "Can not show ad.44");
                        // Clearing the reference makes isAdAvailable false until a new ad is
                        // assigned.
                        openAd = null;
                        if (!FinishTag.equals("Fail")) {
                            load_Interstitial_Ads(mContext, FinishTag);
                        }
                        isShowingAd = false;
                        FB_Flag_Request = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        // Clearing FB_Flag_Load lets the load call below issue a fresh Facebook
                        // request.
                        FB_Flag_Load = false;
                        FB_Flag_Request = false;
                        load_Interstitial_Ads(mContext, "true");
                        Log.e("FlowAds", "load:55 " + adError.getMessage());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("FlowAds", "Can not show ad.66");
                        // Set only once the ad is actually on screen; the guard at the top of
                        // showAdIfAvailable reads it.
                        isShowingAd = true;
                    }
                };
        Log.e("FlowAds", "Can not show ad.33");
        openAd.show(activity, fullScreenContentCallback);
    }
}
