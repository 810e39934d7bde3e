/*
 * Exercises the older interstitial helpers in this package through their static load and show
 * methods. It checks that a show with no ad ready still calls the close listener, so the caller's
 * flow continues. The helpers keep static flags, so each test resets FB_Flag_Load and
 * Admob_Key.NativeAddLoaded around its checks. Where a helper has a spec method, the test also
 * checks that it finishes the activity.
 */
package fileexplorer.filemanager.file.explorer.AdsModule.oldmodule;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldModuleTest {

    /**
     * The listener only records that it ran; assertReleased clears this flag before each check.
     */
    private final boolean[] closed = new boolean[1];
    private final onInterstitialAdsClose listener = () -> closed[0] = true;

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The close callback must fire before show.run returns, because no looper idle happens between
     * the run and the assertion.
     */
    private void assertReleased(Runnable show) {
        closed[0] = false;
        show.run();
        assertTrue(closed[0]);
    }

    /**
     * A Show with no load cycle armed, one after a load with no ad ready, and one over a native
     * ad: each releases the caller.
     */
    private void assertShowsWithNoAdRelease(Runnable disarm, Runnable load, Runnable show) {
        // The order matters. First a show runs with no load cycle armed. Then a real load runs,
        // and the idle lets its failure complete before the second show. Last, a native ad is
        // marked as showing. NativeAddLoaded is put back to 0 afterwards so later tests start
        // clean.
        disarm.run();
        assertReleased(show);
        load.run();
        idle();
        assertReleased(show);
        Admob_Key.NativeAddLoaded = 1;
        assertReleased(show);
        Admob_Key.NativeAddLoaded = 0;
    }

    @Test
    public void flowWiseAdsClosesAtOnceWithNoAdAndSpecFinishes() {
        Activity activity = activity();
        assertShowsWithNoAdRelease(() -> FlowWiseAds.FB_Flag_Load = false,
                () -> FlowWiseAds.load_Interstitial_Ads(activity, "false"),
                () -> FlowWiseAds.Show_Interstitial_Ads(activity, "false", listener));

        // Pending callbacks are drained before spec runs, and spec must then finish the activity.
        idle();
        FlowWiseAds.spec(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstAmClosesAtOnceWithNoAdAndSpecFinishes() {
        Activity activity = activity();
        assertShowsWithNoAdRelease(() -> FirstAm.FB_Flag_Load = false,
                () -> FirstAm.load_Interstitial_Ads(activity, "false"),
                () -> FirstAm.Show_Interstitial_Ads(activity, "false", listener));

        idle();
        FirstAm.spec(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fbPriorityClosesAtOnceWithNoAd() {
        Activity activity = activity();
        assertShowsWithNoAdRelease(() -> FB_Priority.FB_Flag_Load = false,
                () -> FB_Priority.load_Interstitial_Ads(activity, "false"),
                () -> FB_Priority.Show_Interstitial_Ads(activity, "false", listener));
    }

    @Test
    public void betaPriorityLoadsAnInterstitialWithNoAppOpenAdThenCloses() {
        Activity activity = activity();
        Beta_Priority.load_Interstitial_Ads(activity, "false");
        // Before showAdIfAvailable no Facebook ad exists; the caller is still released.
        assertReleased(() -> Beta_Priority.Show_Interstitial_Ads(activity, "false", listener));
        // The app-open path runs, and its callbacks are drained, before the standard three-step
        // check repeats against the state it leaves.
        Beta_Priority.showAdIfAvailable(activity);
        idle();

        assertShowsWithNoAdRelease(() -> Beta_Priority.FB_Flag_Load = false,
                () -> Beta_Priority.load_Interstitial_Ads(activity, "false"),
                () -> Beta_Priority.Show_Interstitial_Ads(activity, "false", listener));
    }
}
