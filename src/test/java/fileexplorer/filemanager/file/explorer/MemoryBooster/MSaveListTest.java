/*
 * Round-trips MSaveList through a private SharedPreferences file named "white", checking both the
 * stored format and the case where nothing is saved.
 */
package fileexplorer.filemanager.file.explorer.MemoryBooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MSaveListTest {

    /**
     * Robolectric gives each test a fresh application, so this file starts empty in every test.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("white", Context.MODE_PRIVATE);

    @Test
    public void savedEntriesLoadBackInOrder() {
        MSaveList list = new MSaveList(prefs);
        list.add("com.example.one");
        list.add("com.example.two");
        list.save();

        // Every entry is stored followed by a slash, all under the key white_list, so two entries
        // give "one/two/".
        assertEquals("com.example.one/com.example.two/", prefs.getString("white_list", null));
        assertEquals(Arrays.asList("com.example.one", "com.example.two"), new MSaveList(prefs).load());
    }

    @Test
    public void nothingSavedLoadsNull() {
        // When the key is absent, load returns null rather than an empty list.
        assertNull(new MSaveList(prefs).load());
    }
}
