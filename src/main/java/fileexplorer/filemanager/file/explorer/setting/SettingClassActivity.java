/*
 * Reads the user's primary colour from the default shared preferences and holds no state of its
 * own.
 */
package fileexplorer.filemanager.file.explorer.setting;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import fileexplorer.filemanager.file.explorer.R;

public class SettingClassActivity {

    /**
     * The primary colour saved under "primaryColor", else the app's colorPrimary.
     */
    public static int getPrimaryColor(Context context) {
        // The fallback colour resource is resolved on every call, even when a value is saved,
        // because getInt takes its default as an already evaluated argument.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("primaryColor", ContextCompat.getColor(context, R.color.colorPrimary));
    }
}
