/*
 * Builds a new Retrofit instance on every getService call, using Const.BASE_URL as the base and
 * Gson to convert bodies, and returns the AdsRetrofitService proxy it creates.
 */
package fileexplorer.filemanager.file.explorer.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdsRetrofitClient {
    public static AdsRetrofitService getService() {
        Retrofit retrofit =new Retrofit.Builder()
                .baseUrl(Const.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(AdsRetrofitService.class);
    }
}
