package com.ralsazo.oua.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the app's language to a Context. The language last set is kept in the default
 * SharedPreferences under its own key, so attachBaseContext can apply it again on every start.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "pref_key_locale_helper_language";

    /**
     * Uses the stored language, or the device's language when none was stored yet.
     */
    public static Context onAttach(Context context) {
        // Locale.getDefault may already hold a language set by an earlier setLocale in this
        // process.
        String lang = getPersistedData(context, Locale.getDefault().getLanguage());
        return setLocale(context, lang);
    }

    /**
     * Uses the stored language, or defaultLanguage when none was stored yet.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        String lang = getPersistedData(context, defaultLanguage);
        return setLocale(context, lang);
    }

    /**
     * Stores the language and returns a Context whose resources use it. From API 24 the returned
     * Context carries the new configuration; before that the given Context's resources are
     * updated in place.
     */
    public static Context setLocale(Context context, String language) {
        // Stores before applying, so onAttach saves again the language it has just read.
        persist(context, language);

        Locale locale = new Locale(language);
        // This also changes the JVM default locale, which affects formatting everywhere in the
        // process.
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Works on a copy, so the configuration of the given Context is left unchanged on API
            // 24 and later.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            return context.createConfigurationContext(configuration);
        }

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);
        // updateConfiguration changes these Resources for every user of them, not only this
        // Context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply writes to disk in the background; a read in this process right after already sees
        // the new value.
        preferences.edit().putString(SELECTED_LANGUAGE, language).apply();
    }
}
