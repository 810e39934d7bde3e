/*
 * A list of strings that saves itself to SharedPreferences under the key "white_list" and reads
 * itself back from there. save joins every entry with a trailing "/", so ["a","b"] is stored as
 * "a/b/". load splits that text on "/", which drops the trailing empty piece, and adds the entries
 * to whatever the list already holds. It returns null when nothing is stored. An entry that itself
 * contains "/" comes back as several entries.
 */
package fileexplorer.filemanager.file.explorer.MemoryBooster;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MSaveList extends ArrayList<String> {
    private SharedPreferences share = null;

    public MSaveList(SharedPreferences shareP) {
        share = shareP;
    }

    public void save() {
        String str = "";
        for (int i = 0; i < size(); i++) {
            str += get(i) + "/";
        }
        Log.i("AAA", "save:" + str);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("white_list", str);
        editor.commit();
    }

    public List<String> load() {
        String str = share.getString("white_list", "");
        if (str.equals("")) {
            return null;
        }
        String[] info = str.split("/");
        Log.i("AAA", "load:" + str);
        for (int i = 0; i < info.length; i++) {
            add(info[i]);
        }

        return this;
    }

}
