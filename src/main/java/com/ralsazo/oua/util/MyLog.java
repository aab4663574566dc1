package com.ralsazo.oua.util;

import android.util.Log;

/**
 * Logging wrapper; isLog is never set here, so it stays false and every call is a no-op.
 */
public class MyLog {

    private static boolean isLog;

    public static void showLogD(String TAG,String msg){
        if (isLog){
            Log.d(TAG,msg);
        }
    }

    public static void showLogE(String TAG,String msg){
        if (isLog){
            Log.e(TAG,msg);
        }
    }


    public static void showLogV(String TAG,String msg){
        if (isLog){
            Log.v(TAG,msg);
        }
    }

}
