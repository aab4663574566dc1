/*
 * Abstract base activity that passes the incoming context through LocaleHelper before attaching
 * it, so subclasses resolve resources under the helper's locale, and resets the activity title
 * during creation.
 */
package com.ralsazo.oua.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsazo.oua.util.LocaleHelper;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
        MyLog.showLogE("BaseActivity", "attachBaseContext");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.showLogE("BaseActivity", "onCreate");
        // Runs after super.onCreate so the title is reset on a created activity.
        Utility.resetActivityTitle(this);
    }

    private Drawable getLanguageDrawable(String language){
        return null;
    }
}
