package fileexplorer.filemanager.file.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import adsconfig.AdsConfigServer;

import com.pixplicity.easyprefs.library.Prefs;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Key;
import fileexplorer.filemanager.file.explorer.activity.SplashActivity;
import fileexplorer.filemanager.file.explorer.activity.StartActivity;
import fileexplorer.filemanager.file.explorer.retrofit.Const;

import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn test -Dtest=LaunchApp): serves stubs/server/ads-config.json at
 * Const.BASE_URL, starts the app from its launcher under Robolectric and prints what it does.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        AdsConfigServer server = new AdsConfigServer(URI.create(Const.BASE_URL).getPort(),
                Paths.get("stubs/server/ads-config.json"));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            System.out.println("Started " + splash.getLocalClassName() + ", fetching " + Const.BASE_URL + "exec");

            Intent next = null;
            for (int i = 0; i < 100 && (next = shadowOf(splash).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertNotNull("the splash opened no screen", next);
            System.out.println("Cached OFFLINE_ADSID: " + Prefs.getString("OFFLINE_ADSID", ""));
            System.out.println("Admob_Key: sta=" + Admob_Key.sta + ", Pri=" + Admob_Key.Pri
                    + ", ADMOB_INTERSTITIAL_ID=" + Admob_Key.ADMOB_INTERSTITIAL_ID);

            assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(StartActivity.class, next).setup();
            System.out.println("Opened " + next.getComponent().getShortClassName());
        } finally {
            server.stop();
        }
    }
}
