/*
 * Robolectric tests of Admob_Interstitial.Show_With_Intent. Each test builds a bare Activity, asks
 * it to open NewDocumentActivity, and checks two things: whether the start happens at once or only
 * after the loading dialog closes, and whether the caller finishes as finishTag says. The settings
 * and counters live in Admob_Key's static fields, which every test shares. setUp resets them so
 * one test's counts cannot leak into another.
 */
package fileexplorer.filemanager.file.explorer.AdsModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import fileexplorer.filemanager.file.explorer.NewDocumentActivity;
import fileexplorer.filemanager.file.explorer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Admob_InterstitialTest {

    @Before
    public void setUp() {
        // A limit of 3 with both counts at 0 means either network may still show an ad.
        Admob_Key.TOTAL_AD_LIMIT = 3;
        Admob_Key.TOTAL_AM_AD_DISPLAY = 0;
        Admob_Key.TOTAL_FB_AD_DISPLAY = 0;
    }

    /**
     * finishTag is passed straight through; the tests read it back from isFinishing.
     */
    private static Activity show(boolean finishTag) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new Admob_Interstitial(activity).Show_With_Intent(new Intent(activity, NewDocumentActivity.class), finishTag);
        return activity;
    }

    private static void assertStarted(Activity activity) {
        // getNextStartedActivity also removes the intent it returns, so each call checks exactly
        // one start.
        assertEquals(NewDocumentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsOffStartsAtOnce() {
        // With ads off no dialog appears, and the intent starts before Show_With_Intent returns.
        Admob_Key.sta = "off";

        Activity finishing = show(true);
        assertStarted(finishing);
        assertTrue(finishing.isFinishing());

        Activity staying = show(false);
        assertStarted(staying);
        assertFalse(staying.isFinishing());
    }

    @Test
    public void adsOnWithBothNetworksFailingStillStartsAfterTheDialog() {
        Admob_Key.sta = "on";
        // Every priority order is run with both finishTag values, and in each case neither network
        // delivers an ad here.
        String[] priorities = {"AM", "FB"};
        for (String priority : priorities) {
            for (boolean finishTag : new boolean[]{true, false}) {
                Admob_Key.Pri = priority;
                Activity activity = show(finishTag);

                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog instanceof CustomDialog);
                assertTrue(dialog.isShowing());
                assertEquals("Showing Ad...", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
                // Nothing starts while the dialog is up; the start waits on the ad load callbacks.
                assertNull(shadowOf(activity).peekNextStartedActivity());

                // Idling the main looper runs the queued load callbacks, which dismiss the dialog
                // and then start the intent.
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(dialog.isShowing());
                assertStarted(activity);
                assertEquals(finishTag, activity.isFinishing());
            }
        }
    }

    @Test
    public void bothCountsAtOrPastTheLimitStartAtOnce() {
        Admob_Key.sta = "on";
        Admob_Key.Pri = "FB";
        // A count equal to the limit counts as used up: 3 of 3 on both networks skips both, so no
        // dialog is shown.
        Admob_Key.TOTAL_AM_AD_DISPLAY = 3;
        Admob_Key.TOTAL_FB_AD_DISPLAY = 3;

        Activity activity = show(true);

        assertStarted(activity);
        assertTrue(activity.isFinishing());

        // A fallback ad can push a count past the limit; that network stays skipped.
        Admob_Key.Pri = "AM";
        Admob_Key.TOTAL_FB_AD_DISPLAY = 4;
        // AM is still at 3 of 3 and FB is at 4, so both are skipped and the start is immediate,
        // even though finishTag is false.
        assertStarted(show(false));
    }
}
