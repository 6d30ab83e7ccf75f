/*
 * Builds one Retrofit client on the base_url string resource with a Gson converter, and Get
 * returns an ApiInterface whose calls use that client.
 */
package ir.melvono.jupiter.helper;

import android.content.Context;

import ir.melvono.jupiter.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the base_url setting, reading JSON with Gson.
 */
public class RetrofitHelper {

    private final Retrofit retrofit;

    public RetrofitHelper(Context context) {
        // Retrofit.Builder throws if base_url lacks a trailing slash. version.json is then
        // resolved relative to it.
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public ApiInterface Get() {
        return retrofit.create(ApiInterface.class);
    }
}
