package fileexplorer.filemanager.file.explorer.AdsModule.oldmodule;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldModuleTest {

    private final boolean[] closed = new boolean[1];
    private final onInterstitialAdsClose listener = () -> closed[0] = true;

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void flowWiseAdsClosesAtOnceWithNoAdAndSpecFinishes() {
        Activity activity = activity();
        FlowWiseAds.load_Interstitial_Ads(activity, "false");
        idle();

        FlowWiseAds.Show_Interstitial_Ads(activity, "false", listener);
        assertTrue(closed[0]);

        idle();
        FlowWiseAds.spec(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstAmClosesAtOnceWithNoAdAndSpecFinishes() {
        Activity activity = activity();
        FirstAm.load_Interstitial_Ads(activity, "false");
        idle();

        FirstAm.Show_Interstitial_Ads(activity, "false", listener);
        assertTrue(closed[0]);

        idle();
        FirstAm.spec(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fbPriorityClosesAtOnceWithNoAd() {
        Activity activity = activity();
        FB_Priority.load_Interstitial_Ads(activity, "false");
        idle();

        FB_Priority.Show_Interstitial_Ads(activity, "false", listener);
        assertTrue(closed[0]);
    }

    @Test
    public void betaPriorityLoadsAnInterstitialWithNoAppOpenAdThenCloses() {
        Activity activity = activity();
        Beta_Priority.load_Interstitial_Ads(activity, "false");
        Beta_Priority.showAdIfAvailable(activity);
        idle();

        Beta_Priority.Show_Interstitial_Ads(activity, "false", listener);
        assertTrue(closed[0]);
    }
}
