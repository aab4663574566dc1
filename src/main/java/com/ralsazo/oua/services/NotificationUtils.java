package com.ralsazo.oua.services;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.MyLog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Tray notifications of the app: push messages (text, or text with a picture loaded from a URL)
 * and finished downloads, all on one notification channel. A tap opens the given Intent, or the
 * downloaded file.
 */
public class NotificationUtils {

    private static final String TAG = NotificationUtils.class.getSimpleName();
    /**
     * builder and notify both use this id. On Android 8 and later a notification is posted on the
     * channel with this id.
     */
    private static final String CHANNEL_ID = "oua_notifications";
    private static final String CHANNEL_NAME = "Notifications";
    /**
     * Must equal the FileProvider authority the app declares. Otherwise getUriForFile throws, and
     * the download notification is shown without a tap action.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.ralsazo.oua.fileprovider";
    /**
     * Each kind has its own id. A new notification of the same kind replaces the one shown, while
     * the three kinds can appear side by side.
     */
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final int NOTIFICATION_ID_DOWNLOAD = 102;

    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * With an image URL that loads, the picture is shown expanded under the text; otherwise the
     * text alone is shown. Loads the picture on the calling thread.
     */
    public void showNotificationMessage(final String title, final String message, final String timeStamp, Intent intent, String imageUrl) {
        // setFlags replaces any flags already on the caller's Intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT: when Intents differ only in extras, they share
        // one PendingIntent. An older notification still in the tray then opens with the newest
        // extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, pendingIntentFlags());

        NotificationCompat.Builder builder = builder(title, message)
                .setContentIntent(pendingIntent)
                .setWhen(getTimeMilliSec(timeStamp));

        // A null or empty URL skips the network. A URL that fails to load falls back to the text
        // style.
        Bitmap bitmap = TextUtils.isEmpty(imageUrl) ? null : getBitmapFromURL(imageUrl);
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().setBigContentTitle(title).setSummaryText(message).bigPicture(bitmap));
            notify(NOTIFICATION_ID_BIG_IMAGE, builder);
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            notify(NOTIFICATION_ID, builder);
        }
    }

    /**
     * Tells that a file was downloaded; a tap opens it in an app that shows its type.
     */
    public void showNotificationFoDownload(File file, String title, String message) {
        NotificationCompat.Builder builder = builder(title, message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        try {
            Uri uri = FileProvider.getUriForFile(mContext, FILE_PROVIDER_AUTHORITY, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, getMimeType(file));
            // Without the read grant, the viewing app is refused access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0, intent, pendingIntentFlags()));
        } catch (Exception e) {
            // The file is outside the shared paths: the notification is shown without a tap action
            MyLog.showLogE(TAG, "showNotificationFoDownload: " + e.getMessage());
        }
        notify(NOTIFICATION_ID_DOWNLOAD, builder);
    }

    /**
     * Plays the default notification sound.
     */
    public void playNotificationSound() {
        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, alarmSound);
            // getRingtone gives null when the sound cannot be opened.
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            MyLog.showLogE(TAG, "playNotificationSound: " + e.getMessage());
        }
    }

    /**
     * True when no process of this app is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        // Only the package lists of foreground processes are checked. A match in any one marks the
        // app as foreground. Without the ActivityManager or a process list, the app counts as
        // background.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && processInfo.pkgList != null) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }

    private NotificationCompat.Builder builder(String title, String message) {
        // On Android 8 and later the channel's importance and sound apply, and setSound and
        // setPriority are ignored. They take effect only below 8.
        return new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    private void notify(int id, NotificationCompat.Builder builder) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // Creating a channel that already exists changes none of the user's settings for it. That
        // is why it runs before every notify: a notification on a channel that does not exist is
        // not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(id, builder.build());
    }

    private static int pendingIntentFlags() {
        // Android 12 requires every PendingIntent to state its mutability. FLAG_IMMUTABLE exists
        // only from API 23, hence the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    private static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ENGLISH));
        return type != null ? type : "*/*";
    }

    /**
     * The picture at the URL, or null when it cannot be loaded.
     */
    private static Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            // On the main thread Android throws NetworkOnMainThreadException during the
            // connection. The catch turns that into null, and the text style is used.
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                // decodeStream gives null for data that is not an image, which the caller treats
                // as no picture.
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            MyLog.showLogE(TAG, "getBitmapFromURL: " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Message time "yyyy-MM-dd HH:mm:ss" in milliseconds; the current time when it does not parse.
     */
    private static long getTimeMilliSec(String timeStamp) {
        try {
            // Parsed in the device's time zone. Text after the seconds is ignored, because parse
            // reads only a leading match. Null or other text yields the current time.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(timeStamp).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
