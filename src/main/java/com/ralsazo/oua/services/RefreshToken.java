package com.ralsazo.oua.services;

import android.app.Activity;
import android.os.Looper;

import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Trades the stored refresh token for a new access token at AppConstants.REFRESH_TOKEN and stores
 * the returned access and refresh tokens as the OTP login does. generateToken waits for the
 * answer; called on the main thread, the request runs on a worker thread while the caller waits.
 */
public class RefreshToken {
    private static final String TAG = RefreshToken.class.getName();

    private final Activity activity;
    private final AppSharedPreferences preferences;
    /**
     * Written only on success and not reset between calls: a later failed call on the same object
     * returns the earlier token.
     */
    private String accessToken = null;

    public RefreshToken(Activity activity) {
        this.activity = activity;
        this.preferences = new AppSharedPreferences(activity);
    }

    /**
     * Returns the new access token, or null when there is no refresh token, the server refuses
     * it or it cannot be reached.
     */
    public String generateToken() {
        if (preferences.getRefreshToken() == null) {
            return null;
        }
        // Network access on the main thread throws, so the request moves to a worker. The main
        // thread blocks until the answer comes or the client times out.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread worker = new Thread(this::requestToken);
            worker.start();
            try {
                // join also makes the worker's write to accessToken visible on this thread.
                worker.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it.
                Thread.currentThread().interrupt();
                return null;
            }
        } else {
            requestToken();
        }
        return accessToken;
    }

    private void requestToken() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", preferences.getUserName());
            jsonObject.put("refreshToken", preferences.getRefreshToken());
        } catch (JSONException e) {
            MyLog.showLogE(TAG, e.getMessage());
            return;
        }

        OkHttpClient client = Utility.getOkHttpObject();
        RequestBody body = RequestBody.create(AppConstants.JSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url(AppConstants.REFRESH_TOKEN)
                .post(body)
                .build();

        try (Response response = client.newCall(request).execute()) {
            // Only a 200 carrying a non-empty access_token replaces stored tokens; any other
            // answer leaves them as they were.
            if (response.code() == 200 && response.body() != null) {
                JSONObject result = new JSONObject(response.body().string());
                String newAccessToken = result.optString("access_token", null);
                if (newAccessToken != null && !newAccessToken.isEmpty()) {
                    preferences.setAccessToken(newAccessToken);
                    // The stored refresh token is replaced only when the answer carries one;
                    // otherwise the old one stays in use.
                    if (result.has("refresh_token")) {
                        preferences.setRefreshToken(result.optString("refresh_token", null));
                    }
                    accessToken = newAccessToken;
                }
            } else {
                MyLog.showLogE(TAG, "refresh token refused: " + response.code());
            }
        } catch (Exception e) {
            MyLog.showLogE(TAG, "refresh token failed: " + e.getMessage());
        }
    }
}
