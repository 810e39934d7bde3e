/*
 * Holds one string constant whose value is the same text as its name.
 */
package fileexplorer.filemanager.file.explorer.retrofit;

public class Constant {

    public static final String OFFLINE_ADSID = "OFFLINE_ADSID";
}
