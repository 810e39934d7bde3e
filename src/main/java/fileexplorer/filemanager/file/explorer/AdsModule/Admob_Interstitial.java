/*
 * Shows one full-screen interstitial ad before starting an Intent, picking AdMob or Facebook
 * Audience Network from the static switches and counters in Admob_Key. Show_With_Intent chooses
 * which loader to run first. Each loader puts up a progress dialog, loads its ad and shows it once
 * loaded. If that load fails, it requests the other network's ad as a single fallback. The intent
 * is started, and the activity finished when finish_tag is true, after the shown ad closes or once
 * both loads have failed. Only an ad that was shown and closed increments its network's counter,
 * which later decides whether that network is tried first.
 */
package fileexplorer.filemanager.file.explorer.AdsModule;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Admob_Interstitial {

    /**
     * Hosts the dialogs and ads, starts the target intent and is finished when finish_tag is true.
     */
    Activity activity;

    public Admob_Interstitial(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ads run only when sta matches "on", and matches needs the whole string to fit, so "on" and
     * nothing longer. Pri matching "AM" tries AdMob first, and any other value tries Facebook
     * first. A network whose counter has reached the limit is passed over for the other one. When
     * both have reached it, the intent starts at once with no ad.
     */
    public void Show_With_Intent(Intent intent, boolean finish_tag) {
        if (Admob_Key.sta.matches("on")) {
            if (Admob_Key.Pri.matches("AM")) {
                // A network is skipped once its count reaches TOTAL_AD_LIMIT, also when a fallback
                // ad has pushed it past. With a limit of 3, AdMob is tried at counts 0, 1 and 2.
                if (Admob_Key.TOTAL_AD_LIMIT > Admob_Key.TOTAL_AM_AD_DISPLAY) {
                    Admob_First_With_Intent(intent, finish_tag);
                } else {
                    if (Admob_Key.TOTAL_AD_LIMIT > Admob_Key.TOTAL_FB_AD_DISPLAY) {
                        Facebook_First_With_Intent(intent, finish_tag);
                    } else {
                        // Both networks are at their limit, so navigation goes ahead without an
                        // ad.
                        if (finish_tag) {
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            activity.startActivity(intent);
                        }
                    }

                }
            } else if (Admob_Key.TOTAL_AD_LIMIT > Admob_Key.TOTAL_FB_AD_DISPLAY) {
                Facebook_First_With_Intent(intent, finish_tag);
            } else {
                if (Admob_Key.TOTAL_AD_LIMIT > Admob_Key.TOTAL_AM_AD_DISPLAY) {
                    Admob_First_With_Intent(intent, finish_tag);
                } else {
                    if (finish_tag) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(intent);
                    }
                }
            }
        } else {
            // Ads are switched off, so this branch never creates a dialog or an ad request.
            if (finish_tag) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }

        }
    }

    /**
     * Tries AdMob and shows the ad as soon as it loads. On a load failure it asks Facebook
     * instead, and only when that also fails does navigation happen with no ad. The dialog stays
     * up until an ad is shown or both networks have failed.
     */
    public void Admob_First_With_Intent(final Intent intent, final boolean finish_tag) {
        final InterstitialAd Am_mInterstitialAd = new InterstitialAd(activity);
        Am_mInterstitialAd.setAdUnitId(Admob_Key.ADMOB_INTERSTITIAL_ID);

        // The dialog is dismissed only in the load and error callbacks below, so it covers the
        // screen for the whole wait.
        final CustomDialog customProgressDialog = new CustomDialog(activity, "Showing Ad...");
        customProgressDialog.setCancelable(false);
        customProgressDialog.show();

        Am_mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Counted on close rather than on load, so an ad that never appeared does not use
                // up AdMob's share.
                Admob_Key.TOTAL_AM_AD_DISPLAY++;
                // Navigation runs here, after the user leaves the ad, not when the ad loads.
                activity.startActivity(intent);
                if (finish_tag) {
                    activity.finish();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("Admob 1 Fail", "Interstitial_onAdFailedToLoad: " + i);

                // Fall back to a Facebook interstitial when AdMob fails
                final com.facebook.ads.InterstitialAd Fb_interstitialAd = new com.facebook.ads.InterstitialAd(activity, Admob_Key.FACEBOOK_INTERSTITIAL_ID);
                // This fallback request makes no limit check, so Facebook's count can go past
                // TOTAL_AD_LIMIT. With a limit of 3 and a Facebook count already at 3, an AdMob
                // failure still shows a Facebook ad and raises the count to 4.
                Fb_interstitialAd.loadAd(Fb_interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // The ad came from Facebook, so Facebook's counter records it even though
                        // AdMob was the first choice.
                        Admob_Key.TOTAL_FB_AD_DISPLAY++;
                        activity.startActivity(intent);
                        if (finish_tag) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("Facebook 1 Fail", "Interstitial  onAdFailedToLoad: " + adError.getErrorCode());
                        // Both networks have failed, so the dialog is cleared and the user moves
                        // on without an ad.
                        if (customProgressDialog != null && customProgressDialog.isShowing()) {
                            customProgressDialog.dismiss();
                        }
                        activity.startActivity(intent);
                        if (finish_tag) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The dialog goes away just before show, so nothing from it remains when
                        // the ad closes and navigation runs.
                        if (Fb_interstitialAd.isAdLoaded() && Fb_interstitialAd != null) {
                            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                customProgressDialog.dismiss();
                            }
                            Fb_interstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }).build());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The isLoaded check keeps show from running on an ad that is not ready; in that
                // case the dialog stays up and no navigation happens from this callback.
                if (Am_mInterstitialAd != null && Am_mInterstitialAd.isLoaded()) {
                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                        customProgressDialog.dismiss();
                    }
                    Am_mInterstitialAd.show();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // The load starts only after the listener is set, so every outcome of this request reaches
        // the callbacks above.
        Am_mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(Admob_Key.TEST_DEVICE_ID).build());
    }

    /**
     * Same flow as Admob_First_With_Intent in the opposite order: Facebook first, then AdMob as
     * the single fallback. Dialog handling and counter updates follow the same rules.
     */
    public void Facebook_First_With_Intent(final Intent intent, final boolean finish_tag) {
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, Admob_Key.FACEBOOK_INTERSTITIAL_ID);

        final CustomDialog customProgressDialog = new CustomDialog(activity, "Showing Ad...");
        customProgressDialog.setCancelable(false);
        customProgressDialog.show();

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Counted on dismissal, so only a Facebook ad the user actually saw moves Facebook
                // toward its limit.
                Admob_Key.TOTAL_FB_AD_DISPLAY++;
                activity.startActivity(intent);
                if (finish_tag) {
                    activity.finish();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Facebook 1 Fail", "Interstitial  onAdFailedToLoad: " + adError.getErrorCode());

                // Fall back to an AdMob interstitial when Facebook fails
                final InterstitialAd Am_mInterstitialAd = new InterstitialAd(activity);
                Am_mInterstitialAd.setAdUnitId(Admob_Key.ADMOB_INTERSTITIAL_ID);

                Am_mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // A fallback ad counts against AdMob's limit, just as a first-choice AdMob
                        // ad would.
                        Admob_Key.TOTAL_AM_AD_DISPLAY++;
                        activity.startActivity(intent);
                        if (finish_tag) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        Log.e("Admob 1 Fail", "Interstitial_onAdFailedToLoad: " + i);
                        // Second failure in a row: the dialog is cleared and the intent starts
                        // with no ad.
                        if (customProgressDialog != null && customProgressDialog.isShowing()) {
                            customProgressDialog.dismiss();
                        }
                        activity.startActivity(intent);
                        if (finish_tag) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Shows the fallback ad only when it is ready, clearing the dialog first
                        // as in the Facebook path.
                        if (Am_mInterstitialAd != null && Am_mInterstitialAd.isLoaded()) {
                            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                customProgressDialog.dismiss();
                            }
                            Am_mInterstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });

                // This fallback ignores TOTAL_AM_AD_DISPLAY, so AdMob can still show an ad after
                // reaching its limit.
                Am_mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(Admob_Key.TEST_DEVICE_ID).build());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The Facebook ad is shown straight from its load callback, with the dialog
                // dismissed first.
                if (interstitialAd.isAdLoaded() && interstitialAd != null) {
                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                        customProgressDialog.dismiss();
                    }
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }
}
