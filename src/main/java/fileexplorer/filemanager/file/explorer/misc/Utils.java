/*
 * Stateless static helpers, each a thin wrapper over one platform call, with no shared fields
 * between them.
 */
package fileexplorer.filemanager.file.explorer.misc;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.format.DateUtils;

import java.io.File;

public class Utils {

    /**
     * A darker shade of the colour for the status bar: its brightness is cut by a fifth.
     */
    public static int getStatusBarColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the HSV value channel changes. For example, a value of 1.0 becomes 0.8, while hue,
        // saturation and the original alpha carry over.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * True on API 21 and later.
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean deleteFile(Context context, String folder, String name) {
        // name is resolved relative to folder; the result is File.delete's, so it is false when
        // nothing was removed, for example when the file is missing.
        return new File(folder, name).delete();
    }

    public static String formatTime(Context context, long time) {
        // time is in epoch milliseconds; the date, year and time of day are shown in the device's
        // locale format.
        return DateUtils.formatDateTime(context, time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }
}
