/*
 * Static, mutable app-wide values; myFavDir is computed once, when the class loads, from app_name
 * as it is at that moment.
 */
package fileexplorer.filemanager.file.explorer;

import android.os.Environment;

import java.io.File;

/**
 * App-wide values: the name and store page used by share and rate, and the folder that holds the
 * favourite files.
 */
public class Glob {

    public static String app_name = "File Explorer";

    public static String app_link = "https://play.google.com/store/apps/details?id=fileexplorer.filemanager.file.explorer";

    /**
     * Sits at <external storage root>/<app_name>/Favourite; changing app_name later does not move
     * it.
     */
    public static File myFavDir = new File(Environment.getExternalStorageDirectory(), app_name + "/Favourite");
}
