/*
 * Shows the files found in the favourites folder as a list, and rebuilds that list on every resume
 * so that changes made elsewhere, such as in the viewer, appear on return. onCreate sets up the
 * full-screen window, the banner and the toolbar colours. setFavouriteData lists the folder and
 * passes the same ArrayList to a FavouriteAdapter, whose callbacks either ask to remove a file or
 * open it in ViewImageActivity. Removal edits that shared list in place and then tells the adapter
 * to redraw.
 */
package fileexplorer.filemanager.file.explorer.favourite;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Native;
import fileexplorer.filemanager.file.explorer.Glob;
import fileexplorer.filemanager.file.explorer.R;
import fileexplorer.filemanager.file.explorer.misc.Utils;
import fileexplorer.filemanager.file.explorer.setting.SettingClassActivity;
import fileexplorer.filemanager.file.explorer.viewimage.ViewImageActivity;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

public class FavouriteActivity extends AppCompatActivity {

    private FavouriteAdapter favouriteAdapter;
    /**
     * The adapter holds this same list object, so removing an entry here and calling
     * notifyDataSetChanged is enough to update the rows; each resume replaces it with a new list.
     */
    private ArrayList<File> myFavouriteFile;
    private RecyclerView rv_favourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because the
        // platform rejects a feature request made after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        ViewGroup ban = findViewById(R.id.ban);

        // The banner loads into the ban container found just above, so the layout must provide
        // that view.
        new Admob_Native(FavouriteActivity.this).Adaptive_Banner(ban);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Favourite Media");
        toolbar.setBackgroundColor(SettingClassActivity.getPrimaryColor(this));

        // The status bar gets a colour that Utils.getStatusBarColor derives from the toolbar's
        // primary colour; it is applied only from Lollipop on, where setStatusBarColor exists.
        int color = SettingClassActivity.getPrimaryColor(FavouriteActivity.this);
        int statusColor = Utils.getStatusBarColor(color);

        if (Utils.hasLollipop())
            getWindow().setStatusBarColor(statusColor);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listing runs here rather than in onCreate, so that returning from the viewer or any
        // other screen reads the folder again.
        setFavouriteData();
    }

    private void setFavouriteData() {
        // Entries stay in the order listFiles returns them; no sorting is applied.
        File[] files = Glob.myFavDir.listFiles();

        myFavouriteFile = new ArrayList<>();
        // listFiles() returns null when the folder is missing or unreadable
        if (files != null) {
            myFavouriteFile.addAll(Arrays.asList(files));
        }

        for (int i = 0; i < myFavouriteFile.size(); i++) {
            Log.d("Files", "FileName:" + myFavouriteFile.get(i).getName());
        }

        rv_favourite = findViewById(R.id.rv_favourite);
        LinearLayoutManager verticalManager = new LinearLayoutManager(this);
        rv_favourite.setLayoutManager(verticalManager);
        // A new adapter is built on each resume, so the positions passed to these callbacks index
        // into the list built just above.
        favouriteAdapter = new FavouriteAdapter(this, myFavouriteFile, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                removeFromFavourite(position);
            }

            @Override
            public void onItemViewClick(View view, final int position) {

                // Open the selected file in the viewer
                String mimeType;
                // The type is guessed only from the file name's extension, and anything not
                // recognised as an image is sent as video; for example photo.png gives image/png
                // and opens as an image, while a name with an unknown extension gives null and
                // opens as video.
                if (isImageFile(myFavouriteFile.get(position).getAbsolutePath())) {
                    mimeType = "image";
                } else {
                    mimeType = "video";
                }

                Intent showImage = new Intent(getApplicationContext(), ViewImageActivity.class);
                showImage.putExtra("imageUri", myFavouriteFile.get(position).getAbsolutePath());
                showImage.putExtra("mimeType", mimeType);
                showImage.putExtra("displayName", myFavouriteFile.get(position).getName());
                showImage.putExtra("lastModified", myFavouriteFile.get(position).lastModified());
                showImage.putExtra("fromFavourite", true);
                // fromFavourite tells the viewer it was opened from this list, and 8888 is the
                // request code; onResume reloads the folder when this screen comes back.
                startActivityForResult(showImage, 8888);
            }

            // A long press on a row does nothing here.
            @Override
            public void onItemLongClick(View view, final int position) {

            }
        });

        rv_favourite.setAdapter(favouriteAdapter);

    }

    /**
     * position is the list index from the clicked row. Its file is taken when the dialog opens, so
     * Yes removes that file even if the list has changed since.
     */
    private void removeFromFavourite(final int position) {
        final File file = myFavouriteFile.get(position);
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder = new AlertDialog.Builder(new ContextThemeWrapper(FavouriteActivity.this, R.style.Alert_Dialog));
        } else {
            builder = new AlertDialog.Builder(new ContextThemeWrapper(FavouriteActivity.this, R.style.Alert_Dialog));
        }
        builder.setMessage("Do you want to remove from favourite?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The file is located by the favourites folder path plus its name, then
                        // dropped from the list by object equality rather than by index, so a
                        // shifted position cannot remove the wrong entry.
                        Utils.deleteFile(getApplicationContext(), Glob.myFavDir.getAbsolutePath(), file.getName());
                        myFavouriteFile.remove(file);
                        favouriteAdapter.notifyDataSetChanged();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.create();
        builder.show();
    }

    /**
     * Returns false when the extension is unknown, because guessContentTypeFromName returns null
     * in that case.
     */
    public Boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("image");
    }
}
