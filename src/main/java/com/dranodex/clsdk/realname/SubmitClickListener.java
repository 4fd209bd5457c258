/*
 * Validates the dialog's inputs when submit is tapped and routes them to online or local
 * verification. Checks run in order: empty name, name format, empty ID, ID format, protocol box.
 * The first failure shows a toast and stops; otherwise the trimmed values are stored on the
 * dialog.
 */
package com.dranodex.clsdk.realname;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.dranodex.clsdk.utils.RegexUtil;
import com.dranodex.clsdk.utils.ToastUtil;

/**
 * 点击验证<br>
 * Click to verify
 */
final class SubmitClickListener implements View.OnClickListener {
    final RealNameDialog dialog;

    SubmitClickListener(RealNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 获取姓名。判断是否符合规定
        dialog.realName = dialog.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(dialog.realName)) {
            ToastUtil.def("姓名不能为空", dialog.context);
        } else if (!RegexUtil.isValidRealName(dialog.realName)) {
            ToastUtil.def("姓名不合法", dialog.context);
        } else {
            // 获取身份证号码，判断是否符合规定
            dialog.idCard = dialog.idCardInput.getText().toString().trim();
            if (TextUtils.isEmpty(dialog.idCard)) {
                ToastUtil.def("身份证不能为空", dialog.context);
            } else if (!RegexUtil.isValidIDCard(dialog.idCard)) {
                ToastUtil.def("身份证不合法", dialog.context);
            } else if (!dialog.protocolCheck.isChecked()) {
                // 判断是否勾选了同意用户协议
                ToastUtil.def("请阅读并同意\"认证服务协议\"", dialog.context);
            } else if (dialog.verifyOnline) {
                // 向服务器发起请求执行在线实名认证
                new RealNameVerifyTask(dialog, (Activity) dialog.context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // 不使用在线API验证实名信息，直接通过
                dialog.completeVerification();
            }
        }
    }
}
