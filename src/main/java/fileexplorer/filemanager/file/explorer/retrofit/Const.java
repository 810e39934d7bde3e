package fileexplorer.filemanager.file.explorer.retrofit;

public interface Const {
    /**
     * Must end with "/"; otherwise Retrofit.Builder.baseUrl throws IllegalArgumentException.
     */
    public static final String BASE_URL = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/";
}
