/*
 * Gson model for the whole exec response: two lists filled from the JSON keys adsData and
 * otherApsData. A missing or null key leaves its list null, so callers must check before
 * iterating. The setters replace the list reference and do not copy it.
 */
package fileexplorer.filemanager.file.explorer.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Ads {

    @SerializedName("adsData")
    @Expose
    private ArrayList<AdsData> adsData = null;
    @SerializedName("otherApsData")
    @Expose
    private ArrayList<OtherApsData> otherApsData = null;

    public ArrayList<AdsData> getAdsData() {
        return adsData;
    }

    public void setAdsData(ArrayList<AdsData> adsData) {
        this.adsData = adsData;
    }

    public ArrayList<OtherApsData> getOtherApsData() {
        return otherApsData;
    }

    public void setOtherApsData(ArrayList<OtherApsData> otherApsData) {
        this.otherApsData = otherApsData;
    }

}
