/*
 * Lazily builds one process-wide AWS AppSync client whose OkHttp stack adds the NetworkInterceptor
 * headers and uses 200-second connect and read timeouts.
 */
package com.ralsazo.oua.services;

import android.app.Activity;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ClientFactory {

    private static volatile AWSAppSyncClient client;
    private static volatile OkHttpClient httpClient;

    /**
     * Synchronized so that concurrent first calls create only one client; the first caller's
     * Activity configures it, and later context arguments are ignored.
     */
    public static synchronized AWSAppSyncClient getInstance(Activity context) {
        if (client == null) {
            AWSConfiguration config = null;
            config = new AWSConfiguration(context);
            httpClient = new okhttp3.OkHttpClient.Builder()
                    .addInterceptor(new NetworkInterceptor(context))
                    .connectTimeout(200000, TimeUnit.MILLISECONDS)
                    .readTimeout(200000, TimeUnit.MILLISECONDS)
                    .build();

            client = AWSAppSyncClient.builder()
                    .context(context)
                    .awsConfiguration(config)
                    .okHttpClient(ClientFactory.httpClient)
                    .build();
        }

        return client;
    }

    /**
     * Returns null until getInstance has run once; it never builds a client itself.
     */
    public static synchronized AWSAppSyncClient appSyncClient(){
        return client;
    }
}
