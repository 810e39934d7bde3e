/*
 * Splash screen that fills the static Admob_Key fields from an ad configuration and then moves on
 * to StartActivity. The configuration is an Ads object stored as JSON in Prefs under
 * Constant.OFFLINE_ADSID. When the device is online, it is fetched again through Retrofit if the
 * stored day-of-month differs from today's or nothing is cached; otherwise the cached copy is
 * used. Every branch of onCreate and of the network callback ends in initViews, which shows an
 * interstitial before StartActivity opens. Prefs must be built first, because every Prefs read or
 * write below depends on it.
 */
package fileexplorer.filemanager.file.explorer.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Interstitial;
import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Key;
import fileexplorer.filemanager.file.explorer.R;
import fileexplorer.filemanager.file.explorer.retrofit.AdsRetrofitClient;
import fileexplorer.filemanager.file.explorer.retrofit.AdsRetrofitService;
import fileexplorer.filemanager.file.explorer.retrofit.Constant;
import fileexplorer.filemanager.file.explorer.retrofit.model.Ads;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    AdsRetrofitService service;
    private ProgressBar mProgressCircular;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        service = AdsRetrofitClient.getService();

        // Prefs is backed by the default shared preferences, not by the "PREFS" file that holds
        // the stored day, so Prefs.clear never resets that day.
        new Prefs.Builder()
                .setContext(SplashActivity.this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();


        // When offline, any cached configuration is applied as is. With no cache,
        // setAdsDataFromPref does nothing and the Admob_Key fields keep their current values.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "Please Check Your Internet Connection. ", Toast.LENGTH_SHORT).show();
            setAdsDataFromPref();
            initViews();
        } else {
            // Ad ids are refreshed from the server once per day
            int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
            // The default 0 never equals a real day (1 to 31), so the first online launch always
            // fetches. Only the day of the month is compared: a value stored on the 5th still
            // matches on the 5th of the next month, and no refresh happens then.
            int storedDate = sharedPreferences.getInt("day", 0);
            if (storedDate != currentDate) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("day", currentDate);
                editor.commit();
                // Wipes the cached JSON before the fetch. If the fetch then fails, the next launch
                // on the same day finds no cache and tries again through the branch below.
                Prefs.clear();
                callGetAdsIdApi();
            } else {
                // Same day but no cached configuration, for example after a failed fetch earlier
                // today, so the configuration is fetched again.
                if (getSharedPrefAdsData() == null) {
                    callGetAdsIdApi();
                } else {
                    setAdsDataFromPref();
                    initViews();
                }
            }
        }
    }

    public void initView() {
    }

    /**
     * Every onCreate path reaches this once. The 1 s delay keeps the splash visible before the
     * interstitial leads to StartActivity; back pressed meanwhile finishes the splash, and then
     * nothing opens.
     */
    private void initViews() {

        new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                        overridePendingTransition(R.anim.start_fullscreen, R.anim.tooltip_enter);
                        new Admob_Interstitial(SplashActivity.this).Show_With_Intent(intent, true);
                    }
                }, 1000
        );

    }


    /**
     * Each outcome calls initViews exactly once. Only a non-null body replaces the cache and
     * updates Admob_Key; a null body or a failure opens the next screen with whatever Admob_Key
     * already holds.
     */
    private void callGetAdsIdApi() {
        Call<Ads> callApi = service.doGetAdsIdList();
        callApi.enqueue(new Callback<Ads>() {
            @Override
            public void onResponse(Call<Ads> call, Response<Ads> response) {
                if (response.body() != null) {
                    // The cache is cleared again so that only the new JSON remains before it is
                    // stored and applied.
                    Prefs.clear();
                    Prefs.putString(Constant.OFFLINE_ADSID, new Gson().toJson(response.body()));
                    setAdsDataFromPref();
                    initViews();
                } else {
                    initViews();
                }

            }

            @Override
            public void onFailure(Call<Ads> call, Throwable t) {
                initViews();
            }
        });
    }


    /**
     * Copies the first entry of getAdsData() into the Admob_Key statics, which the other screens
     * read. Each getSharedPrefAdsData() call parses the stored JSON again. Nothing happens when no
     * configuration is cached.
     */
    private void setAdsDataFromPref() {

        if (getSharedPrefAdsData() != null) {
            Admob_Key.sta = getSharedPrefAdsData().getAdsData().get(0).getAdsShowFlag();
            Admob_Key.Pri = getSharedPrefAdsData().getAdsData().get(0).getAmFbPriority();
            Admob_Key.TOTAL_AD_LIMIT = getSharedPrefAdsData().getAdsData().get(0).getAdsLimit();
            Admob_Key.ADMOB_INTERSTITIAL_ID = getSharedPrefAdsData().getAdsData().get(0).getAmInterstitial();
            Admob_Key.ADMOB_NATIVE_ADVANCED_ID = getSharedPrefAdsData().getAdsData().get(0).getAmNativeAdvanced();
            Admob_Key.ADMOB_REWARDED_ID = getSharedPrefAdsData().getAdsData().get(0).getAmRewardVideo();
            Admob_Key.FACEBOOK_APP_ID = getSharedPrefAdsData().getAdsData().get(0).getFbAppid();
            Admob_Key.FACEBOOK_NATIVE_BANNER_ID = getSharedPrefAdsData().getAdsData().get(0).getFbNativeBanner();
            Admob_Key.FACEBOOK_NATIVE_ID = getSharedPrefAdsData().getAdsData().get(0).getFbNative();
            Admob_Key.FACEBOOK_INTERSTITIAL_ID = getSharedPrefAdsData().getAdsData().get(0).getFbInterstitial();

            Admob_Key.ADMOB_OPEN = getSharedPrefAdsData().getAdsData().get(0).getAmOpenbeta();
            Admob_Key.ADMOB_BANNER = getSharedPrefAdsData().getAdsData().get(0).getAmBanner();
            Admob_Key.FACEBOOK_BANNER_ID = getSharedPrefAdsData().getAdsData().get(0).getFbBanner();

            Admob_Key.is_available_on_store = getSharedPrefAdsData().getAdsData().get(0).getIsAvailableOnStore();
            Admob_Key.other_app_id = getSharedPrefAdsData().getAdsData().get(0).getOtherAppId();

            // The Facebook SDK is set up with the app id taken from the configuration. Any
            // exception is printed and ignored, so the splash still continues to initViews.
            try {
                FacebookSdk.setApplicationId(Admob_Key.FACEBOOK_APP_ID);
                FacebookSdk.sdkInitialize(SplashActivity.this);
                AdSettings.addTestDevice("623b532e-017a-41b9-9fd9-b80d03419114");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports only whether an active network is connected. It does not check that the server can
     * actually be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Gson returns null for the empty default string, so null means that no configuration is
     * cached. Both callers above branch on that.
     */
    public Ads getSharedPrefAdsData() {
        String ads_data = Prefs.getString(Constant.OFFLINE_ADSID, "");
        Gson gson = new Gson();
        return gson.fromJson(ads_data, new TypeToken<Ads>() {
        }.getType());
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

}
