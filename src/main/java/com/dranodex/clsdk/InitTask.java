/*
 * Fetches the SDK's init switches from the server and decides how the splash screen moves into the
 * game. doInBackground posts the app parameters to the init endpoint, and onResult parses four
 * switches into fields. Depending on whether real-name verification is required and whether stored
 * real-name info exists, onResult shows the real-name dialog, calls enterIfVerified, or enters the
 * game at once. VerifyResultSaver calls enterIfVerified back after the dialog succeeds, so it
 * relies on the switches onResult has already parsed.
 */
package com.dranodex.clsdk;

import android.app.Activity;

import com.dranodex.clsdk.net.AppParams;
import com.dranodex.clsdk.net.HttpRequest;
import com.dranodex.clsdk.base.BaseTask;
import com.dranodex.clsdk.realname.RealNameDialog;
import com.dranodex.clsdk.realname.RealNameOptions;
import com.dranodex.clsdk.realname.RealNameStore;
import com.dranodex.clsdk.utils.PreferencesUtil;
import com.dranodex.clsdk.utils.TimeUtil;
import com.dranodex.clsdk.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 初始化
 */
final class InitTask extends BaseTask {
    /**
     * Splash screen whose context is used for preferences, toasts and the dialog, and whose
     * enterGame ends this flow.
     */
    final SplashActivity activity;
    /**是否需要实名认证*/
    private boolean realNameRequired = true;
    /**是否开启防沉迷*/
    private boolean antiAddictionEnabled = true;
    /**是否开启防沉迷的节假日模式*/
    private boolean holidayMode = false;
    /**实名认证校验是否使用API*/
    private boolean realNameUseApi = false;

    public InitTask(SplashActivity activity, Activity act) {
        super(act);
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return HttpRequest.request(
                "InitTask",
                "http://api.game-service.example/api/index/init",
                AppParams.create().build()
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
                // Assigned one at a time, so if a later key is missing, the earlier switches keep
                // their new values and the rest keep their defaults.
                realNameRequired = data.getInt("real_name") == 1;
                antiAddictionEnabled = data.getInt("anti_addiction") == 1;
                holidayMode = data.getInt("holiday") == 1;
                realNameUseApi = data.getInt("real_name_use_api") == 1;
            } else {
                String msg = jsonObject.getString("msg");
                ToastUtil.centerL("抱歉，出错了！\nmsg=" + msg + "\ncode=" + code, activity.context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.centerL("JSON解析异常\nresult=" + response, activity.context);
        }

        // Also reached when the request failed or parsing threw. The fields then keep their
        // defaults (real name required, anti-addiction on, no holiday mode, local check), so a
        // failed init still asks for verification.
        if (realNameRequired) {
            // 需要实名认证
            if (!AntiAddictionChecker.hasRealNameInfo(activity.context)) {
                // 没有实名认证信息，显示一个实名认证弹窗
                RealNameDialog.show(
                        activity.context,
                        realNameUseApi,
                        new VerifyResultSaver(this),
                        new DialogCancelCallback(this)
                );
            } else {
                enterIfVerified();
            }
        } else {
            // 不需要实名认证
            if (AntiAddictionChecker.hasRealNameInfo(activity.context)) {
                // 存储中有实名信息
                enterIfVerified();
            } else {
                // 啥也没有，直接进入游戏
                activity.enterGame();
            }
        }
    }

    /**
     * 根据身份证年龄和防沉迷配置决定是否进入游戏<br>
     * Enter if verified
     */
    final void enterIfVerified() {
        // Age comes from the ID card stored under key kic by VerifyResultSaver. The branches are
        // tried in order, so an adult enters whatever the anti-addiction switches say.
        if (TimeUtil.getAgeFromIdCard(PreferencesUtil.getString(
                activity.context, "P_F_PRI", "kic", ""
        )) >= 18) {
            /* 是成人，做标记后直接跳转 */
            PreferencesUtil.putBoolean(activity.context, "P_F_PRI", "kia", true);
            activity.enterGame();
        } else if (!antiAddictionEnabled) {
            /* 如果没有开启防沉迷，所有人跳转 */
            activity.enterGame();
        } else if (holidayMode && TimeUtil.getHour() == 20) {
            /* 节假日模式且当前为20点，开始轮询获取时间后跳转 */
            CLSingleSdk.getInstance().startLoopToGetTime();
            activity.enterGame();
        } else {
            // Example: a minor with anti-addiction on and holiday mode set enters at hour 20 via
            // the time loop, but at hour 19 falls through to this check.
            RealNameStore.check(
                    activity.context,
                    new RealNameCheckCallback(this),
                    RealNameOptions.DEFAULT
            );
        }
    }
}
