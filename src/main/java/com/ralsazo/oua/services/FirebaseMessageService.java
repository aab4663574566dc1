/*
 * Receives Firebase Cloud Messaging callbacks. A new registration token is saved to preferences,
 * marked unsent and posted to the app server through FirebaseToken. In an incoming message, a
 * notification payload is rebroadcast locally with a sound only while the app is in the
 * foreground. A data payload is converted to JSON and turned into a tray notification whose tap
 * opens SplashActivity or ContainerActivity with a target page extra. The preferences field is
 * assigned at the start of each onMessageReceived call and read later by
 * handleDataMessageReceiver, so that handler depends on running after that assignment.
 */
package com.ralsazo.oua.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.NotificationListActivity;
import com.ralsazo.oua.main.SplashActivity;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseMessageService extends FirebaseMessagingService {

    private static final String TAG = FirebaseMessageService.class.getSimpleName();
    /**
     * Holds the NotificationUtils built by the latest show call; each show call replaces it.
     */
    private NotificationUtils notificationUtils;
    private AppSharedPreferences preferences;

    @Override
    public void onNewToken(String token) {
        // The token is stored first, so the false sent flag written there comes before the true
        // that a successful upload writes later.
        super.onNewToken(token);
        MyLog.showLogE("NEW_TOKEN", token);

        // Saving reg id to shared preferences
        storeRegIdInPref(token);

        // sending reg id to your server
        sendRegistrationToServer(token);
    }

    /**
     * Sends the FCM token to the app server.
     * @param token The new token.
     */
    public void sendRegistrationToServer(String token) {
        MyLog.showLogE(TAG, "sendRegistrationToServer: " + token);

        // FirebaseToken enqueues the POST and returns at once, so an upload failure is never
        // reported back to this method.
        new FirebaseToken(getApplicationContext()).sendToken(token);
    }

    private void storeRegIdInPref(String token) {
        // Saves the token and clears the sent flag, so the stored state reads as not yet delivered
        // until FirebaseToken receives an HTTP 200.
        AppSharedPreferences pref = new AppSharedPreferences(getApplicationContext());
        pref.setDeviceToken(token);
        pref.setFirebasetokenSent(false);
    }

    /**
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null)
            return;

        // Assigned here because handleDataMessageReceiver reads this field; calling that handler
        // before this line would find it null.
        preferences = new AppSharedPreferences(getApplicationContext());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            MyLog.showLogE(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            handleNotification(remoteMessage.getNotification().getBody());
        }
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            MyLog.showLogE(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try {
                // FCM data arrives as a string-to-string map, so every value in json is a string;
                // org.json's getBoolean still accepts the strings true and false. Any failure
                // during parsing or handling is logged, and the message is dropped.
                JSONObject json = new JSONObject(remoteMessage.getData());
               handleDataMessageReceiver(json);
            } catch (Exception e) {
                MyLog.showLogE(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Acts only while the app is in the foreground: it sends a local broadcast with action
     * pushNotification that carries the body under message, and plays a sound. In the background
     * it does nothing.
     */
    private void handleNotification(String message) {
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }
    }

    /**
     * Expects the fields nested inside a data object, where title, message, is_background, imgUrl,
     * timestamp and payload are all required; if any is missing, a JSONException is thrown,
     * logged, and ends the handling. In the foreground it broadcasts the message and plays a
     * sound. In the background it posts a tray notification that opens NotificationListActivity
     * with the message.
     */
    private void handleDataMessage(JSONObject json) {
        MyLog.showLogE(TAG, "push json: " + json.toString());
        try {
            JSONObject data = json.getJSONObject("data");

            String title = data.getString("title");
            String message = data.getString("message");
            boolean isBackground = data.getBoolean("is_background");
            String imageUrl = data.getString("imgUrl");
            String timestamp = data.getString("timestamp");
            JSONObject payload = data.getJSONObject("payload");
            String urlType = (data.has("type"))?data.getString("type"):"";
            String pageUrl;

            if(urlType != null && urlType.length() > 0 && data.has("pageUrl"))
                pageUrl = data.getString("pageUrl");

            if(data.has("respOne"))
                data.getString("respOne");

            if(data.has("respTwo"))
                data.getString("respTwo");

            if(data.has("respThree"))
                data.getString("respThree");

            MyLog.showLogE(TAG, "title: " + title);
            MyLog.showLogE(TAG, "message: " + message);
            MyLog.showLogE(TAG, "isBackground: " + isBackground);
            MyLog.showLogE(TAG, "payload: " + payload.toString());
            MyLog.showLogE(TAG, "imageUrl: " + imageUrl);
            MyLog.showLogE(TAG, "timestamp: " + timestamp);

            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                // app is in foreground, broadcast the push message
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

                // play notification sound
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.playNotificationSound();
            } else {
                // app is in background, show the notification in notification tray
                Intent resultIntent = new Intent(getApplicationContext(), NotificationListActivity.class);
                resultIntent.putExtra("message", message);

                // check for image attachment
                if (TextUtils.isEmpty(imageUrl)) {
                    showNotificationMessage(getApplicationContext(), title, message, timestamp, resultIntent);
                } else {
                    // image is present, show notification with image
                    showNotificationMessageWithBigImage(getApplicationContext(), title, message, timestamp, resultIntent, imageUrl);
                }
            }
        } catch (JSONException e) {
            MyLog.showLogE(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            MyLog.showLogE(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Reads flat top-level keys, each optional with an empty default, so a sparse message still
     * produces a notification; unlike handleDataMessage, it does not check whether the app is in
     * the foreground.
     */
    private void handleDataMessageReceiver(JSONObject json) {

        try {
            String title ="";
          String  message = "";
            String clickEvent = "";
            String body = "";
            boolean isBackground = false;
            String imageUrl = "";
            String timestamp = "";
            JSONObject payload = new JSONObject();

            if(json.has("title"))
                title = json.getString("title");

            if(json.has("message"))
            message = json.getString("message");

            if(json.has("clickEvent"))
                clickEvent = json.getString("clickEvent");

            if(json.has("body"))
                body = json.getString("body");

            if(json.has("is_background")) {
                isBackground = json.getBoolean("is_background");

            }
            if(json.has("imgUrl"))
            imageUrl = json.getString("imgUrl");
            if(json.has("timestamp"))
            timestamp = json.getString("timestamp");
            if(json.has("payload"))
            payload = json.getJSONObject("payload");
            String urlType = "";
            String pageUrl="";
            if(json.has("urlType"))
                 urlType = json.getString("urlType");
            // pageUrl is taken only when urlType is non-empty and a pageUrl key exists: urlType
            // "a" with pageUrl "x" gives "x", while pageUrl alone gives an empty string.
            if(urlType != null && urlType.length() > 0 && json.has("pageUrl"))
                pageUrl = json.getString("pageUrl");

            MyLog.showLogD("Logs","title: " + title);
            MyLog.showLogD("Logs","message: " + message);
            MyLog.showLogD("Logs","clickEvent: " + clickEvent);
            MyLog.showLogD("Logs","body: " + body);
            MyLog.showLogD("Logs","isBackground: " + isBackground);
            MyLog.showLogD("Logs","payload: " + payload.toString());
            MyLog.showLogD("Logs","imageUrl: " + imageUrl);
            MyLog.showLogD("Logs","timestamp: " + timestamp);

                Intent resultIntent;
            // With no SAP code stored, a tap opens SplashActivity, otherwise ContainerActivity;
            // both receive the same notificationDirectToScreen extra, which may be empty.
            if (preferences.getSapCode() == null){
                resultIntent = new Intent(getApplicationContext(),SplashActivity.class);
                resultIntent.putExtra("notificationDirectToScreen",pageUrl);
            }else{
                resultIntent = new Intent(getApplicationContext(),ContainerActivity.class);
                resultIntent.putExtra("notificationDirectToScreen",pageUrl);
            }

            // An empty imageUrl, from a missing imgUrl key or an empty value, selects the
            // text-only notification.
            if (TextUtils.isEmpty(imageUrl)) {
                showNotificationMessage(getApplicationContext(), title, message, timestamp, resultIntent);
            } else {
                // image is present, show notification with image
                showNotificationMessageWithBigImage(getApplicationContext(), title, message, timestamp, resultIntent, imageUrl);
            }
        } catch (JSONException e) {
            MyLog.showLogE(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            MyLog.showLogE(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        // A new NotificationUtils is built for each message shown.
        notificationUtils = new NotificationUtils(context);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        notificationUtils = new NotificationUtils(context);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }
}
