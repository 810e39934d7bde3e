/*
 * Checks what each Admob_Native placement leaves in its container when ads are off, or when both
 * networks fail to load. Admob_Key.sta and Pri drive the behaviour, and each test runs on a fresh
 * bare Activity.
 */
package fileexplorer.filemanager.file.explorer.AdsModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import fileexplorer.filemanager.file.explorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Admob_NativeTest {

    /**
     * Lets one helper drive all three placements, through method references that take the loader
     * and the container.
     */
    private interface Slot {
        void fill(Admob_Native ads, FrameLayout container);
    }

    /**
     * sta and Pri are static and are set before the loader is built. Idling the main looper
     * delivers the load callbacks before the container is inspected.
     */
    private static FrameLayout load(String sta, String priority, Slot slot) {
        Admob_Key.sta = sta;
        Admob_Key.Pri = priority;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        slot.fill(new Admob_Native(activity), container);
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    /** Both loads failed: the container holds the AdMob template, both of its views hidden. */
    private static void assertHiddenTemplate(FrameLayout container) {
        // Only one child, so the failed second attempt adds no view beside the first.
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, container.findViewById(R.id.my_template_large).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.my_template_small).getVisibility());
    }

    @Test
    public void nativeAdsAndNativeBannerKeepTheHiddenTemplateWhenBothNetworksFail() {
        // Each placement is checked with each network tried first, and it must end in the same
        // state either way.
        for (String priority : new String[]{"AM", "FB"}) {
            assertHiddenTemplate(load("on", priority, Admob_Native::Native_Ads));
            assertHiddenTemplate(load("on", priority, Admob_Native::Native_Banner));
        }
    }

    @Test
    public void adaptiveBannerKeepsTheFacebookViewWhenBothNetworksFail() {
        for (String priority : new String[]{"AM", "FB"}) {
            FrameLayout container = load("on", priority, Admob_Native::Adaptive_Banner);
            assertEquals(1, container.getChildCount());
            // Unlike the native placements, the adaptive banner leaves Facebook's AdView in the
            // container whichever network goes first.
            assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        }
    }

    @Test
    public void adsOffLeavesTheContainerEmpty() {
        // With sta off nothing is added at all, whatever the priority.
        assertEquals(0, load("off", "AM", Admob_Native::Native_Ads).getChildCount());
        assertEquals(0, load("off", "FB", Admob_Native::Native_Banner).getChildCount());
        assertEquals(0, load("off", "AM", Admob_Native::Adaptive_Banner).getChildCount());
    }
}
