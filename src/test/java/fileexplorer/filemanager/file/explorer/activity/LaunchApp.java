/*
 * A runnable launch that mostly prints what happens. It serves the stub configuration on
 * Const.BASE_URL's port, runs the splash flow through SplashActivityTest.launch, and prints the
 * cached configuration and the Admob_Key values it produced. Then it opens StartActivity the way
 * the splash would.
 */
package fileexplorer.filemanager.file.explorer.activity;

import android.content.Intent;

import adsconfig.AdsConfigServer;

import com.pixplicity.easyprefs.library.Prefs;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Key;
import fileexplorer.filemanager.file.explorer.retrofit.Const;

import java.net.URI;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn test -Dtest=LaunchApp): serves stubs/server/ads-config.json at
 * Const.BASE_URL, starts the app from its launcher under Robolectric and prints what it does.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Only the port is taken from BASE_URL, and the server must be up before the splash makes
        // its request.
        AdsConfigServer server = new AdsConfigServer(URI.create(Const.BASE_URL).getPort(),
                Paths.get("stubs/server/ads-config.json"));
        try {
            System.out.println("Starting SplashActivity, fetching " + Const.BASE_URL + "exec");
            // launch polls until the splash starts StartActivity and fails the run if that never
            // happens.
            SplashActivity splash = SplashActivityTest.launch();
            System.out.println("Cached OFFLINE_ADSID: " + Prefs.getString("OFFLINE_ADSID", ""));
            System.out.println("Admob_Key: sta=" + Admob_Key.sta + ", Pri=" + Admob_Key.Pri
                    + ", ADMOB_INTERSTITIAL_ID=" + Admob_Key.ADMOB_INTERSTITIAL_ID);

            // The intent uses the splash as its context, as if the splash had started this screen
            // itself.
            Robolectric.buildActivity(StartActivity.class, new Intent(splash, StartActivity.class)).setup();
            System.out.println("Opened StartActivity");
        } finally {
            // Runs even when launch fails, so the port is freed for the next run.
            server.stop();
        }
    }
}
