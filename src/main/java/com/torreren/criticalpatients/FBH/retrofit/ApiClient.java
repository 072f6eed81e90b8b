/*
 * Builds one Retrofit instance on the first getClient call and returns that same object
 * afterwards, wired to the shared OkHttpClient and Gson conversion.
 */
package com.torreren.criticalpatients.FBH.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Retrofit rejects a base URL without a trailing "/", and RetroInterface paths resolve against
     * it.
     */
    public static final String BASE_URL = "https://clinic-portal.example/dasuiauysdaisdaosidaid121245321_23232$$$$/index.php/admin/DOC_WEBSER/";
    public static Retrofit retrofit = null;

    /**
     * Allows up to 100 seconds to connect and 100 seconds per read.
     */
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .build();

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
    public static String Apikey="YOUR_API_KEY";
}
