/*
 * Reads all of its input from the launching intent once, in onCreate, and uses one of two views
 * for the file while hiding the other.
 */
package fileexplorer.filemanager.file.explorer.viewimage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import fileexplorer.filemanager.file.explorer.R;

/**
 * Shows the file named by the "imageUri" extra: as an image when "mimeType" is "image", else it
 * plays it as a video. "displayName" is shown above it.
 */
public class ViewImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);

        // The same path string goes unchanged to either Glide or VideoView.
        String path = getIntent().getStringExtra("imageUri");
        TextView tv_name = findViewById(R.id.tv_name);
        ImageView iv_image = findViewById(R.id.iv_image);
        VideoView video_view = findViewById(R.id.video_view);

        tv_name.setText(getIntent().getStringExtra("displayName"));

        // Comparing from the constant means a missing mimeType falls to the video branch instead
        // of throwing.
        if ("image".equals(getIntent().getStringExtra("mimeType"))) {
            video_view.setVisibility(View.GONE);
            // Glide loads off the main thread and ties the request to this activity's lifecycle,
            // so the load is dropped if the activity is destroyed first.
            Glide.with(this).load(path).into(iv_image);
        } else {
            iv_image.setVisibility(View.GONE);
            video_view.setVideoPath(path);
            // Playback begins immediately; no media controller is attached here.
            video_view.start();
        }
    }
}
