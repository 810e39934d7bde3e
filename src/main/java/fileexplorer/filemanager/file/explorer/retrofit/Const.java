package fileexplorer.filemanager.file.explorer.retrofit;

public interface Const {
    /**
     * Must end with "/"; otherwise Retrofit.Builder.baseUrl throws IllegalArgumentException. The
     * system property "ads.base.url" points it at another server, such as one on this machine.
     */
    public static final String BASE_URL = System.getProperty("ads.base.url", "https://script.google.com/macros/s/YOUR_SCRIPT_ID/");
}
