/*
 * Robolectric tests of ViewImageActivity, which view() builds from an intent carrying the extras
 * FavouriteActivity sends and runs through setup(). For an image, the test checks that the name is
 * shown with the image view and that the video view is hidden. For a video, it checks that the
 * image view is hidden and that the VideoView was given the path and started.
 */
package fileexplorer.filemanager.file.explorer.viewimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import fileexplorer.filemanager.file.explorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ViewImageActivityTest {

    private static ViewImageActivity view(String path, String mimeType, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class)
                .putExtra("imageUri", path)
                .putExtra("mimeType", mimeType)
                .putExtra("displayName", name);
        // The paths need not exist: the checks look only at views and at what the shadow VideoView
        // recorded.
        return Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
    }

    @Test
    public void showsAnImageOrPlaysAVideoWithItsName() {
        ViewImageActivity image = view("/sdcard/photo.jpg", "image", "photo.jpg");
        assertEquals("photo.jpg", ((TextView) image.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.video_view).getVisibility());

        ViewImageActivity video = view("/sdcard/clip.mp4", "video", "clip.mp4");
        VideoView videoView = video.findViewById(R.id.video_view);
        assertEquals("clip.mp4", ((TextView) video.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, video.findViewById(R.id.iv_image).getVisibility());
        assertEquals("/sdcard/clip.mp4", shadowOf(videoView).getVideoPath());
        // START is the state the shadow records once start() has been called on the VideoView.
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
    }
}
