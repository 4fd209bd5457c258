package com.dranodex.clsdk.utils;

import android.content.Context;

public final class PreferencesUtil {

    public static String getString(Context context, String name, String key, String defValue) {
        return context.getSharedPreferences(name, 0).getString(key, defValue);
    }

    public static void putString(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, 0).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return context.getSharedPreferences(name, 0).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        context.getSharedPreferences(name, 0).edit().putBoolean(key, value).apply();
    }
}
