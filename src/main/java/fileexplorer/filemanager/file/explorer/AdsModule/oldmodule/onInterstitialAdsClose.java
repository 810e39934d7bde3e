/*
 * Called when an ad closes or is skipped, so the caller can resume.
 */
package fileexplorer.filemanager.file.explorer.AdsModule.oldmodule;

public interface onInterstitialAdsClose {
    public void onAdsClose();

}
