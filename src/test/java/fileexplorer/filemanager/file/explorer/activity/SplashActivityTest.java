/*
 * Drives SplashActivity against a MockWebServer bound to the host and port from the ads.base.url
 * system property. The tests cover how the day's first launch fetches and caches the ad
 * configuration, and how same-day and offline launches reuse that cache. They also check that an
 * empty or missing response leaves Admob_Key untouched. Every launch goes through the static
 * launch helper, which LaunchApp also uses.
 */
package fileexplorer.filemanager.file.explorer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pixplicity.easyprefs.library.Prefs;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Key;

import java.net.InetAddress;
import java.time.Duration;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Every value here differs from setUp's defaults (Pri FB instead of AM, limit 2, and a
     * non-empty AdMob interstitial id), so the copy into Admob_Key is visible in the assertions.
     */
    static final String JSON = "{\"adsData\":[{\"ads_show_flag\":\"off\",\"am_fb_priority\":\"FB\","
            + "\"ads_limit\":2,\"am_interstitial\":\"am-inter\",\"fb_interstitial\":\"fb-inter\","
            + "\"is_available_on_store\":\"yes\",\"other_app_id\":0}],\"otherApsData\":[]}";

    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // The server binds where the app's HTTP client will connect; ads.base.url must be set for
        // the test run.
        HttpUrl base = HttpUrl.get(System.getProperty("ads.base.url"));
        server = new MockWebServer();
        server.start(InetAddress.getByName(base.host()), base.port());
        // These are known starting values, so each test can tell whether the splash overwrote
        // them.
        Admob_Key.sta = "off";
        Admob_Key.Pri = "AM";
        Admob_Key.ADMOB_INTERSTITIAL_ID = "";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Starts the launcher activity and waits until it opens the start screen. */
    static SplashActivity launch() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's launcher intent makes the splash start as it would from the home
        // screen.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Polls at most 100 times. Each round advances the main looper's clock by 100 ms and
        // sleeps 20 ms of real time so the network thread can deliver its response. That bounds
        // the wait near 2 s of real time and 10 s of looper time.
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // If nothing started, the intent is null and this line throws, which fails the test.
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return splash;
    }

    @Test
    public void firstLaunchOfTheDayCachesTheConfigurationAndCopiesIt() throws Exception {
        server.enqueue(new MockResponse().setBody(JSON));

        SplashActivity splash = launch();

        // The recorded path shows that the client appended exec to the base URL.
        assertEquals("/exec", server.takeRequest().getPath());
        assertEquals("fb-inter", splash.getSharedPrefAdsData().getAdsData().get(0).getFbInterstitial());
        assertTrue(Prefs.getString("OFFLINE_ADSID", "").contains("\"am_interstitial\":\"am-inter\""));
        // am_fb_priority, ads_limit and am_interstitial from the response were copied into
        // Admob_Key.
        assertEquals("FB", Admob_Key.Pri);
        assertEquals(2, Admob_Key.TOTAL_AD_LIMIT);
        assertEquals("am-inter", Admob_Key.ADMOB_INTERSTITIAL_ID);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondLaunchTheSameDayUsesTheCacheWithoutARequest() throws Exception {
        server.enqueue(new MockResponse().setBody(JSON));
        launch();
        // Clearing the id shows that the next launch refills it from the cache, since no second
        // response is queued.
        Admob_Key.ADMOB_INTERSTITIAL_ID = "";

        launch();

        // There is still only one request in total: the same-day launch skipped the network.
        assertEquals(1, server.getRequestCount());
        assertEquals("am-inter", Admob_Key.ADMOB_INTERSTITIAL_ID);
    }

    @Test
    public void offlineShowsTheToastAndUsesTheCacheAndBackClosesTheApp() throws Exception {
        server.enqueue(new MockResponse().setBody(JSON));
        launch();
        Admob_Key.ADMOB_INTERSTITIAL_ID = "";
        // A null active network makes the app treat itself as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        SplashActivity splash = launch();

        assertEquals("Please Check Your Internet Connection. ", ShadowToast.getTextOfLatestToast());
        assertEquals("am-inter", Admob_Key.ADMOB_INTERSTITIAL_ID);
        assertEquals(1, server.getRequestCount());
        // Back on the offline splash finishes it.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void emptyBodyOrServerDownStillOpensStartAndLeavesTheKeys() throws Exception {
        // A 204 carries no body, so there is nothing to copy.
        server.enqueue(new MockResponse().setResponseCode(204));
        launch();
        assertEquals("", Admob_Key.ADMOB_INTERSTITIAL_ID);
        assertEquals("AM", Admob_Key.Pri);

        // With the server shut down the connection fails; Pri stays AM and the id stays empty in
        // both cases.
        server.shutdown();
        launch();
        assertEquals("", Admob_Key.ADMOB_INTERSTITIAL_ID);
        assertEquals("AM", Admob_Key.Pri);
    }
}
