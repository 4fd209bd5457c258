/*
 * Non-cancelable notice that the user is under 18. Only its confirm or quit button closes it, and
 * both go to one MinorAgeCallback.
 */
package com.dranodex.clsdk.realname;

import android.app.AlertDialog;
import android.content.Context;

final class MinorWarningDialog extends AlertDialog {

    MinorWarningDialog(Context context, MinorAgeCallback callback) {
        super(context);
        setCancelable(false);
        setMessage("您未满18周岁，游戏时间受防沉迷规定限制。");
        setButton(BUTTON_POSITIVE, "确定", callback);
        setButton(BUTTON_NEGATIVE, "退出", callback);
    }
}
