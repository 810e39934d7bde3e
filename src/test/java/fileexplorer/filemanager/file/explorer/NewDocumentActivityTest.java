/*
 * Checks that tapping the favourites button starts FavouriteActivity and leaves the main screen
 * open underneath.
 */
package fileexplorer.filemanager.file.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Key;
import fileexplorer.filemanager.file.explorer.favourite.FavouriteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewDocumentActivityTest {

    @Test
    public void favouritesButtonOpensFavourites() {
        // With ads off, Admob_Interstitial starts the intent at once, so it can be read right
        // after the click without idling the looper.
        Admob_Key.sta = "off";
        NewDocumentActivity activity = Robolectric.buildActivity(NewDocumentActivity.class).setup().get();

        activity.findViewById(R.id.btn_favourite).performClick();

        assertEquals(FavouriteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
