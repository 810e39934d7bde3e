/*
 * Has no layout: onCreate calls finishAffinity at once, which finishes this activity and every
 * activity below it in the task that shares its affinity.
 */
package fileexplorer.filemanager.file.explorer.backactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reached from StartActivity's exit dialog: closes every activity of the app's task.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
