package com.example.dhavalpanchani.spintoearn.spinwheel.Layout;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's settings, kept in the SharedPreferences file SpinActivity.mypreference.
 * An absent key gives "", 0 or false. SpinActivity hands in its context before the first read.
 */
public class PreferenceManager {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(SpinActivity.mypreference, Context.MODE_PRIVATE);
    }

    public static String getValue(String key) {
        return preferences.getString(key, "");
    }

    public static void putValue(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public static int getValueInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static void putValueInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public static boolean getValueBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void putValueBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
