/*
 * Toast shortcuts: def shows a short toast at the default position, and centerL shows a long one
 * centered on screen.
 */
package com.dranodex.clsdk.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtil {

    public static void def(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void centerL(String msg, Context context) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
