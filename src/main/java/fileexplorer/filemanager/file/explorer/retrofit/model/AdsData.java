/*
 * Gson model for one entry of Ads.adsData, with one field per JSON key named in each
 * SerializedName and plain getters and setters between them. Most fields are strings, so a JSON
 * boolean or number under those keys arrives as text; for example, true becomes "true". With the
 * plain Gson that GsonConverterFactory.create() supplies, Expose changes nothing, and every field
 * is read whether or not it carries the annotation.
 */
package fileexplorer.filemanager.file.explorer.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsData {

    /**
     * A missing key leaves 0. A number with a fraction, such as 2.5, or non-numeric text makes
     * Gson fail the parse of the whole response.
     */
    @SerializedName("app_id")
    @Expose
    private int appId;
    /**
     * Text, not boolean: a JSON true is stored as "true" and a number 1 as "1", so comparisons
     * must use the string form.
     */
    @SerializedName("ads_show_flag")
    @Expose
    private String adsShowFlag;
    /**
     * Stored exactly as Gson reads it; nothing in this class checks which values are allowed.
     */
    @SerializedName("am_fb_priority")
    @Expose
    private String amFbPriority;
    /**
     * A missing key and an explicit 0 both end up as 0, so the two cannot be told apart here.
     */
    @SerializedName("ads_limit")
    @Expose
    private int adsLimit;
    /**
     * Each string field from here down to fbBanner stays null when its key is missing from the
     * JSON entry.
     */
    @SerializedName("am_app_id")
    @Expose
    private String amAppId;
    @SerializedName("am_interstitial")
    @Expose
    private String amInterstitial;
    @SerializedName("am_openbeta")
    @Expose
    private String amOpenbeta;
    @SerializedName("am_native_advanced")
    @Expose
    private String amNativeAdvanced;
    @SerializedName("am_banner")
    @Expose
    private String amBanner;
    @SerializedName("am_medium_rectangle")
    @Expose
    private String amMediumRectangle;
    @SerializedName("am_reward_video")
    @Expose
    private String amRewardVideo;
    @SerializedName("fb_appid")
    @Expose
    private String fbAppid;
    @SerializedName("fb_interstitial")
    @Expose
    private String fbInterstitial;
    @SerializedName("fb_native")
    @Expose
    private String fbNative;
    @SerializedName("fb_native_banner")
    @Expose
    private String fbNativeBanner;
    @SerializedName("fb_medium_rectangle")
    @Expose
    private String fbMediumRectangle;
    @SerializedName("fb_reward_video")
    @Expose
    private String fbRewardVideo;
    @SerializedName("fb_banner")
    @Expose
    private String fbBanner;
    /**
     * Arrives as text, not boolean. A JSON false becomes "false", which is non-null and non-empty,
     * so a null check alone does not reveal the flag.
     */
    @SerializedName("is_available_on_store")
    @Expose
    private String isAvailableOnStore;
    /**
     * Uses the same JSON key, other_app_id, as OtherApsData.otherAppId; a missing key leaves 0.
     */
    @SerializedName("other_app_id")
    @Expose
    private int otherAppId;

    /**
     * Getters return the stored value or reference directly and setters overwrite it. None of them
     * validates, so a setter may store null in any string field.
     */
    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAdsShowFlag() {
        return adsShowFlag;
    }

    public void setAdsShowFlag(String adsShowFlag) {
        this.adsShowFlag = adsShowFlag;
    }

    public String getAmFbPriority() {
        return amFbPriority;
    }

    public void setAmFbPriority(String amFbPriority) {
        this.amFbPriority = amFbPriority;
    }

    public int getAdsLimit() {
        return adsLimit;
    }

    public void setAdsLimit(int adsLimit) {
        this.adsLimit = adsLimit;
    }

    public String getAmAppId() {
        return amAppId;
    }

    public void setAmAppId(String amAppId) {
        this.amAppId = amAppId;
    }

    public String getAmInterstitial() {
        return amInterstitial;
    }

    public void setAmInterstitial(String amInterstitial) {
        this.amInterstitial = amInterstitial;
    }

    public String getAmOpenbeta() {
        return amOpenbeta;
    }

    public void setAmOpenbeta(String amOpenbeta) {
        this.amOpenbeta = amOpenbeta;
    }

    public String getAmNativeAdvanced() {
        return amNativeAdvanced;
    }

    public void setAmNativeAdvanced(String amNativeAdvanced) {
        this.amNativeAdvanced = amNativeAdvanced;
    }

    public String getAmBanner() {
        return amBanner;
    }

    public void setAmBanner(String amBanner) {
        this.amBanner = amBanner;
    }

    public String getAmMediumRectangle() {
        return amMediumRectangle;
    }

    public void setAmMediumRectangle(String amMediumRectangle) {
        this.amMediumRectangle = amMediumRectangle;
    }

    public String getAmRewardVideo() {
        return amRewardVideo;
    }

    public void setAmRewardVideo(String amRewardVideo) {
        this.amRewardVideo = amRewardVideo;
    }

    public String getFbAppid() {
        return fbAppid;
    }

    public void setFbAppid(String fbAppid) {
        this.fbAppid = fbAppid;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public void setFbInterstitial(String fbInterstitial) {
        this.fbInterstitial = fbInterstitial;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public void setFbNativeBanner(String fbNativeBanner) {
        this.fbNativeBanner = fbNativeBanner;
    }

    public String getFbMediumRectangle() {
        return fbMediumRectangle;
    }

    public void setFbMediumRectangle(String fbMediumRectangle) {
        this.fbMediumRectangle = fbMediumRectangle;
    }

    public String getFbRewardVideo() {
        return fbRewardVideo;
    }

    public void setFbRewardVideo(String fbRewardVideo) {
        this.fbRewardVideo = fbRewardVideo;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getIsAvailableOnStore() {
        return isAvailableOnStore;
    }

    public void setIsAvailableOnStore(String isAvailableOnStore) {
        this.isAvailableOnStore = isAvailableOnStore;
    }

    public int getOtherAppId() {
        return otherAppId;
    }

    public void setOtherAppId(int otherAppId) {
        this.otherAppId = otherAppId;
    }

}
