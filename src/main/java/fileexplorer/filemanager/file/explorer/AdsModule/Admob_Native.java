/*
 * Fills a caller-supplied container with one ad, using two ad SDKs in order: the Facebook SDK and
 * Google's AdMob SDK. Each of the three public methods first checks the on/off switch in
 * Admob_Key.sta, then reads Admob_Key.Pri to choose which network goes first. The other network is
 * tried once, from the first network's failure callback. Every load is asynchronous, so the method
 * returns at once and the container changes later, inside SDK callbacks. The shared getAdSize
 * helper sizes the AdMob banner to the screen width.
 */
package fileexplorer.filemanager.file.explorer.AdsModule;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import fileexplorer.filemanager.file.explorer.R;
import fileexplorer.filemanager.file.explorer.misc.Utils;

/**
 * Keeps only the Context given to it; the container is passed per call, so one instance can fill
 * several containers, each with its own independent chain of callbacks.
 */
public class Admob_Native {
    /**
     * Used to build every ad object, to inflate the template layout and to read screen density;
     * Adaptive_Banner also passes it to getAdSize, which casts it to Activity.
     */
    public Context context;

    public Admob_Native(Context context) {
        this.context = context;
    }


    /**
     * Shows a large native ad in viewGroup: a Facebook NativeAd rendered 300 high, or the large
     * AdMob template. The listeners capture viewGroup, so whichever ad loads last replaces the
     * container's children.
     */
    public void Native_Ads(ViewGroup viewGroup) {

        // String.matches compares against the whole string, so the gate opens only when sta is
        // exactly "on"; for any other value the method does nothing and the container keeps its
        // current children.
        if (Admob_Key.sta.matches("on")) {
            // Pri exactly "FB" puts Facebook first, with AdMob as the fallback; any other value
            // runs the else branch, which puts AdMob first and Facebook second.
            if (Admob_Key.Pri.matches("FB")) {
                // The listener below reads this same instance in onAdLoaded, because the renderer
                // needs the loaded ad object itself.
                NativeAd nativeAd = new NativeAd(context, Admob_Key.FACEBOOK_NATIVE_ID);
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    // Runs once, when the Facebook request fails. It starts the AdMob request as
                    // the only fallback, so an AdMob failure here ends the chain.
                    @Override
                    public void onError(Ad ad, final AdError adError) {
                        // Facebook failed, fall back to an AdMob native template
                        try {
                            // Inflating with attachToRoot false gives the layout viewGroup's
                            // layout parameters without adding it; it is added on its own after
                            // the old children are cleared.
                            View AM_Native = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, viewGroup, false);

                            // The layout holds both template sizes; this method uses the large
                            // one, while Native_Banner uses the small one from the same layout.
                            final TemplateView template1 = AM_Native.findViewById(R.id.my_template_large);
                            final TemplateView template2 = AM_Native.findViewById(R.id.my_template_small);
                            template2.setVisibility(View.GONE);
                            // Both templates start hidden, so the container shows an empty area
                            // until an AdMob ad arrives and only the large template is made
                            // visible.
                            template1.setVisibility(View.GONE);

                            // Clearing the container first stops old ad views from piling up
                            // beside the template when the method is called again for the same
                            // container.
                            viewGroup.removeAllViews();
                            viewGroup.addView(AM_Native);

                            // The loader is tied to the native advanced unit id; the callback
                            // registered next receives the loaded ad.
                            AdLoader.Builder builder = new AdLoader.Builder(context,
                                    Admob_Key.ADMOB_NATIVE_ADVANCED_ID);
                            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                @Override
                                public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                                    // A style built with no options leaves the template's own
                                    // layout styling in place.
                                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                    template1.setVisibility(View.VISIBLE);
                                    template1.setStyles(styles);
                                    template1.setNativeAd(ad);
                                }
                            });
                            // The loader is built only after its listeners are set, since the
                            // builder produces a loader that carries both callbacks.
                            AdLoader adLoader = builder.withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int i) {
                                    // On this path an AdMob failure only logs the numeric error
                                    // code; the template stays hidden and no further network is
                                    // tried.
                                    Log.e("Cubes Error", "Native_Ads_onAdFailedToLoad: " + i);

                                }
                            }).build();
                            // Each AdMob request registers Admob_Key.TEST_DEVICE_ID as a test
                            // device.
                            AdRequest adRequest = new AdRequest.Builder()
                                    .addTestDevice(Admob_Key.TEST_DEVICE_ID)
                                    .build();
                            adLoader.loadAd(adRequest);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Facebook success: the rendered view replaces whatever the container held,
                    // and the container gets a stroke background, elevation and padding.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        try {
                            // Create native UI using the ad metadata.
                            View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                            // Add the Native Ad to the Ad view.

                            Log.e("Native Ad", "Loaded");
                            viewGroup.removeAllViews();
                            viewGroup.addView(adView);
                            // The background and padding are set on the caller's container, not on
                            // the ad view, so they stay on it after the ad is replaced.
                            viewGroup.setBackgroundResource(R.drawable.ads_stroke);
                            // setElevation exists only from API 21 on, so the call is skipped on
                            // older releases.
                            if (Utils.hasLollipop()) {
                                viewGroup.setElevation(10);
                            }

                            // Converts 5 dp to pixels, rounding to the nearest pixel: density 2.75
                            // gives 5 * 2.75 + 0.5 = 14.25, cast to 14 px; density 1.0 gives 5.5,
                            // cast to 5 px.
                            int px = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);

                            viewGroup.setPadding(px, px, px, px);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };

                // load a new ad;
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
            } else {
                // AdMob first: the same large template is inflated and shown at once, hidden,
                // while the request runs. The Facebook request is built only inside the AdMob
                // failure callback.
                try {
                    // Any exception while inflating, looking up the templates or starting the load
                    // is caught below and printed; in that case neither network is requested.
                    View AM_Native = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, viewGroup, false);
                    final TemplateView template1 = AM_Native.findViewById(R.id.my_template_large);
                    final TemplateView template2 = AM_Native.findViewById(R.id.my_template_small);
                    template2.setVisibility(View.GONE);
                    template1.setVisibility(View.GONE);
                    viewGroup.removeAllViews();
                    viewGroup.addView(AM_Native);

                    AdLoader.Builder builder = new AdLoader.Builder(context,
                            Admob_Key.ADMOB_NATIVE_ADVANCED_ID);
                    builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            template1.setVisibility(View.VISIBLE);
                            template1.setStyles(styles);
                            template1.setNativeAd(ad);
                        }

                    });
                    // On AdMob failure a Facebook NativeAd is created and loaded. Its successful
                    // render replaces the hidden template in the container.
                    AdLoader adLoader = builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            // AdMob failed, fall back to a Facebook native ad
                            NativeAd nativeAd = new NativeAd(context, Admob_Key.FACEBOOK_NATIVE_ID);
                            // Mirrors the Facebook-first listener, except that onError is left
                            // empty, since this is already the second network.
                            NativeAdListener nativeAdListener = new NativeAdListener() {
                                @Override
                                public void onMediaDownloaded(Ad ad) {
                                }

                                // Empty body: if the fallback Facebook load also fails, the chain
                                // stops and the container keeps the hidden AdMob template.
                                @Override
                                public void onError(Ad ad, final AdError adError) {

                                }

                                // nativeAd here refers to the local created in the failure
                                // callback, so the renderer reads the ad that this listener
                                // loaded.
                                @Override
                                public void onAdLoaded(Ad ad) {
                                    try {
                                        // Create native UI using the ad metadata.
                                        View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                                        // Add the Native Ad to the Ad view.

                                        Log.e("Native Ad", "Loaded");
                                        // Replacing the children removes the hidden AdMob template
                                        // added before the AdMob request.
                                        viewGroup.removeAllViews();
                                        viewGroup.addView(adView);
                                        viewGroup.setBackgroundResource(R.drawable.ads_stroke);
                                        if (Utils.hasLollipop()) {
                                            viewGroup.setElevation(10);
                                        }

                                        // Same 5 dp rounding as the Facebook-first path, so the
                                        // padding matches whichever network fills the container.
                                        int px = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);

                                        viewGroup.setPadding(px, px, px, px);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            };

                            // load a new ad;
                            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                        }

                    }).build();
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice(Admob_Key.TEST_DEVICE_ID)
                            .build();
                    adLoader.loadAd(adRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a compact native ad in viewGroup: a Facebook NativeBannerAd rendered 120 high, or the
     * small AdMob template. The gate and the choice of network order work as in Native_Ads.
     */
    public void Native_Banner(ViewGroup viewGroup) {

        if (Admob_Key.sta.matches("on")) {
            if (Admob_Key.Pri.matches("FB")) {
                // A NativeBannerAd is passed to the same NativeAdListener type as the full native
                // ad, so the callbacks match Native_Ads.
                NativeBannerAd nativeAd = new NativeBannerAd(context, Admob_Key.FACEBOOK_NATIVE_BANNER_ID);
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, final AdError adError) {
                        // Facebook failed, fall back to an AdMob native template
                        try {
                            // The same template layout as Native_Ads is inflated, but the roles of
                            // the two lookups below are swapped.
                            View AM_Native = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, viewGroup, false);

                            // template1 is the small template here, so only the small layout is
                            // shown on an AdMob load; the large one stays GONE.
                            final TemplateView template1 = AM_Native.findViewById(R.id.my_template_small);
                            final TemplateView template2 = AM_Native.findViewById(R.id.my_template_large);
                            template2.setVisibility(View.GONE);
                            template1.setVisibility(View.GONE);

                            viewGroup.removeAllViews();
                            viewGroup.addView(AM_Native);

                            AdLoader.Builder builder = new AdLoader.Builder(context,
                                    Admob_Key.ADMOB_NATIVE_ADVANCED_ID);
                            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                @Override
                                public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                    template1.setVisibility(View.VISIBLE);
                                    template1.setStyles(styles);
                                    template1.setNativeAd(ad);
                                }

                            });
                            AdLoader adLoader = builder.withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int i) {
                                    Log.e("Cubes Error", "Native_Banner_onAdFailedToLoad: " + i);
                                    // Unlike Native_Ads, the failure callback hides template1
                                    // again, even though it is only made visible on a successful
                                    // load.
                                    template1.setVisibility(View.GONE);

                                }

                            }).build();
                            AdRequest adRequest = new AdRequest.Builder()
                                    .addTestDevice(Admob_Key.TEST_DEVICE_ID)
                                    .build();
                            adLoader.loadAd(adRequest);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The renderer needs the same NativeBannerAd that was loaded, which is why
                        // the listener captures nativeAd rather than using its Ad argument.
                        try {
                            // Create native UI using the ad metadata.
                            View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                            // Add the Native Ad to the Ad view.

                            Log.e("Norvel Ad", "Loaded");
                            viewGroup.removeAllViews();
                            viewGroup.addView(adView);
                            if (Utils.hasLollipop()) {
                                viewGroup.setElevation(10);
                            }
                            viewGroup.setBackgroundResource(R.drawable.ads_stroke);
                            // The same 5 dp padding as the native ads, so both formats have
                            // matching borders; for example, density 3.0 gives 15.5, cast to 15
                            // px.
                            int px = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);

                            viewGroup.setPadding(px, px, px, px);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };

                // load a new ad;
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
            } else {
                // AdMob first: the small template is added, hidden, before the request, and the
                // Facebook banner request is made only if AdMob fails.
                try {
                    View AM_Native = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, viewGroup, false);
                    final TemplateView template1 = AM_Native.findViewById(R.id.my_template_small);

                    final TemplateView template2 = AM_Native.findViewById(R.id.my_template_large);
                    template2.setVisibility(View.GONE);
                    template1.setVisibility(View.GONE);
                    viewGroup.removeAllViews();
                    viewGroup.addView(AM_Native);

                    AdLoader.Builder builder = new AdLoader.Builder(context,
                            Admob_Key.ADMOB_NATIVE_ADVANCED_ID);
                    builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            template1.setVisibility(View.VISIBLE);
                            template1.setStyles(styles);
                            template1.setNativeAd(ad);
                        }

                    });
                    // The failure callback logs the error code, then starts the Facebook native
                    // banner request as the single fallback.
                    AdLoader adLoader = builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            Log.e("Cubes Error", "Native_Banner_onAdFailedToLoad: " + i);
                            // AdMob failed, fall back to a Facebook native banner
                            NativeBannerAd nativeAd = new NativeBannerAd(context, Admob_Key.FACEBOOK_NATIVE_BANNER_ID);
                            // Its onAdLoaded replaces the hidden template with the 120-high
                            // render; its onError is empty, so a second failure ends the chain.
                            NativeAdListener nativeAdListener = new NativeAdListener() {
                                @Override
                                public void onMediaDownloaded(Ad ad) {
                                }

                                @Override
                                public void onError(Ad ad, final AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // The rendered view, background, elevation and padding are
                                    // applied exactly as on the Facebook-first path.
                                    try {
                                        // Create native UI using the ad metadata.
                                        View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                                        // Add the Native Ad to the Ad view.

                                        Log.e("Norvel Ad", "Loaded");
                                        viewGroup.removeAllViews();
                                        viewGroup.addView(adView);
                                        if (Utils.hasLollipop()) {
                                            viewGroup.setElevation(10);
                                        }
                                        viewGroup.setBackgroundResource(R.drawable.ads_stroke);

                                        int px = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);

                                        viewGroup.setPadding(px, px, px, px);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            };

                            // load a new ad;
                            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                        }

                    }).build();
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice(Admob_Key.TEST_DEVICE_ID)
                            .build();
                    adLoader.loadAd(adRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Shows a standard banner in viewGroup: a Facebook 50-high banner, or an AdMob anchored
     * adaptive banner whose width comes from getAdSize. The gate and network order follow the same
     * rules as the other two methods.
     */
    public void Adaptive_Banner(ViewGroup viewGroup) {
        if (Admob_Key.sta.matches("on")) {
            if (Admob_Key.Pri.matches("FB")) {
                // The Facebook banner's height is fixed at 50, while its width follows the
                // container.
                AdView adView = new AdView(context, Admob_Key.FACEBOOK_BANNER_ID, AdSize.BANNER_HEIGHT_50);
                // The banner is added to the container before it loads, on top of any existing
                // children, until onAdLoaded clears them.
                viewGroup.addView(adView);
                // The listener goes into the load config, so it is attached before the request
                // starts and gets the first callback.
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("TAG", "Facebook Adaptive_Banner onAdFailedToLoad:=======>>>> " + adError.getErrorCode());
                        // Facebook failed, fall back to an AdMob adaptive banner
                        try {
                            // This local shadows the outer Facebook adView; the AdMob listener
                            // below captures this AdMob view.
                            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
                            // getAdSize casts context to Activity; with any other Context the
                            // ClassCastException is caught below and printed, and no AdMob banner
                            // is requested.
                            adView.setAdSize(getAdSize(context));
                            adView.setAdUnitId(Admob_Key.ADMOB_BANNER);
                            // The request registers Admob_Key.TEST_DEVICE_ID as a test device.
                            adView.loadAd(new AdRequest.Builder().addTestDevice(Admob_Key.TEST_DEVICE_ID).build());
                            adView.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        // The failed Facebook banner is still in the container, so
                                        // clearing it leaves only the AdMob banner.
                                        viewGroup.removeAllViews();
                                        viewGroup.addView(adView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(int i) {
                                    super.onAdFailedToLoad(i);
                                    // An AdMob failure here is only logged with its code, and the
                                    // failed Facebook banner stays in the container.
                                    Log.e("TAG", "Admob Adaptive_Banner onAdFailedToLoad:=======>>>> " + i);
                                }

                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The banner was already added before loading; clearing first detaches it
                        // along with any older children. That makes the re-add legal, since a view
                        // that still has a parent can't be added again.
                        viewGroup.removeAllViews();
                        viewGroup.addView(adView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }).build());
            } else {
                try {
                    // AdMob first: the banner is not added to the container until onAdLoaded, so
                    // the container keeps its old children while it loads.
                    final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
                    // As on the fallback path, a non-Activity context makes getAdSize throw; the
                    // empty catch below swallows the exception and no banner is requested.
                    adView.setAdSize(getAdSize(context));
                    adView.setAdUnitId(Admob_Key.ADMOB_BANNER);
                    adView.loadAd(new AdRequest.Builder().addTestDevice(Admob_Key.TEST_DEVICE_ID).build());
                    // The listener supplies both the success handling and the Facebook fallback
                    // for this AdMob banner.
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            try {
                                // Replacing the children makes the loaded banner the container's
                                // only child.
                                viewGroup.removeAllViews();
                                viewGroup.addView(adView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            // On failure the AdMob view was never added, so the Facebook banner
                            // created next is the only new child.
                            super.onAdFailedToLoad(i);
                            // AdMob failed, fall back to a Facebook banner
                            final AdView adView = new AdView(context, Admob_Key.FACEBOOK_BANNER_ID, AdSize.BANNER_HEIGHT_50);
                            // This local shadows the outer AdMob adView, so the listener below
                            // adds and removes the Facebook banner.
                            viewGroup.addView(adView);

                            // The Facebook listener's onError is empty: a second failure leaves
                            // the unloaded Facebook banner in the container and tries nothing
                            // more.
                            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // As on the Facebook-first path, clearing detaches the
                                    // already-added banner so that adding it again does not throw.
                                    viewGroup.removeAllViews();
                                    viewGroup.addView(adView);
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            }).build());
                        }

                    });
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Works out an AdMob anchored adaptive banner size for the full screen width in dp, in the
     * current orientation. Requires context to be an Activity, because the cast below throws for
     * any other Context.
     */
    public static com.google.android.gms.ads.AdSize getAdSize(Context context) {
        // Determine the screen width to use for the ad width.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        // Reads the default display's metrics so that width and density come from the same source.
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills the object passed in, so the DisplayMetrics must be created first.
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating toward zero: 1080 px at density 2.625 is 411.43, so
        // adWidth is 411 dp; 720 px at density 2.0 gives exactly 360 dp.
        int adWidth = (int) (widthPixels / density);

        // Return the anchored adaptive size for the current orientation
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

}
