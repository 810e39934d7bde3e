/*
 * Declares one GET call to "exec", resolved relative to the base URL, whose JSON body Gson maps to
 * Ads.
 */
package fileexplorer.filemanager.file.explorer.retrofit;

import fileexplorer.filemanager.file.explorer.retrofit.model.Ads;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdsRetrofitService {
    @GET("exec")
    Call<Ads> doGetAdsIdList();

}
