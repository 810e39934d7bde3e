/*
 * Tests StartActivity's buttons, exit dialog, not-on-store dialog and permission result handling
 * under Robolectric. setUp rebuilds Prefs the way SplashActivity does, clears it, and sets
 * Admob_Key to ads off and the app on the store. start() builds the activity and discards its
 * permission request, so each test sees only the starts its own clicks cause. Each
 * getNextStartedActivity call pops one start in order.
 */
package fileexplorer.filemanager.file.explorer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Key;
import fileexplorer.filemanager.file.explorer.Glob;
import fileexplorer.filemanager.file.explorer.NewDocumentActivity;
import fileexplorer.filemanager.file.explorer.R;
import fileexplorer.filemanager.file.explorer.backactivity.ExitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        // SplashActivity builds Prefs before it opens this screen.
        new Prefs.Builder()
                .setContext(RuntimeEnvironment.getApplication())
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(RuntimeEnvironment.getApplication().getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // Clearing keeps any OFFLINE_ADSID written by an earlier test from reaching the next one.
        Prefs.clear();
        // With ads off, the start button opens the main screen without an ad dialog.
        Admob_Key.sta = "off";
        // "yes" keeps the other-app dialog away, except in the test that sets "no".
        Admob_Key.is_available_on_store = "yes";
    }

    private StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)).setup().get();
        // The permission request is the first activity it starts.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void startButtonOpensTheMainScreenAndFinishes() {
        StartActivity activity = start();

        activity.findViewById(R.id.iv_start).performClick();

        assertEquals(NewDocumentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The start screen finishes, unlike the main screen, which stays beneath the favourites.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLinkAndRateViewsIt() {
        StartActivity activity = start();

        activity.findViewById(R.id.btn_share).performClick();
        // Share goes through a chooser, and the actual share intent travels as its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the app name, the literal " Download From :" and the store link, with no
        // space after the colon.
        assertEquals(Glob.app_name + " Download From :" + Glob.app_link, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.btn_rate).performClick();
        // The chooser was already popped, so this reads the rate intent.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Glob.app_link, rate.getDataString());
    }

    @Test
    public void backAsksBeforeExitNoStaysYesOpensExit() {
        StartActivity activity = start();

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
        // No dismisses the dialog and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the queued dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes starts ExitActivity; StartActivity is not finished here itself, because
        // ExitActivity's finishAffinity closes the task.
        assertEquals(ExitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appNotOnStoreShowsTheOtherAppDialog() {
        // The cached configuration holds one other app, at index 0 of otherApsData.
        Prefs.putString("OFFLINE_ADSID", "{\"adsData\":[],\"otherApsData\":[{\"other_app_name\":\"Other\","
                + "\"other_app_logo\":\"https://example.com/logo.png\",\"other_app_url\":\"market://details?id=other\"}]}");
        Admob_Key.is_available_on_store = "no";
        // 0 selects that first and only entry.
        Admob_Key.other_app_id = 0;
        StartActivity activity = start();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so the user must act on it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Other", ((TextView) dialog.findViewById(R.id.tv_appName)).getText().toString());

        dialog.findViewById(R.id.tv_download).performClick();
        // Download passes the other app's URL as the data of the intent it starts.
        assertEquals("market://details?id=other", shadowOf(activity).getNextStartedActivity().getDataString());

        // With no store app to open the link, a toast says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.tv_download).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksForStorageAndCameraAndReportsTheResult() {
        StartActivity activity = start();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Storage and camera are asked for together in one request, with the code from Admob_Key.
        assertEquals(Admob_Key.PERMISSION_REQUEST_CODE, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[1]);

        // The result is fed in directly with code 300. With camera denied, one denial out of two
        // gives the denial message.
        activity.onRequestPermissionsResult(300, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied, You cannot access all functionality of application.", snackbarText(activity));

        // A fresh activity gives a clean snackbar for the case where both are granted.
        activity = start();
        activity.onRequestPermissionsResult(300, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted, Now you can access storage data and camera.", snackbarText(activity));
    }

    private static String snackbarText(StartActivity activity) {
        // Idling lets the Snackbar's view be added before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }
}
