/*
 * OkHttp interceptor that adds a bearer Authorization header, a GraphQL content type and an
 * x-api-key header to each request before passing it on.
 */
package com.ralsazo.oua.services;

import android.content.Context;

import com.ralsazo.oua.util.AppSharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

    private Context context;
    private AppSharedPreferences preferences;
    private String API_KEY = "YOUR_APPSYNC_API_KEY";
    private String TOKEN = null;

    public NetworkInterceptor(Context context)
    {
        this.context = context;
        this.preferences = new AppSharedPreferences(context);
        this.TOKEN = preferences.getAccessToken();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The access token is read from preferences on each request, so a token saved after this
        // interceptor was built is still sent.
        Request newReq = chain.request().newBuilder()
                .addHeader("Authorization", "Bearer "+preferences.getAccessToken())
                .addHeader("Content-Type", "application/graphql")
                .addHeader("x-api-key", API_KEY)
                .build();
        return chain.proceed(newReq);
    }
}
