/*
 * Opens an alert with the service agreement text; its confirm button has no listener, so it only
 * dismisses the alert.
 */
package com.dranodex.clsdk.realname;

import android.app.AlertDialog;
import android.view.View;

final class ProtocolClickListener implements View.OnClickListener {
    final RealNameDialog dialog;

    ProtocolClickListener(RealNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(dialog.context).setTitle("认证服务协议")
                .setMessage("您的姓名和身份证号码仅用于实名认证和防沉迷的年龄判断。")
                .setPositiveButton("确定", null).show();
    }
}
