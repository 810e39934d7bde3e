/*
 * Robolectric tests of FavouriteActivity, the screen that lists the files in Glob.myFavDir. Before
 * each test the folder is emptied and given photo.jpg and clip.mp4, so every test starts from two
 * rows. Each test builds the activity with setup() and finds rows by their title text through
 * row(). It then checks what a row shows, what a click starts, how the removal dialog acts and how
 * the toolbar closes the screen. The folder on disk is state shared with the activity, so the
 * counts rely on setUp clearing it.
 */
package fileexplorer.filemanager.file.explorer.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Key;
import fileexplorer.filemanager.file.explorer.Glob;
import fileexplorer.filemanager.file.explorer.R;
import fileexplorer.filemanager.file.explorer.viewimage.ViewImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {

    private File photo;
    private File clip;

    @Before
    public void setUp() throws IOException {
        Admob_Key.sta = "off";
        // listFiles gives null while the folder does not exist yet, as on a first run, so the loop
        // guards against it; removing files left by earlier tests keeps the count at two.
        File[] left = Glob.myFavDir.listFiles();
        for (int i = 0; left != null && i < left.length; i++) {
            left[i].delete();
        }
        photo = write("photo.jpg");
        clip = write("clip.mp4");
    }

    /**
     * Creates the folder if needed and writes three bytes, which the list shows as "3 B"; a file
     * of the same name is overwritten.
     */
    private static File write(String name) throws IOException {
        Glob.myFavDir.mkdirs();
        File file = new File(Glob.myFavDir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private static View row(FavouriteActivity activity, File file) {
        RecyclerView list = activity.findViewById(R.id.rv_favourite);
        // A RecyclerView binds rows only once it is laid out, so it is measured and laid out in a
        // 1080 by 1920 box before its children are searched; a row outside that box would not be
        // found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(android.R.id.title)).getText().toString().equals(file.getName())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + file.getName());
    }

    private static int count(FavouriteActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_favourite)).getAdapter().getItemCount();
    }

    @Test
    public void listsTheFolderAndReloadsOnResume() throws IOException {
        ActivityController<FavouriteActivity> controller = Robolectric.buildActivity(FavouriteActivity.class).setup();
        FavouriteActivity activity = controller.get();

        assertEquals(2, count(activity));
        // The .jpg row hides icon_mime and the .mp4 row shows it, so the icon is chosen by file
        // type.
        assertEquals(View.GONE, row(activity, photo).findViewById(R.id.icon_mime).getVisibility());
        assertEquals(View.VISIBLE, row(activity, clip).findViewById(R.id.icon_mime).getVisibility());
        assertEquals("3 B", ((TextView) row(activity, clip).findViewById(R.id.size)).getText().toString());

        // A file added after the list was built appears only after pause and resume, so the count
        // going from 2 to 3 shows that the folder is read again on resume.
        write("other.png");
        controller.pause().resume();
        assertEquals(3, count(activity));
    }

    @Test
    public void rowOpensTheViewerAsImageOrVideo() {
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();

        row(activity, photo).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later call sees the clip's
        // click and not this one.
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), image.getStringExtra("imageUri"));
        assertEquals("image", image.getStringExtra("mimeType"));
        assertEquals("photo.jpg", image.getStringExtra("displayName"));
        assertEquals(photo.lastModified(), image.getLongExtra("lastModified", 0));
        assertTrue(image.getBooleanExtra("fromFavourite", false));

        row(activity, clip).performClick();
        assertEquals("video", shadowOf(activity).getNextStartedActivity().getStringExtra("mimeType"));
    }

    @Test
    public void likeButtonRemovesTheFileOnlyOnYes() {
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();

        row(activity, clip).findViewById(R.id.button_like).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to remove from favourite?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the click posted before the checks, so a late
        // removal cannot slip past them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clip.exists());
        assertEquals(2, count(activity));

        row(activity, clip).findViewById(R.id.button_like).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clip.exists());
        assertTrue(photo.exists());
        assertEquals(1, count(activity));
        // row() throws if the photo's row went missing when the list changed.
        row(activity, photo);
    }

    @Test
    public void toolbarBackCloses() {
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button has no id, so it is found by its content description; adding
            // "" turns a missing description into the text "null", so such views are skipped
            // instead of throwing.
            if ("Back".contentEquals(toolbar.getChildAt(i).getContentDescription() + "")) {
                toolbar.getChildAt(i).performClick();
            }
        }

        assertTrue(activity.isFinishing());
    }
}
