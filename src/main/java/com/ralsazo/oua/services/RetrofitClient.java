package com.ralsazo.oua.services;

import android.os.Handler;
import android.os.Looper;

import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.Utility;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances for RetrofitInterface on AppConstants.BASE_URL, with Gson. Each is built on
 * first use through the app's pinned OkHttp client (200 s connect, read and write timeouts) and
 * built again when BASE_URL has changed since. The four are separate instances with the same
 * settings: getClient for most calls, getClientnew for the PDF requests, getClientBooster for the
 * retailer sales calls and getScaleClient for the multipart image uploads. Answers are handed to
 * the callers' callbacks on the main thread, as Retrofit does on Android by itself (its own check
 * for Android reads the VM name, which only a device's runtime reports).
 */
public class RetrofitClient {

    private static Retrofit retrofit = null;
    private static Retrofit retrofitNew = null;
    private static Retrofit retrofitBooster = null;
    private static Retrofit retrofitScale = null;

    /**
     * All four getters lock on the class, so two threads never build an instance at once. The
     * static fields are touched only under this lock.
     */
    public static synchronized Retrofit getClient() {
        retrofit = upToDate(retrofit);
        return retrofit;
    }

    public static synchronized Retrofit getClientnew() {
        retrofitNew = upToDate(retrofitNew);
        return retrofitNew;
    }

    public static synchronized Retrofit getClientBooster() {
        retrofitBooster = upToDate(retrofitBooster);
        return retrofitBooster;
    }

    public static synchronized Retrofit getScaleClient() {
        retrofitScale = upToDate(retrofitScale);
        return retrofitScale;
    }

    /**
     * The given instance while it still points at AppConstants.BASE_URL, else a new one that does.
     */
    private static Retrofit upToDate(Retrofit current) {
        String baseUrl = AppConstants.BASE_URL;
        // Compares text with the parsed HttpUrl form. If BASE_URL is not already in that form,
        // every call builds a new instance. Retrofit rejects a base URL whose path does not end in
        // "/".
        if (current != null && current.baseUrl().toString().equals(baseUrl)) {
            return current;
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Utility.getOkHttpObject())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
