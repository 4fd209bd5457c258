/*
 * Looks up resource IDs by name in the app's own package at runtime, returning 0 when no such
 * resource exists.
 */
package com.dranodex.clsdk.utils;

import android.content.Context;

public final class ResourceUtil {

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
