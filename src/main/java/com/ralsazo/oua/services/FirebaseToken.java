/*
 * Registers the device's FCM token with the app server. sendToken posts the saved user name and
 * the token as JSON to AppConstants.FIREBASE_TOKEN, with the saved access token as a bearer
 * Authorization header. The call runs asynchronously on the client from Utility, and only an HTTP
 * 200 reply marks the token as sent in preferences.
 */
package com.ralsazo.oua.services;

import android.content.Context;

import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseToken {
    private static final String TAG = FirebaseToken.class.getName();

    private String output = null;
    /**
     * Static, so every instance shares it and each constructor call replaces it; the response
     * callback uses whichever helper is current when it runs.
     */
    private static AppSharedPreferences preferences;
    private Context context;

    public FirebaseToken(Context context){
        this.context = context;
        preferences = new AppSharedPreferences(context);
    }

    /**
     * synchronized covers only building and enqueueing the request; the callback runs later on an
     * OkHttp thread, outside that lock. A JSONException while filling the body is logged, and the
     * request is still sent with whatever fields were set.
     */
    public synchronized void sendToken(String t){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName",preferences.getUserName());
            jsonObject.put("deviceFcmToken",t);
        } catch (JSONException e) {
            MyLog.showLogE("error",e.getMessage());
        }

        OkHttpClient client =  Utility.getOkHttpObject();


        RequestBody body = RequestBody.create(AppConstants.JSON, jsonObject.toString());

        Request request = new Request.Builder()
                .url(AppConstants.FIREBASE_TOKEN)
                .addHeader("Authorization", "Bearer "+preferences.getAccessToken())
                .post(body)
                .build();


        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-200 replies, like network failures, leave the sent flag false.
                if(response.code() == 200)
                {
                    output = response.body().string();

                    if(preferences != null)
                        preferences.setFirebasetokenSent(true);

                    response.body().close();

                    MyLog.showLogE(TAG, "send token");
                }
            }


        });
    }
}
