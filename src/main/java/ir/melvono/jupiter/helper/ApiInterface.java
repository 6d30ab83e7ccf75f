/*
 * Declares the single endpoint: a GET of version.json under the base URL, with the reply parsed
 * into VersionModel.
 */
package ir.melvono.jupiter.helper;

import ir.melvono.jupiter.model.VersionModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {

    @GET("version.json")
    Call<VersionModel> Versions();
}
