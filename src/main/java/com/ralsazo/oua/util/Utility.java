package com.ralsazo.oua.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.services.FirebaseToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public class Utility {

    private static final String TAG = Utility.class.getName();

    /**
     * Identifies the resources implementation by identity hash, falling back to the Resources
     * object itself when the field cannot be read.
     */
    public static String hexString(Resources resources) {
        Object resourcesImpl = getPrivateField("android.content.res.Resources", "mResourcesImpl", resources);
        if (resourcesImpl == null) {
            resourcesImpl = resources;
        }
        return "@" + Integer.toHexString(resourcesImpl.hashCode());

    }

    /**
     * Returns null on any failure, including a missing class or field, so callers must check for
     * null.
     */
    public static Object getPrivateField(String className, String fieldName, Object object) {
        try {
            Class clazz = Class.forName(className);
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does nothing below Android P; any reflection failure is logged and swallowed.
     */
    public static void bypassHiddenApiRestrictions() {
        if (!isAtLeastVersion(Build.VERSION_CODES.P)) {
            return;
        }
        try {
            // Methods are looked up through reflection on Class itself rather than called
            // directly.
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions", new Class[]{String[].class});
            Object vmRuntime = getRuntime.invoke(null);
            // The single prefix "L" matches every class descriptor.
            setHiddenApiExemptions.invoke(vmRuntime, new Object[]{new String[]{"L"}});
        } catch (Throwable e) {
            Log.e(TAG, "Reflect bootstrap failed:", e);
        }
    }


    /**
     * Resets the title only when the manifest declares a label resource.
     */
    public static void resetActivityTitle(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            if (info.labelRes != 0) {
                activity.setTitle(info.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the cache is absent and a fixed message on any error; entries already
     * collected are skipped.
     */
    public static String getTitleCache() {
        try {
            Map map = (Map) getPrivateField("android.app.ApplicationPackageManager", "sStringCache", null);
            if (map == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder("Cache:").append("\n");
            for (Map.Entry stringWeakReferenceEntry : ((Set<Map.Entry>) map.entrySet())) {
                WeakReference weakReference = (WeakReference) stringWeakReferenceEntry.getValue();
                CharSequence charSequence = (CharSequence) weakReference.get();
                if (charSequence != null) {
                    sb.append(charSequence).append("\n");
                }
            }
            return sb.toString();
        } catch (Exception ex) {
            return "Can't access title cache";
        }
    }

    /**
     * A missing package is rethrown unchecked.
     */
    public static Resources getTopLevelResources(Activity activity) {
        try {
            return activity.getPackageManager().getResourcesForApplication(activity.getApplicationInfo());
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isAtLeastVersion(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * Keeps only letters, digits, space, '-' and the listed symbols; returning null accepts the
     * input unchanged.
     */
    public static InputFilter getEditTextFilter() {
        return new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                boolean keepOriginal = true;
                // Sized to the incoming range, the most characters the filtered text can hold.
                StringBuilder sb = new StringBuilder(end - start);
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isCharAllowed(c) || String.valueOf(c).equals(" ") || String.valueOf(c).equals("-"))
                    {
                        sb.append(c);
                    } else {
                        keepOriginal = false;
                    }
                }

                if (keepOriginal) {
                    return null;
                } else {
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(sb);
                        // Spans are copied over the filtered length, which can shift them when
                        // characters were removed.
                        TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                        return sp;
                    } else {
                        return sb;
                    }
                }
            }

            private boolean isCharAllowed(char c) {
                // The pattern is compiled again for every character.
                String PATTERN = "^[a-zA-Z0-9!@#$&()\\\\-`.+,/\\\"]*$";
                Pattern pattern = Pattern.compile(PATTERN);
                Matcher matcher = pattern.matcher(String.valueOf(c));
                return matcher.matches();
            }
        };
    }


    public static int convertDpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    /**
     * Treats values within 1e-9 as equal, e.g. 0.1+0.2 and 0.3.
     */
    public static boolean compareFloatNum(double paramDouble1, double paramDouble2) {

        if (Math.abs(paramDouble1 - paramDouble2) < 0.000000001d) {
            return true;
        }
        return false;
    }


    /**
     * Pins certificates for the configured host; connect, read and write each time out after
     * 200000 ms (200 s).
     */
    public static OkHttpClient getOkHttpObject() {

        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add(AppConstants.HOST_NAME, AppConstants.SSL_PIN)
                .build();

        //using above certificate SSL pinning
        return new OkHttpClient.Builder().certificatePinner(certificatePinner)
                .connectTimeout(200000, TimeUnit.MILLISECONDS)
                .readTimeout(200000, TimeUnit.MILLISECONDS)
                .writeTimeout(200000, TimeUnit.MILLISECONDS)
                .build();


    }


    public static String checkEmpty(String data){
       // Maps null to "" so callers never get null.
       return TextUtils.isEmpty(data) ?  "" : data;
    }

    public static int checkIntegerEmpty(Integer data){
        // Unboxes a null Integer as 0.
        return data == null ? 0 : data;
    }


    /**
     * Shares the text as plain text; a missing receiving app only prints the error.
     */
    public static void shareDataWithOtherApp(Context context, String mImageUrl) {
        try
        {
            Intent intentShare = new Intent(Intent.ACTION_SEND);
            intentShare.setType("text/plain");
            intentShare.putExtra(Intent.EXTRA_TEXT, mImageUrl);
            context.startActivity(intentShare);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * A null argument throws.
     */
    public static boolean validEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * Defaults to "Trade" when preferences, the stored item or its type is missing, or the type is
     * unknown; ZGTR→Trade, ZBPD→BPD, ZUMN→RMC, ignoring case.
     */
    public static String checkMemberCode(AppSharedPreferences appsharedPreferences) {
        String type = "Trade";
        try {
            if (appsharedPreferences != null) {

                Object objResult = appsharedPreferences.getObjectVal("pref_key_member_code", "", new MemberCodeListItem());
                if (objResult != null) {
                    MemberCodeListItem memberCodeItem = (MemberCodeListItem) objResult;

                    if (memberCodeItem != null && !TextUtils.isEmpty(memberCodeItem.getMemberType())) {

                        MyLog.showLogE(TAG, " Member getType=" + memberCodeItem.getType());
                        if (memberCodeItem.getMemberType().equalsIgnoreCase("ZGTR")) {
                            type = "Trade";
                        } else if (memberCodeItem.getMemberType().equalsIgnoreCase("ZBPD")) {
                            type = "BPD";
                        } else if (memberCodeItem.getMemberType().equalsIgnoreCase("ZUMN")) {
                            type = "RMC";
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * Sign-out reset; scope and member type become "" rather than null.
     */
    public static void clearPrefernece(AppSharedPreferences appsharedPreferences) {

        if(appsharedPreferences == null)
        {
            return;
        }
        appsharedPreferences.setAccessToken(null);
        appsharedPreferences.setRefreshToken(null);
        appsharedPreferences.setUserName(null);
        appsharedPreferences.setSapCode(null);
        appsharedPreferences.setMemberCode(null);
        appsharedPreferences.setFirstName(null);
        appsharedPreferences.setLastName(null);
        appsharedPreferences.setCompanyName(null);
        appsharedPreferences.setUserScope("");
        appsharedPreferences.setSapCodeSelectedMemberType("");
        appsharedPreferences.setObjectValue("pref_key_member_code", null);

        appsharedPreferences.setObjectValue("pref_key_member_code_list", null);

        appsharedPreferences.setStoSelected(false);


    }
    /**
     * Accepts an optional sign and an optional decimal part, e.g. "-3.5" or ".5"; "5." and ""
     * fail; null throws.
     */
    public static boolean isDigitsOnly(String mStockItem)
    {
        String regularExpression = "[+-]?([0-9]*[.])?[0-9]+";
        if(mStockItem.matches(regularExpression))
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Each call overwrites the log file rather than appending.
     */
    public static void writeToFile(Context context,String dataTowrite) {

        String logPath =   context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + "Logs";

        File logDir = new File(logPath);
        // The result of mkdirs is ignored; an existing directory is fine.
        logDir.mkdirs();
        File logFile = new File(logDir, "Oua_Influencer.txt");
        try {

            logFile.createNewFile();
            MyLog.showLogE(TAG,"writeToFile:="+logFile.getAbsolutePath());

            FileOutputStream output = new FileOutputStream(logFile);
            OutputStreamWriter file_output = new OutputStreamWriter(output);

            // input all of your text to write
            file_output.append(dataTowrite);

            // close the output stream
            file_output.close();
            // The writer was already closed above, which also closed this stream.
            output.flush();
            output.close();
        }catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }

    }

    public static void checkFirebaseTokenSentOrNot(AppSharedPreferences appSharedPreferences, Context context)
    {
        try
        {
            if(appSharedPreferences != null)
            {
                MyLog.showLogE("isFirebasetokenSent", ""+appSharedPreferences.isFirebasetokenSent(false));
            }

            // Sends only when no token has been sent; a stored token is sent directly, otherwise
            // one is fetched from Firebase.
            if (appSharedPreferences != null && !appSharedPreferences.isFirebasetokenSent(false))
            {

                if (!TextUtils.isEmpty(appSharedPreferences.getDeviceToken()))
                {

                    String deviceTokenn = appSharedPreferences.getDeviceToken();
                    MyLog.showLogE(TAG, "checkFirebaseTokenSentOrNot sendRegistrationToServer: " + deviceTokenn);
                    FirebaseToken firebaseTokenObj = new FirebaseToken(context);
                    firebaseTokenObj.sendToken(deviceTokenn);

                } else {
                    // no stored token: fetch one from Firebase and send it to the server
                    final FirebaseToken firebaseToken = new FirebaseToken(context);
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(@NonNull Task<String> task) {
                                    // A failed fetch sends nothing; the failure listener below
                                    // logs it.
                                    if (!task.isSuccessful()) {
                                        return;
                                    }



                                if(task.getResult() != null) {
                                    // Get new FCM registration token
                                    String token = Objects.requireNonNull(task.getResult());
                                    if(token != null){
                                        // send registered token to host
                                        firebaseToken.sendToken(token);
                                        MyLog.showLogE(TAG, "send token");
                                        }
                                    }
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.e("firebase token failure", e.getMessage());
                        }
                    }).addOnCanceledListener(new OnCanceledListener() {
                        @Override
                        public void onCanceled() {

                        }
                    });


                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }

    }



}
