/*
 * Holds the app's shared settings and helper routines. These are endpoint URLs built from one base
 * address, validation patterns, screen and deep-link identifiers, and static helpers for number
 * and date formatting, fragment transactions, keyboard and loader control, role mapping and error
 * handling. Most date helpers parse text with a fixed input pattern and reformat it, returning an
 * empty string or null on a parse failure instead of throwing. One group of helpers reads and
 * moves the single shared Calendar in field c, so their results depend on earlier calls and on
 * resetCalender(). The loader helpers share the progressDialog field and post their work to the UI
 * thread, and many public static fields act as process-wide mutable state between screens.
 */
package com.ralsazo.oua.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.amplify.generated.graphql.GetDriverRequestsQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderRequestsNewQuery;
import com.google.android.material.snackbar.Snackbar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.RefreshToken;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;

public class AppConstants {

    /**
     * HOST_NAME and SSL_PIN form a host-pattern and pin pair. The pin is a base64 SHA-256 digest
     * prefixed with its algorithm name, so a change of server key means replacing this string as
     * well.
     */
    public static String HOST_NAME = "*.backend.example";
    public static String SSL_PIN = "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=";


    /**
     * The base address comes from the JVM system property oua.base.url when it is set, otherwise
     * from the literal default. It is read once, at class initialization, so the property must be
     * set before anything first touches this class.
     */
    public static String BASE_URL = System.getProperty("oua.base.url", "https://api.backend.example/mobile/");

    /**
     * Each endpoint string here is concatenated from BASE_URL during class initialization, so
     * reassigning BASE_URL later leaves them unchanged. The paths have no leading slash, so
     * BASE_URL must end with one or the two parts run together.
     */
    public static String URL_ADD_NEW_INFLUENCER =BASE_URL+"network";

    public static String LOGIN_URL = BASE_URL+"users/mobileLogin";
    public static String RESEND_OTP_URL = BASE_URL+"users/resendOtp";
    public static String OTP_URL = BASE_URL+"users/autheticateMobileUser";
    public static String REFRESH_TOKEN = BASE_URL+"users/refreshToken";
    public static String FIREBASE_TOKEN = BASE_URL+"users/saveDeviceToken/ANDROID";
    public static String LOGOUT_URL = BASE_URL+"users/mobileLogout";
    public static String NOTIFICATION_READ_URL = BASE_URL+"notification/markAsRead";
    public static String GET_CRITICAL_NOTIFICATION = BASE_URL+"notification/alert";
    public static String SEND_CRITICAL_NOTIFICATION_RESPONSE = BASE_URL + "notification/push-notification/";

    /**
     * An optional prefix, either a plus sign with one to five digits or a single 0, then exactly
     * ten digits whose first is 1 to 9. Both ends are anchored, so eleven digits with a leading 0
     * pass and nine bare digits do not.
     */
    public static String  MOBILE_NO_REGEX= "^(\\+[\\d]{1,5}|0)?[1-9]\\d{9}$";
    /**
     * Ten digits starting with 6, 7, 8 or 9. Only the start is anchored, so find() or lookingAt()
     * also accept longer strings, while String.matches still needs exactly ten digits.
     */
    public static String  CONTACT_NO_REGEX= "^[6789][0-9]{9}";
    /**
     * Six digits, or three digits, one whitespace character and three digits. The pattern has no
     * anchors, so whether surrounding text is allowed depends on using matches() rather than
     * find().
     */
    public static String  PINCODE_NO_REGEX= "[0-9]{6}|[0-9]{3}\\s[0-9]{3}";
    /**
     * Five letters, four digits and one letter, in either case. The reluctant {1}? still takes
     * exactly one letter, so a full match is ten characters.
     */
    public static String  PANCARD_REGEX= "^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$";
    /**
     * Three letters in either case followed by seven digits, ten characters in all.
     */
    public static String  VOTER_NO_REGEX= "^([a-zA-Z]){3}([0-9]){7}?$";
    /**
     * An unanchored email shape. It needs a local part of letters, digits and . _ % + -, an @, a
     * domain of letters, digits, dots and hyphens, then a dot and a top-level label of 2 to 64
     * letters.
     */
    public static String  EMAIL_VALIDATION = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}";


    public static final String SCREEN_TO_OPEN_BPD_CART = "bpd_add_cart";
    public static String SCREEN_WANT_TO_OPEN_SERIVICES = "Mobile Concrete Lab";
    public static String CLPLIFTING_SCREEN_WANT_TO_OPEN = "CLPLIFTING";
    public static final String FRAGMENT_EPOD_TAG_NAME = "FRAGMENT_EPOD";
    public static final String DEVICE_ANDROID = "android";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String TOPIC_GLOBAL = "global";
    public static final String USER_TYPE_AD = "AD";
    public static final String FILE_EXTENSION_JPG = ".jpg";
    public static String KEY = "MobileDeviceotp";
    public static String TAG = "ACME";
    /**
     * OkHttp media type for JSON request bodies, parsed once and shared.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Every getCurrent* formatter below but getCurrentDateWithTime and getCurrentTime reads this
     * one shared instance, not the clock. It holds the moment it was created until resetCalender()
     * replaces it.
     */
    public static Calendar c = Calendar.getInstance();
    /**
     * The single loader dialog used by showLoader and dismissLoader. It is assigned only inside
     * UI-thread runnables and keeps pointing at the last dialog created, even after that dialog is
     * dismissed.
     */
    public static CustomProgressDialog progressDialog = null;
    public static final int ADAPTER_SERACH_CHANGED = 1;
    public static final String MEMBER_TYPE_TRADE = "Trade";
    public static String dashboardFlag = null;

    public static int FLAG_INFLUENCER_CHANGE_LANGUAGE_SOURCE = 0;

    public static String sapCodeList = "";
    public static String TOOLBAR_TITEL = "";
    public static Boolean FINGER = true;
    public static final int REQ_CODE_PLACE_ORDER = 1002;
    public static final int REQ_CODE_FIND_LIFTER =1003 ;
    public static final int REQ_CODE_FIND_LIFTER_FROM_PHONEBOOK =1004 ;
    public static final int REQ_CODE_ADD_RETAILER_ENTER_SALE =1090 ;
    public static final String NOTIFICATION_READ_TYPE ="Type";

    public static final int FRAGMENT_CODE = 1220;
    public static String CUSTOME_TITLE = "";
    public static final Double MAX_FILE_SIZE=5000.0;
    public static final String SHARE_APP_NAME = "Acme Partner app";
    public static final String SHARE_APP_NAME_for_ihb = "Acme Partner app: IHB Value+";
    public static final String OTP_TYPE_FINANCE = "FINANCE";
    /**
     * Values returned by financialMonthYear. They are public and mutable, so reassigning one
     * changes that method's result for every caller. April, May and June all start at 2.
     */
    public static int APRIL=2,MAY=2,JUNE=2,JULY=3,AUGUST=4,SEPTEMBER=5,OCTOBER=6,NOVEMBER=7,DECEMBER=8;
    public static int JANUARY=9,FEBRUARY=10,MARCH=11;
    public static String CALLBACK = "";
    /**
     * Process-wide flags and counters shared between screens. They keep their values until code
     * assigns new ones or the process ends, not per activity.
     */
    public static boolean isBannerLoad = true;
    public static boolean isRefreshToken = true;
    public static int Attepmt = 0;
    public static Boolean isDeepLink = false;
    public static String pushNotificationRedirections = "";

    /**
     * Returns a new random UUID on every call, so each call gives a different value and nothing is
     * stored. The overload taking preferences stores the platform ANDROID_ID instead.
     */
    public static String getDeviceId() {
        return UUID.randomUUID().toString();
    }

    /**
     * DecimalFormat uses only the interval after the last comma as its grouping size, so this
     * pattern groups in threes: 1234567 gives "1,234,567". Locale.US fixes the comma and dot
     * whatever the device locale is.
     */
    public static String  getFormattedAmount(int amount){
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("##,##,##,##,###");
        return formatter.format(amount);
    }
    /**
     * Groups the same way as the int version. The fraction is rounded half-even to a whole number,
     * so 2.5f gives "2" and 3.5f gives "4". Floats above 16777216 have already lost integer
     * precision before formatting.
     */
    public static String getFormattedAmount(float amount){
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("##,##,##,##,###");
        return formatter.format(amount);
    }
    /**
     * Boxed variant of the same whole-number format, with the same half-even rounding.
     */
    public static String getFormattedAmount(Double amount){
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("##,##,##,##,###");
        return formatter.format(amount);
    }
    /**
     * Groups in threes and keeps at most one decimal, rounded half-even: 1234.56f gives "1,234.6"
     * and 5f gives "5", with no trailing ".0". Only NumberFormatException is caught; any other
     * exception reaches the caller.
     */
    public static String getFormattedQty(float qty){
        try {
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("##,##,##,##,###.#");
        return formatter.format(qty);
        } catch (NumberFormatException e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }
    /**
     * String.valueOf prints the float as Java renders it, with no grouping or rounding: 1234.5f
     * gives "1234.5" and 2f gives "2.0".
     */
    public static String getFormatted2Qty(float qty){
        try {
            return String.valueOf(qty);
        } catch (NumberFormatException e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }
    /**
     * Double version of the one-decimal format: 1234.56 gives "1,234.6" and 7.0 gives "7".
     */
    public static String getFormattedQty(Double qty){
        try {
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                formatter.applyPattern("##,##,##,##,###.#");
            return formatter.format(qty);
        } catch (NumberFormatException e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }
    /**
     * At most two decimals, rounded half-even, with trailing zeros dropped: 1234.567 gives
     * "1,234.57" and 3.10 gives "3.1".
     */
    public static String getFormattedQty2digit(Double qty){
        try {

            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                formatter.applyPattern("##,##,##,##,###.##");

            return formatter.format(qty);
        } catch (NumberFormatException e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }
    /**
     * Truncates to two decimals and always prints two. For 1234.567 the value becomes 123456.7,
     * floors to 123456, divides back to 1234.56 and prints "1,234.56". The pattern sets no minimum
     * integer digit, so 0.5 prints ".50"; the zero check returns "0.00" so zero keeps its digit.
     * Floor moves toward negative infinity, so -1.234 becomes "-1.24". A null argument fails on
     * the unboxing comparison, which the catch does not handle.
     */
    public static String getFormattedQty2digitupto(Double qty){
        try {
            if (qty == 0.00) {
                return "0.00";
            }
            else {
                // Truncate (not round) to two decimal places
                qty = Math.floor(qty * 100) / 100;
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                formatter.applyPattern("#,###.00");

                return formatter.format(qty);
            }
        } catch (NumberFormatException e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }

    /**
     * Parses the raw resource as key=value properties on every call and returns the named key's
     * value. The result is null when the key is absent, the resource is missing or reading fails.
     */
    public static String getConfigValue(Context context, String name) {
        Resources resources = context.getResources();

        try {
            InputStream rawResource = resources.openRawResource(R.raw.awsconfiguration);
            Properties properties = new Properties();
            properties.load(rawResource);
            return properties.getProperty(name);
        } catch (Resources.NotFoundException e) {
            MyLog.showLogE("error",e.getMessage());
        } catch (IOException e) {
            MyLog.showLogE("error",e.getMessage());
        }

        return null;
    }
    /**
     * Parses 24-hour "HH:mm:ss" text and keeps only the 12-hour hour and its marker, lowercased.
     * In an English default locale "14:30:00" gives "02 pm". Unparseable input gives "", and the
     * marker text follows the device locale.
     */
    public static String convertAMToPM(String time) {
        String convertedTime="";
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh a", Locale.getDefault());
        try {
            Date date = parseFormat.parse(time);
            convertedTime = displayFormat.format(date).toLowerCase();
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
        }
        return convertedTime;
    }

    /**
     * Turns "HH:mm" into lowercase 12-hour time with minutes, so "18:05" gives "06:05 pm" in an
     * English locale. Unparseable input gives "". Parsing reads only a leading match, so trailing
     * seconds are ignored.
     */
    public static String convertTime24(String time) {
        String convertedTime="";
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            Date date = parseFormat.parse(time);
            convertedTime = displayFormat.format(date).toLowerCase();
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
        }
        return convertedTime;
    }
    /**
     * Parses with this pattern, which ends in milliseconds and a numeric zone offset, and shows
     * the instant as lowercase "hh:mm a" in the device's time zone. Any parse failure gives "".
     */
    public static String convertTimeZone(String time) {
        String convertedTime="";
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:Ss.SSSZ", Locale.getDefault());
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            Date date = parseFormat.parse(time);
            convertedTime = displayFormat.format(date).toLowerCase();
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
        }
        return convertedTime;
    }

    /**
     * Works like convertTime24 but expects seconds in the input. In an English locale "09:15:00"
     * gives "09:15 am", and a parse failure gives "".
     */
    public static String convertTime(String time) {
        String convertedTime="";
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            Date date = parseFormat.parse(time);
            convertedTime = displayFormat.format(date).toLowerCase();
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
        }
        return convertedTime;
    }


    /**
     * Maps a zero-based month position to the mutable month fields. Positions 3 to 5 return APRIL,
     * 6 to 11 return JULY through DECEMBER, and 0 to 2 return JANUARY through MARCH. With the
     * starting values, position 6 gives 3, position 0 gives 9, and any other position gives 4.
     */
    public static int financialMonthYear(int position){
        switch (position) {
            case 3:
                return APRIL;// April
            case 4:
                return APRIL;// May
            case 5:
                return APRIL;// June
            case 6:
                return JULY;// July
            case 7:
                return AUGUST;// August
            case 8:
                return SEPTEMBER;// September
            case 9:
                return OCTOBER;// October
            case 10:
                return NOVEMBER;// November
            case 11:
                return DECEMBER;// December
            case 0:
                return JANUARY;// January
            case 1:
                return FEBRUARY;// February
            case 2:
                return MARCH;// March
            default:
                return 4;
        }
}
    /**
     * Formats the shared Calendar c, not the clock, as yyyy-MM-dd with English digits. After
     * getPreviousMonth or a similar call it returns the moved date until resetCalender runs.
     */
    public static String getCurrentDate(){
        SimpleDateFormat actual = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return actual.format(c.getTime());
    }

    /**
     * Also reads c. The trailing Z prints the device zone's numeric offset after the milliseconds,
     * such as +0000 for UTC.
     */
    public static String getCurrentDateWithT(){
        SimpleDateFormat actual = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        return actual.format(c.getTime());
    }
    /**
     * Reads the clock on each call, so c does not affect it. The output is day/month/year plus
     * 12-hour time in the device locale.
     */
    public static String getCurrentDateWithTime(){
        SimpleDateFormat actual = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
        return actual.format(Calendar.getInstance().getTime());
    }
    /**
     * Current clock time as 12-hour hh:mm with an AM/PM marker in the device locale.
     */
    public static String getCurrentTime(){
        SimpleDateFormat actual = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        return actual.format(Calendar.getInstance().getTime());
    }
    /**
     * 24-hour HH:mm taken from c, so unlike getCurrentTime it repeats the moment c was created or
     * last reset.
     */
    public static String getCurrentTimein24hourFormat(){
        SimpleDateFormat actual = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return actual.format(c.getTime());
    }
    /**
     * Parses yyyy-MM-dd and returns the full month name in the device locale. Parsing is lenient
     * by default, so an out-of-range month such as 13 rolls into the next year. Unparseable text
     * gives null.
     */
    public static String getCurrentMonth(String orderedDate){
        //2020-08-06

        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(orderedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM", Locale.getDefault());
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return null;
        }

    }
    /**
     * Returns the day of month as two digits, so day 6 gives "06"; null when parsing fails.
     */
    public static String getOnlyDate(String orderedDate){
        //2020-08-06
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(orderedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return null;
        }
    }
    /**
     * Unlike the neighbouring methods, this one reads the input with the day before the month
     * (yyyy-dd-MM), then formats it with the caller's pattern. A parse failure gives null.
     */
    public static String getCurrentMonthWithYearService(String format,String orderedDate){
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-dd-MM", Locale.getDefault()).parse(orderedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return null;
        }
    }


    /**
     * Parses yyyy-MM-dd and reformats it with the caller's pattern. A parse failure gives "",
     * whereas getCurrentMonWithYear gives null for the same inputs, so callers must expect
     * different failure values.
     */
    public static String getCurrentMonthWithYear(String format,String orderedDate){
        //2020-08-06
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(orderedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }


    /**
     * Method is used to get current date and time in given format
     * @param format :: Date format (dd/mm/yy ,mm/dd/ss etc.)
     * @return current date and time in the given format, or an empty string on failure
     */
    public static String getCurrentDateandTimePattern(String format){
        try {
            // The constructor checks the pattern, so an invalid one throws
            // IllegalArgumentException, which the catch turns into "".
            SimpleDateFormat actual = new SimpleDateFormat(format, Locale.getDefault());
            String tme=actual.format(new Date());
            Log.d("timeCurrent","working"+tme);
            return tme;
        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }
    /**
     * Reads dd-MM-yyyy input and reformats it with the caller's pattern, giving "" on a parse
     * failure. getCurrentMonthWithYearDD does the same conversion but gives null.
     */
    public static String getCurrentMonthWithYearChangePattern(String format,String orderedDate){
        Date date;
        try {
            date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(orderedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }


    }
    /**
     * Same dd-MM-yyyy conversion as the method above, returning null instead of "" when parsing
     * fails.
     */
    public static String getCurrentMonthWithYearDD(String format,String orderedDate){
        Date date;
        try {
            date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(orderedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return null;
        }
    }
    /**
     * Reformats yyyy-MM-dd input with the caller's pattern; null on a parse failure.
     */
    public static String getCurrentMonWithYear(String format,String orderedDate){
        //2020-08-06
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(orderedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return null;
        }

    }

    /**
     * Appends a space and the four-digit calendar year to the output of the caller's pattern, so
     * "MMMM" gives the month name followed by the year. A pattern that already prints a year shows
     * it twice.
     */
    public static String getCurrentMonthNameWithYear(String format,String orderedDate){
        //2020-08-06
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(orderedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(cal.getTime())+" "+cal.get(Calendar.YEAR);
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return null;
        }
    }



    /**
     * Parses yyyy-MM-dd in the device locale and picks a label, comparing day-of-month numbers
     * first and then the year. Null or unparseable input lands in the catch and gives "".
     */
    public static String notificationFormattedDate(String dateString){
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long date = f.parse(dateString).getTime();
            Calendar calen = Calendar.getInstance();
            calen.setTimeInMillis(date);
            Calendar today = Calendar.getInstance();
            // This branch and the next compare only the day-of-month fields, so month and year
            // play no part in choosing "Today" or "Yesterday".
            if( today.get(Calendar.DAY_OF_MONTH) ==  calen.get(Calendar.DAY_OF_MONTH)){
                return "Today";
            }else if(today.get(Calendar.DAY_OF_MONTH) -  calen.get(Calendar.DAY_OF_MONTH) == 1){
                return "Yesterday";
            }else if (today.get(Calendar.YEAR) ==  calen.get(Calendar.YEAR)){
                return android.text.format.DateFormat.format("EEEE, MMMM d, h:mm aa", calen).toString();
            }else {
                return "past";
            }
        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }
    /**
     * Moves the shared c back one year in place and returns it as yyyy-MM-dd. The change persists,
     * so a second call goes back another year, and later getCurrentDate calls see it too until
     * resetCalender runs.
     */
    public static String getPreviousYear(){
        c.add(Calendar.YEAR,-1);
        SimpleDateFormat actual = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return actual.format(c.getTime());
    }
    /**
     * Replaces c with a fresh Calendar at the current clock time, undoing every earlier add from
     * the month and year helpers.
     */
    public static void resetCalender(){
        c=Calendar.getInstance();
    }
    /**
     * Steps c back one month and keeps the change, so from month index 2, two calls leave it at 0.
     * Calendar.add clamps the day, so the 31st moved into a 30-day month becomes the 30th.
     */
    public static String getPreviousMonth(){
        c.add(Calendar.MONTH,-1);
        SimpleDateFormat actual = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return actual.format(c.getTime());
    }
    /**
     * Steps c forward one month in place. Alternating with getPreviousMonth returns to the
     * starting month, but a day clamped along the way stays clamped.
     */
    public static String getNextMonth(){
        c.add(Calendar.MONTH,1);
        SimpleDateFormat actual = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return actual.format(c.getTime());
    }
    /**
     * Makes the same one-month step back on the shared c as getPreviousMonth, so mixing the two
     * accumulates on one calendar.
     */
    public static String getPreviousCashDiscountMonth(){
        c.add(Calendar.MONTH,-1);
        SimpleDateFormat actual = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return actual.format(c.getTime());
    }
    /**
     * Makes the same forward step as getNextMonth, on the same shared calendar.
     */
    public static String getNextCashDiscountMonth(){
        c.add(Calendar.MONTH,1);
        SimpleDateFormat actual = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return actual.format(c.getTime());
    }
    /**
     * Uses its own Calendar, not c. It parses yyyy-MM-dd, moves one month back with the same day
     * clamping, and formats with the caller's pattern; null on a parse failure.
     */
    public static String getPreviousMonthFromCurrent(String format,String orderedDate){
        //2020-08-06
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(orderedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.MONTH,-1);
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return null;
        }
    }
    /**
     * Parses a timestamp with milliseconds and a numeric zone offset, then reuses the same
     * formatter with a new pattern to print dd/MM/yyyy in the device's time zone. An instant near
     * midnight can therefore land on a neighbouring day. A parse failure gives "".
     */
    public static String dateFormateddConversion(String date){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date d = sdf.parse(date);
            sdf.applyPattern("dd/MM/yyyy");
            return sdf.format(d);
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }
    /**
     * Builds a pattern with the English ordinal suffix quoted as literal text. The result is a
     * leading space, the unpadded day, the suffix, the full month name and the year, so day 22
     * reads " 22nd" before the month. A parse failure gives null.
     */
    public static String getCurrentDateInSpecificFormat(String format,String orderedDate){
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(orderedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            String suffix = dayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH));
            SimpleDateFormat sdf = new SimpleDateFormat(" d'" + suffix + "' MMMM yyyy");
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
        }
        return null;
    }

    /**
     * Parses yyyy-MM-dd and returns the day with the short month name and the year; null on a
     * parse failure.
     */
    public static String getDateMonthNameAndYear(String orderedDate){
        Date date;
        String dateOft ="";
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(orderedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            String suffix = dayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH));
            // The two adjacent quotes in this pattern print one literal apostrophe after the day.
            // The replace below strips it, leaving a leading space, the unpadded day, the short
            // month and the year.
            SimpleDateFormat sdf = new SimpleDateFormat(" d'" + "' MMM yyyy");
            dateOft = sdf.format(cal.getTime());
            dateOft = dateOft.replace("'","");
            return dateOft;
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
        }
        return null;
    }
    /**
     * Same timestamp parse as dateFormateddConversion, but prints dd-MM-yyyy.
     */
    public static String dateFormateConversion(String date){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date d = sdf.parse(date);
            sdf.applyPattern("dd-MM-yyyy");
            return sdf.format(d);
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }
    /**
     * Same timestamp parse, with a caller-supplied output pattern. Only ParseException is caught,
     * so an invalid output pattern throws IllegalArgumentException to the caller.
     */
    public static String dateFormateDOTConversion(String format, String date){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date d = sdf.parse(date);
            sdf.applyPattern(format);
            return sdf.format(d);
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }
    /**
     * Converts plain yyyy-MM-dd to dd/MM/yyyy with English digits. Parsing and formatting use the
     * same zone and no time is involved, so the day does not shift. A failure gives "".
     */
    public static String dateFormateyytoDDConversion(String date){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            Date d = sdf.parse(date);
            sdf.applyPattern("dd/MM/yyyy");
            return sdf.format(d);
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
            return "";
        }
    }

    /**
     * Converts text between two caller patterns and lowercases the result: from "HH:mm" to "hh:mm
     * a", "18:05" becomes "06:05 pm" in an English locale. A parse failure gives "". Other
     * failures, such as an invalid pattern or null input, reach the outer catch and return the
     * input unchanged.
     */
    public static String getTimeFormatted(String format,String expectedformat, String date){
        try {
            DateFormat parseFormat = new SimpleDateFormat(format, Locale.getDefault());
            DateFormat displayFormat = new SimpleDateFormat(expectedformat, Locale.getDefault());
            String convertedTime="";
            try {
                Date converted = parseFormat.parse(date);
                convertedTime = displayFormat.format(converted).toLowerCase();
            } catch (ParseException e) {
                MyLog.showLogE("errorTimeFormat",e.getMessage());
            }
            return convertedTime;
        }catch (Exception e){
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Days 11 to 20 take "th" before the last-digit rule applies, so 12 gives "th" although 12 %
     * 10 is 2. Otherwise a last digit of 1, 2 or 3 gives "st", "nd" or "rd", so 22 gives "nd" and
     * 31 gives "st".
     */
    public static String dayOfMonthSuffix(int day) {
        if (day >= 11 && day <= 20) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
    public static Dialog getProgressDialog(Context context, int id, String msgBuffer) {
        final CustomTextView tvProgressMesg;
        final Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, because the platform
        // rejects feature requests once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress_bar);
        tvProgressMesg = dialog.findViewById(R.id.tvProgressMesg);
        tvProgressMesg.setText(msgBuffer);

        // Copies the window's current attributes and changes only width and height to wrap
        // content, so the dialog sizes to its layout. The caller still has to show the returned
        // dialog.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Forwards to MyLog at debug level.
     */
    public static void printLog(String tag, String msg) {
        MyLog.showLogD(tag,msg);

    }

    /**
     * Returns a long-duration Snackbar without showing it, so the caller can configure it before
     * calling show().
     */
    public static Snackbar getSnackbar(View view, String message) {
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    }

    /**
     * Creates a long Toast and shows it immediately.
     */
    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }


    /**
     * Shows a short Snackbar at once; getSnackbar is the variant for one that needs configuring
     * first.
     */
    public static void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
                .show();
    }

    /*
     * @context :: Current Activity
     * @containerId :: Container_id of Layout which will load particular fragment
     * @targetFragment :: Fragment which need to add
     * @fragmentTag :: Tag to set in Fragment
     * @backStack :: name to save for back press*/
    public static void addFragment(Context context, int containerId, Fragment targetFragment, String fragmentTag, String backStack) {
        // The context must be an AppCompatActivity, or this cast throws ClassCastException. Adding
        // keeps fragments already in the container beneath the new one, and the back-stack entry
        // lets a back press remove it. commit is asynchronous and throws IllegalStateException if
        // the activity has already saved its state.
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, targetFragment, fragmentTag);
        fragmentTransaction.addToBackStack(backStack);
        fragmentTransaction.commit();
    }

    /**
     * Runs the same add-and-back-stack transaction on a caller-supplied manager, such as a
     * fragment's child manager, which then owns the back-stack entry.
     */
    public static void addNestedChildFragment(FragmentManager fragmentManager, int containerId, Fragment targetFragment, String fragmentTag, String backStack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, targetFragment, fragmentTag);
        fragmentTransaction.addToBackStack(backStack);
        fragmentTransaction.commit();
    }
    /**
     * Same effect as addNestedChildFragment; the add and back-stack calls are merely chained.
     */
    public static void addNestedChildFragmentTargetFragment(FragmentManager fragmentManager, int containerId, Fragment targetFragment, String fragmentTag, String backStack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, targetFragment, fragmentTag).addToBackStack(backStack);
        fragmentTransaction.commit();
    }

    /**
     * Like addFragment, except that replace removes the fragments currently in the container. The
     * back-stack entry lets a back press reverse this and bring them back.
     */
    public static void replaceFragment(Context context, int containerId, Fragment targetFragment, String fragmentTag, String backStack) {
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerId, targetFragment, fragmentTag);
        fragmentTransaction.addToBackStack(backStack);
        fragmentTransaction.commit();
    }
    /**
     * A replace with a back-stack entry, on a caller-supplied manager.
     */
    public static void replaceNestedChildFragment(FragmentManager fragmentManager, int containerId, Fragment targetFragment, String fragmentTag,String Stack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerId,targetFragment, fragmentTag);
        fragmentTransaction.addToBackStack(Stack);
        fragmentTransaction.commit();
    }

    /**
     * A replace with no back-stack entry, so a back press does not restore the replaced fragment.
     */
    public static void replaceNestedChildWithoutBackStackFragment(FragmentManager fragmentManager, int containerId, Fragment targetFragment, String fragmentTag,String Stack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerId, targetFragment, fragmentTag);
        fragmentTransaction.commit();
    }

    /**
     * Method is used to Check Internet connection Status
     * @param cxt :: Current class context
     * @return boolean value containing true if internet is available
     */

    public static boolean isConnectionAlive(Context cxt) {
        try{
            // Returns true as soon as any reported network is in the CONNECTED state.
            final ConnectivityManager manager = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo[] infos = manager.getAllNetworkInfo();
                if (infos != null) {
                    for (int i = 0; i < infos.length; i++) {
                        if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
                // When no network is connected, the active network's bandwidth is only logged and
                // the method falls through to false. With no active network the capability lookup
                // gives null, and the resulting exception is caught, also giving false.
                manager.getActiveNetworkInfo();
                NetworkCapabilities nc = manager.getNetworkCapabilities(manager.getActiveNetwork());
                int downSpeed = nc.getLinkDownstreamBandwidthKbps();
                int upSpeed = nc.getLinkUpstreamBandwidthKbps();

                MyLog.showLogV("Speed","download"+downSpeed + " upload :"+upSpeed);
            }
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
        return false;
    }


    /**
     * Shows the back arrow and hides the three notification icons in the container's toolbar.
     */
    public static void showOnlyBackIcon(ContainerActivity activity) {
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.imgNotificationAlert).setVisibility(View.GONE);
        activity.findViewById(R.id.imgNotificationFavourites).setVisibility(View.GONE);
        activity.findViewById(R.id.imgNotificationCall).setVisibility(View.GONE);
    }

    /**
     * The inverse of showOnlyBackIcon: the back arrow is gone and the three notification icons are
     * visible.
     */
    public static void showOnlyNotificationIcons(ContainerActivity activity) {
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
        activity.findViewById(R.id.imgNotificationAlert).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.imgNotificationFavourites).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.imgNotificationCall).setVisibility(View.VISIBLE);
    }

    public static void showLoader(Activity activity) {
        if (activity != null) {
            try {
                // Dismissing first keeps at most one loader tied to progressDialog. Both steps go
                // through runOnUiThread, so from a background thread the dismissal is posted
                // before the creation, and on the UI thread both run at once in that order.
                AppConstants.dismissLoader(activity);
                activity.runOnUiThread(() -> {
                    progressDialog = new CustomProgressDialog(activity);
                    // A transparent window background leaves only the dialog's own layout visible.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.show();
                });

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public static void dismissLoader(Activity activity) {
        if (activity != null) {
            try {
                activity.runOnUiThread(() -> {
                    // The isShowing check makes repeated calls harmless. The field is not cleared
                    // afterwards, so it still references the dismissed dialog.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                });
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Makes an implicit request for the soft keyboard for the given view. Nothing here is caught,
     * so a null activity or manager throws.
     */
    public static void showKeyboard(Activity activity, View currentFocus) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT);
    }
    /**
     * Hides the keyboard through the decor view's window token, which exists whether or not any
     * view has focus. Failures are only logged.
     */
    public static void closeKeyboard(Activity activity){
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
        }
    }

    public static void hideKeyboard(Activity activity) {
        if(activity!=null) {
            try {

                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                View v = activity.getCurrentFocus();
                // When no view has focus, a new unattached View supplies the token, so the hide
                // call still goes ahead.
                if (v == null)
                    v = new View(activity);

                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Roles are checked in a fixed order. Each comparison starts from a constant, so a null role
     * matches nothing and gives "" instead of throwing. role_bpd maps to ROLE_BPD and role_family
     * to FAMILY.
     */
    public static String getLoggedInUserRole(AppSharedPreferences preferences) {

        // Roles are matched ignoring case. role_del and role_marketing both map to DEALER, and any
        // role not listed (a guest has none) gives "".
        if ("role_del".equalsIgnoreCase(preferences.getUserRole())
                || "role_marketing".equalsIgnoreCase(preferences.getUserRole())) {
            return "DEALER";

        } else if ("role_ret".equalsIgnoreCase(preferences.getUserRole())) {
            return "RETAILER";

        } else if ("role_inf".equalsIgnoreCase(preferences.getUserRole())) {

            return "INFLUENCER";
        }else if ("role_bpd".equalsIgnoreCase(preferences.getUserRole())) {

            return "ROLE_BPD";
        } else if ("role_family".equalsIgnoreCase(preferences.getUserRole())) {

            return "FAMILY";
        }
        else {
            return "";
        }

    }
    /**
     * Differs from getLoggedInUserRole in three ways. role_marketing is checked first and gives
     * ROLE_MARKETING rather than DEALER, role_family is not handled and gives "", and the role is
     * the receiver of each comparison, so a null role throws NullPointerException.
     */
    public static String getLoggedInUserRoleForIhb(AppSharedPreferences preferences) {

        if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
            return "ROLE_MARKETING";

        }
        else if (preferences.getUserRole().equalsIgnoreCase("role_del")
                || preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
            return "DEALER";

        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            return "RETAILER";

        } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {

            return "INFLUENCER";

        } else if (preferences.getUserRole().equalsIgnoreCase("role_bpd")) {

            return "ROLE_BPD";
        }
        else {
            return "";
        }

    }

    /**
     * Screen identifiers as plain strings. MOBILE_ONCRETE_LAB has the same text as
     * SCREEN_WANT_TO_OPEN_SERIVICES, and CLP_LIFTING the same as CLPLIFTING_SCREEN_WANT_TO_OPEN,
     * so changing one side alone breaks equality between them.
     */
    public static class Screen {
        public static final String HOME = "HOME";
        public static final String ORDER = "ORDERS";
        public static final String SALES = "SALES";
        public static final String ANNOUNCEMENTS = "ANNOUNCMENT";
        public static final String SERVICES = "SERVICES";
        public static final String MY_NETWORK = "MYNETWORK";
        public static final String LOCATE_STORE = "LOCATESTORES";
        public static final String RAISE_REQUEST_ACCOUNT_STATEMENT = "RAISEREQUESTACCOUNTSTATEMENT";
        public static final String RAISE_REQUEST_INVOICE_SUMMARY = "INVOICE_SUMMARY";
        public static final String RAISE_REQUEST_SECOND_INVOICE_COPY = "SECOND_INVOICE_COPY";
        public static final String CONTACT_DETAILS = "CONTACT_DETAILS";
        public static final String FEEDBACK_COMPLIMENTS = "FEEDBACK_COMPLIMENTS";
        public static final String ENQUIRY = "ENQUIRY";
        public static final String REQUEST_STATUS = "REQUEST_STATUS";
        public static final String TIPS_TOOLS = "TIPSANDTOOLS";
        public static final String TIPS = "TIPS";
        public static final String ARTICLES = "ARTICLES";
        public static final String TIPS_VIDEOS = "Videos";
        public static final String COST_CALCULATOR = "COSTCALCULATOR";
        public static final String NEW_REQUEST = "NEWREQUEST";
        public static final String NEW_DRIVER_REQUEST = "NEWDRIVERREQUEST";
        public static final String REQUESTSENT = "REQUESTSENT";
        public static final String DISPATCHED_SCREEN = "DISPATCHEDSCREEN";
        public static final String DRIVER_ONBOARD = "DRIVERONBOARD";
        public static final String CLP_LIFTING = "CLPLIFTING";
        public static final String VIEW_LIFTINGS = "VIEW_LIFTINGS";
        public static final String FAVOURITE_SCREEN = "FAVOURITESCREEN";
        public static final String DRAFT_SCREEN = "DRAFTSCREEN";
        public static final String ONGOING_SCREEN = "ONGOINGSCREEN";

        public static final String FINANCE = "FINANCE";
        public static final String MOBILE_ONCRETE_LAB = "Mobile Concrete Lab";
        public static final String Vaastu = "Vaastu";
        public static final String WATER_QUALITY_TEST = "label_water_testing";
        public static final String LEADS ="LEADS";
        public static final String MY_INFLUNCER = "MYINFLUNCER";
    }
    /**
     * Fixed opaque codes, one per destination name. HOME has the same code here as in
     * Retailer_DeepLinking, while names such as ORDER_ORDERLIST_ONGOING and SALES carry different
     * codes in the two sets.
     */
    public static class DeepLinking {

        public static final String HOME = "NJ6DJZFHDF";
        public static final String ORDER_ORDERLIST_ONGOING = "IHWEPJ46P8";
        public static final String ORDER_ORDERLIST_DISPATCHED = "HF64G11SK2";
        public static final String ORDER_ORDERLIST_DRAFTS = "1IW1430TKG";
        public static final String ORDER_ORDERLIST_FAVOURITES = "0XTPVLU6WX";
        public static final String ORDER_NEW_REQUEST = "6TMQ99SNJS";
        public static final String ORDER_PLACE_ORDER = "OO2939YGDC";
        public static final String ORDER_DRIVER_NEW_REQUEST = "GT6199CBAW";
        public static final String SALES = "DWHOHZV0EI";
        public static final String ANNOUNCEMENTS = "7P7BAKY7RS";
        public static final String SERVICES_MOBILE_CONCERTE_LAB = "6K1A4Y4OMG";
        public static final String DRIVER_ONBOARD = "LHOJLN67FA";
        public static final String CLP_NEW_LIFTING = "KZYVMMJ97E";
        public static final String CLP_VIEW_LIFTING = "VDZ3ZO003J";
        public static final String MYNETWORK_MYRETAILERS = "GGRVGOV01P";
        public static final String MYNETWORK_MYINFLUENCERS = "HP3TTWTUMN";
        public static final String LEADS_ULTRATECH_LEADS = "AH78EDN40I";
        public static final String LEADS_IHB_VALUE = "5AWTO2G3MC";
        public static final String CONTACT_US_CONTACT_DETAILS = "4N98H2VNUW";
        public static final String CONTACT_US_FEEDBACK_COMPLIMENTS = "GV25ASGSCR";
        public static final String CONTACT_US_ENQUIRY = "8Z533VRDPZ";
        public static final String CONTACT_US_REQUEST_STATUS = "0JJUIYDJR2";
        public static final String TIPS_TOOLS_TIPS = "MMO0M2EV17";
        public static final String TIPS_ARTICLES = "SEA5AX4K7R";
        public static final String TIPS_VIDEOS = "VXWACNLK17";
        public static final String TIPS_TOOLS_COST_CALCULATOR = "LE0WWSQDK7";
        public static final String SERVICES_VAASTU = "6C8H6LV9D0";
        public static final String SERVICES_WATER_QUALITY_TEST = "MOZFDSZAAA";
        public static final String SERVICES_SITE_DEMO = "0C02LHSYNN";
        public static final String SERVICES_ASK_THE_EXPERT = "CK2R5GB4J8";
        public static final String FINANCE_SUMMARY = "I6H9DK4SKE";
        public static final String FINANCE_RAISEREQUEST_DEBIT_NOTES = "KZXGK5MPC1";
        public static final String FINANCE_RAISEREQUEST_CREDIT_NOTES = "LHKKU32P16";
        public static final String FINANCE_RAISEREQUEST_INVOICE_SUMMARY = "BXFK7C81G4";
        public static final String FINANCE_RAISEREQUEST_SECOND_INVOICE_COPY = "X6ISQVRQLM";
        public static final String FINANCE_RAISEREQUEST_ACCOUNT_STATEMENT = "3XI4TGAX5J";
        public static final String RETAILER_SALES = "";

    }

    /**
     * Mostly the same destination names as DeepLinking with different codes. It adds entries such
     * as MYNETWORK_MYDEALER and ORDER_REQUEST_SENT, and has no FINANCE or LEADS entries.
     */
    public static class Retailer_DeepLinking {

        public static final String HOME = "NJ6DJZFHDF";
        public static final String ORDER_ORDERLIST_ONGOING = "5K56IMSK2T";
        public static final String ORDER_ORDERLIST_DISPATCHED = "DISVG7OEFY";
        public static final String ORDER_ORDERLIST_DRAFTS = "VOGUYBT5R2";
        public static final String ORDER_REQUEST_SENT="7R4NPB59RJ";
        public static final String ORDER_PLACE_ORDER="1VTGE2VIC3";
        public static final String SALES = "2U6HLZLX6Z";
        public static final String ANNOUNCEMENTS = "RO0TI27W8K";
        public static final String SERVICES_MOBILE_CONCERTE_LAB = "H6VK8PK7IV";
        public static final String CLP_NEW_LIFTING = "ECNA6K2XDF";
        public static final String CLP_VIEW_LIFTING = "U6GD8ADJ4J";
        public static final String MYNETWORK_MYDEALER = "YLI2GCMSNX";
        public static final String MYNETWORK_MYINFLUENCERS = "V4SJYTYHLG";
        public static final String CONTACT_US_CONTACT_DETAILS = "XELXJR7AOH";
        public static final String CONTACT_US_FEEDBACK_COMPLIMENTS = "I0H3DA8NTT";
        public static final String CONTACT_US_ENQUIRY = "ULKA8169W7";
        public static final String CONTACT_US_REQUEST_STATUS = "82WR0AQ7JD";
        public static final String TIPS_TOOLS_TIPS = "8IC3CHKX72";
        public static final String TIPS_ARTICLES = "RLYRG054SE";
        public static final String TIPS_VIDEOS = "JSHL7HX30J";
        public static final String TIPS_TOOLS_COST_CALCULATOR = "N83JETRO8K";
        public static final String SERVICES_VAASTU = "E4M7SC6KUB";
        public static final String SERVICES_WATER_QUALITY_TEST = "QD5S1R1F31";
        public static final String SERVICES_SITE_DEMO = "M0C5MF0OZ5";
        public static final String SERVICES_ASK_THE_EXPERT = "IH1AOMPGIX";
        public static final String RETAILER_SALES = "";
    }


    /**
     * A smaller code set that adds LOCATE_STORE, LEADS and MY_LIFTING and has no HOME or order
     * entries.
     */
    public static class Influencer_DeepLinking {

        public static final String LOCATE_STORE = "PL0M88W01S";
        public static final String LEADS = "SFOJ3EHX1S";
        public static final String MY_LIFTING = "1Z7IIGVQZE";
        public static final String CONTACT_US_CONTACT_DETAILS = "X8DL56M603";
        public static final String CONTACT_US_FEEDBACK_COMPLIMENTS = "SDIT9BAOGD";
        public static final String CONTACT_US_ENQUIRY = "H3WTWR22Q6";
        public static final String CONTACT_US_REQUEST_STATUS = "E2BDPB978P";
        public static final String TIPS_TOOLS_TIPS = "OR3787N9T8";
        public static final String TIPS_ARTICLES = "VAEU6SVBSQ";
        public static final String TIPS_VIDEOS = "NAAD9P41HG";
        public static final String TIPS_TOOLS_COST_CALCULATOR = "AZDEGYTR89";
        public static final String SERVICES_VAASTU = "HHU8IY5T41";
        public static final String SERVICES_WATER_QUALITY_TEST = "SBXA5Z32C3";
        public static final String SERVICES_SITE_DEMO = "0JPC7MZB4Q";
        public static final String SERVICES_ASK_THE_EXPERT = "9QKYDEFCCC";
        public static final String SERVICES_MOBILE_CONCERTE_LAB = "SNUNNIYLB8";
    }

    public static final String ORDER_TYPE_SELF="Self";
    public static final String ORDER_STATUS_TYPE_ONGOING="ONGOING";
    public static final String ORDER_STATUS_TYPE_DISPATCHED="DISPATCHED";

    public static final String SERACH_FLAG_ALL = "all";
    public static final String SERACH_FLAG_GODOWN = "Godown";
    public static final String SERACH_FLAG_PRIMARYSOURCE = "primarySource";
    public static final String SERACH_FLAG_SECONDARYSOURCE = "secondarySource";
    public static final String SORT_BY_Qty = "Qty";
    public static final String SORT_BY_OrderID = "OrderID";
    public static final String SORT_BY_DATE = "date";
    public static final String SORT_BY_InvoiceDate = "InvoiceDate";
    public static final String SERACH_FLAG_EX = "Ex";
    public static final String SERACH_FLAG_PLANT = "Plant";
    public static final String SERACH_FLAG_F_O_R = "F.O.R";

    public static final String DSIPATCH_ALL_DASHBOARD_FLAG = "DISPATCHED";
    public static final String MEMBER_TYPE_RMC = "RMC";
    /**
     * Unlike the other search flags, this one is null, so any comparison against it must be
     * null-safe.
     */
    public static final String SERACH_FLAG_ALL_RMC = null;
    public static final String MEMBER_TYPE_Marketing = "Marketing";
    public static final String MEMBER_TYPE_BPD = "BPD";
    public static final String MEMBER_TYPE_BPD_RETAILER = "BPD_Ret";
    public static String ORDER_ACKNOWLEDGE_PAGE ="ORDER_ACKNOWLEDGE_PAGE";
    public static String ORDER_ACKNOWLEDGE_DRIVER_PAGE = "ORDER_ACKNOWLEDGE_DRIVER_PAGE";
    public static String ORDER_ACKNOWLEDGE_PAGE_MARKETING ="ORDER_ACKNOWLEDGE_PAGE_MARKETING";
    public static boolean IS_ORDER_PLACED = false;
    public static boolean IS_ACKNOWLEDGE_CLICK_HERE_CLICKED = false;

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final String CONFIRMATION_STATUS_PROECSSING = "in-process";
    public static final String SERACH_FLAG_PLANT_BPD = "Plant";
    public static final String SERACH_FLAG_DISTRIBUTOR_BPD = "Distributor";
    public static final String SERACH_FLAG_ALL_BPD = "";
    public static final String FROM_SCREEN_STO = "STO";
    public static final String FROM_SCREEN_OTP = "otp";
    public static String ULTRATECH_VEHICLE = "Acme Vehicle";
    public static String SELF_VEHICLE = "Self Vehicle";
    public static final String MODE_MOBILE = "MOBILE";
    /**
     * Built from MODE_MOBILE at class initialization as "OUA-MOBILE"; reassigning OrderMode
     * replaces the whole text.
     */
    public static String OrderMode = "OUA-"+MODE_MOBILE;
    public static final String SERACH_FLAG_EPODPENDING = "epodPending";
    public static final String SERACH_FLAG_EPODDONE = "epodDone";
    public static final String ADDRESS_FAV_FLAG = "favaourite";
    public static final String DRIVER_REQUEST_SCREEN_NAV = "driverRequestTab";

    public static String CHOOSER_TYPE_CAMERA = "Camera", CHOOSER_TYPE_GALLARY = "Gallary";
    public static String FILE_IMG = "Img";
    public static String FILE_ANY = "Any";
    /**
     * Like the endpoints above, fixed from BASE_URL at class initialization.
     */
    public static final String TERMS_PUBLIC_URL = BASE_URL+"users/tnc";

    public static final String POLICY_TERMS_COND = "Terms_Condtion";
    public static final String POLICY_PUBLIC_URL = "https://cms.backend.example/docs/privacy-policy/privacy-policy-v1.html";

    public static final String POLICY_PRIVACY = "privacy_policy";

    public static final String VIDEO_LINK = "youtube";
    public static final String WEBPAGE_LINK = "webpage";

    public static final String STR_FULL_NAME_PATTERN ="^[\\p{L} .'-]+$";

    /**
     * Process-wide lists shared across screens. They keep their contents until a caller clears or
     * replaces them, and as plain ArrayLists they are unsynchronized.
     */
    public static List<GetOrderRequestsNewQuery.DeliveryAddress> newRequestAddressList = new ArrayList<>();
    public static List<GetDriverRequestsQuery.DriverRequestsVOList> newRequestDriverAddressList = new ArrayList<>();
    public static List<String> tipsToolsBannerList = new ArrayList<>();

    /**
     * Compiles the pattern on each call and returns the first 11-character video id after a
     * youtu.be/ path, or after a youtube.com path ending in a non-word separator such as v=.
     * Matching ignores case, and the lookaheads reject a match inside an HTML attribute or link
     * text. No match gives null.
     */
    public static String getYoutubeId(String youtubeUrl) {
        Pattern compiledPattern = Pattern.compile(
                "https?:\\/\\/(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*",
                Pattern.CASE_INSENSITIVE
        );
        Matcher matcher = compiledPattern.matcher(youtubeUrl);

        if (matcher.find()) {
            MyLog.showLogD(TAG, "getYoutubeId() returned: " + matcher.group(1));
            return matcher.group(1);
        }

        return null;
    }

    public static void videoDuration(String filePath){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        // setDataSource throws for a path it cannot read, and a missing duration makes
        // Long.parseLong throw; neither is caught here.
        retriever.setDataSource(filePath);
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Splits milliseconds into hours, minutes and leftover seconds: 3725000 ms is 3725 s, one
        // hour leaves 125 s, and two minutes leave 5 s.
        long timeInMilliseconds = Long.parseLong( time );
        long timeInSeconds = timeInMilliseconds / 1000;
        long hours = timeInSeconds / 3600;
        timeInSeconds = timeInSeconds - (hours * 3600);
        long minutes = timeInSeconds / 60;
        timeInSeconds = timeInSeconds - (minutes * 60);
    }

    /**
     * Maps HTTP-style codes to actions. 404 shows the message if there is one, 400 shows it and
     * then requests a new token, 401 requests a token without a message, and other codes do
     * nothing.
     */
    public static void showError(Activity activity,int code, String error) {
        switch (code) {
            case 404: {
                if (error != null) {
                    AppConstants.showToast(activity, error);
                }

            }break;
            case 400: {
                if(error!=null){
                    AppConstants.showToast(activity, error);

                }else{
                    // A 400 with no message returns here, so no token request follows.
                    return;
                }
                try {

                    // Creates a RefreshToken for the activity and calls generateToken; any
                    // exception it throws is logged, not rethrown.
                    RefreshToken refreshToken = new RefreshToken(activity);
                    refreshToken.generateToken();
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            }
            break;
            case 401:
                try {

                    RefreshToken refreshToken = new RefreshToken(activity);
                    refreshToken.generateToken();
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }

        }
    }

    /**
     * Up to two decimals with English grouping, rounded half-even: 1234.567 gives "1,234.57" and
     * 2.0 gives "2".
     */
    public static String nFormate(double doubleNo) {
        NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
        formatter.setMaximumFractionDigits(2);
        return formatter.format(doubleNo);
    }

    public static void disableAwsLog() {

        // Turning these java.util.logging loggers off also silences their child loggers, unless a
        // child sets its own level.
        Logger.getLogger("com.amazonaws").setLevel(Level.OFF);
        Logger.getLogger("amazonaws.com").setLevel(Level.OFF);
    }

    /**
     * Reads the platform ANDROID_ID and stores it through preferences.setDeviceID. Unlike the
     * no-argument getDeviceId, the value stays the same across calls. A failure is only printed.
     */
    public static void getDeviceId(AppSharedPreferences preferences, Context activity) {
        String android_id = null;
        try {
            android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            preferences.setDeviceID(android_id);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Accepts the inclusive range 0.1 to 999.99, so "0.1" and "999.99" pass while "0.09" and "1000"
    * fail. Null, blank or non-numeric text fails through the catch. Double.parseDouble accepts
    * surrounding whitespace.
    */
   public static boolean validateQuantity(String qty) {
               try {
                   if((Double.parseDouble(qty) >= 0.1 && Double.parseDouble(qty) <= 999.99)){
                       return true;
                   }else{
                       return false;
                   }
               } catch (Exception e) {
                   e.printStackTrace();
               }
               return false;
    }
    /**
     * Counts whole days from oldDate to newDate in the given format. TimeUnit.convert truncates,
     * so 36 hours counts as 1 day. An earlier newDate gives a negative count, and a parse failure
     * gives 0, the same as two equal dates.
     */
    public static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        try {
            return TimeUnit.DAYS.convert(format.parse(newDate).getTime() - format.parse(oldDate).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads the clock on each call, so unlike getCurrentDate it ignores the shared c and any
     * months c was moved.
     */
    public static String getCurrentDateNew() {

        String currentDate="";
        try {
            Date time = Calendar.getInstance().getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            currentDate=simpleDateFormat.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDate;
    }
    public static Date convertStringToDateFormat(String formate, String stringDate) {
        // An invalid pattern throws IllegalArgumentException here, before the try. Text that does
        // not parse yields null.
        SimpleDateFormat format = new SimpleDateFormat(formate);
        Date date = null;
        try {
            date = format.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Returns true whatever context is passed.
     */
    public static boolean isSimSupport(Context context) {
         return true;
    }

}
