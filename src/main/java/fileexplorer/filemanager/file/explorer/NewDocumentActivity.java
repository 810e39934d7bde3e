/*
 * Inflates activity_new_document and wires btn_favourite to FavouriteActivity through
 * Admob_Interstitial, which may show an interstitial and starts the intent itself. This activity
 * never calls startActivity directly.
 */
package fileexplorer.filemanager.file.explorer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Interstitial;
import fileexplorer.filemanager.file.explorer.favourite.FavouriteActivity;

/**
 * The main screen that StartActivity leads to. It opens the favourites.
 */
public class NewDocumentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_document);

        findViewById(R.id.btn_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is only built here; Admob_Interstitial starts it, either at once when
                // ads are off or after its loading dialog closes.
                Intent intent = new Intent(NewDocumentActivity.this, FavouriteActivity.class);
                overridePendingTransition(R.anim.start_fullscreen, R.anim.tooltip_enter);
                // This screen stays, so back from the favourites returns here.
                new Admob_Interstitial(NewDocumentActivity.this).Show_With_Intent(intent, false);
            }
        });
    }
}
