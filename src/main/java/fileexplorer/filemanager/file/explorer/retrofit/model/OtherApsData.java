/*
 * Gson model for one entry of Ads.otherApsData: an int id and three strings read from the keys
 * named in each SerializedName, exposed through plain getters and setters. A missing key leaves
 * the id 0 and a string null. The id's key matches the other_app_id key in AdsData.
 */
package fileexplorer.filemanager.file.explorer.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherApsData {

    @SerializedName("other_app_id")
    @Expose
    private int otherAppId;
    @SerializedName("other_app_name")
    @Expose
    private String otherAppName;
    @SerializedName("other_app_logo")
    @Expose
    private String otherAppLogo;
    /**
     * Stored exactly as sent; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("other_app_url")
    @Expose
    private String otherAppUrl;

    public int getOtherAppId() {
        return otherAppId;
    }

    public void setOtherAppId(int otherAppId) {
        this.otherAppId = otherAppId;
    }

    public String getOtherAppName() {
        return otherAppName;
    }

    public void setOtherAppName(String otherAppName) {
        this.otherAppName = otherAppName;
    }

    public String getOtherAppLogo() {
        return otherAppLogo;
    }

    public void setOtherAppLogo(String otherAppLogo) {
        this.otherAppLogo = otherAppLogo;
    }

    public String getOtherAppUrl() {
        return otherAppUrl;
    }

    public void setOtherAppUrl(String otherAppUrl) {
        this.otherAppUrl = otherAppUrl;
    }

}
