/*
 * Sends the dialog's name and ID card to the server for an online check and, on a match, finishes
 * the dialog's verification. Every other outcome shows a toast and leaves the dialog open for
 * another try.
 */
package com.dranodex.clsdk.realname;

import android.app.Activity;

import com.dranodex.clsdk.net.HttpRequest;
import com.dranodex.clsdk.net.VerifyParams;
import com.dranodex.clsdk.base.BaseTask;
import com.dranodex.clsdk.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 向服务器请求实名验证
 */
final class RealNameVerifyTask extends BaseTask {
    final RealNameDialog dialog;

    public RealNameVerifyTask(RealNameDialog dialog, Activity activity) {
        super(activity);
        this.dialog = dialog;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Reads the realName and idCard that SubmitClickListener set before starting this task.
        return HttpRequest.request(
                "RealNameVerifyTask",
                "http://api.game-service.example/api/index/verifyIdcard",
                VerifyParams.create(dialog.realName, dialog.idCard).build()
        );
    }

    @Override
    protected final void onResult(Object result) {
        String response = (String) result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                int valid = data.getInt("valid");
                // Only code 0 together with valid 1 counts as a match; any other valid value is
                // treated as a mismatch.
                if (valid == 1) {
                    dialog.completeVerification();
                } else {
                    ToastUtil.centerL("姓名和身份证不匹配，请重新输入", context);
                }
            } else {
                String msg = jsonObject.getString("msg");
                ToastUtil.centerL("抱歉，出错了！\nmsg=" + msg + "\ncode=" + code, context);
            }
        } catch (Exception e) {
            // Missing keys and non-JSON responses land here, and the raw response is shown.
            e.printStackTrace();
            ToastUtil.centerL("JSON解析异常\nresult=" + response, context);
        }
    }
}
