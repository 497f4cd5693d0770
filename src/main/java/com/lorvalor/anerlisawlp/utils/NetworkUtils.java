/*
 * Builds and caches a Retrofit client for ApiEndpoints with RxJava call adapters and Gson
 * conversion, and checks whether the device has a connected network.
 */
package com.lorvalor.anerlisawlp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the backend. The system property "api.base.url" points it at another
 * backend, such as the stand-in on this machine.
 */
public class NetworkUtils {

    private static ApiEndpoints instance;
    private static String instanceUrl;

    public static String getBaseUrl() {
        return System.getProperty("api.base.url", "https://shop-backend.example/store/api/");
    }

    /**
     * Synchronized so two threads cannot both see a stale cache and build separate clients.
     */
    public static synchronized ApiEndpoints getInstance() {
        String url = getBaseUrl();
        // The client is rebuilt when api.base.url has changed since the cached build, so setting
        // the property at runtime takes effect on the next call.
        if (instance == null || !url.equals(instanceUrl)) {
            instance = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiEndpoints.class);
            instanceUrl = url;
        }
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
