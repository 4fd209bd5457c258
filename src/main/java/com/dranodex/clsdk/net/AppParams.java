/*
 * Form-encoded parameter string that starts with time, the creation instant in Unix seconds
 * (1234567 ms gives time=1234).
 */
package com.dranodex.clsdk.net;

import android.net.Uri;

public final class AppParams {
    final Uri.Builder builder = new Uri.Builder().appendQueryParameter("time", "" + System.currentTimeMillis() / 1000);

    public static AppParams create() {
        return new AppParams();
    }

    public String build() {
        return builder.build().getEncodedQuery();
    }
}
