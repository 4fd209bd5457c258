/*
 * Listener given to the real-name dialog that stores the verified name and ID card, then resumes
 * InitTask's entry decision.
 */
package com.dranodex.clsdk;

import com.dranodex.clsdk.realname.RealNameListener;
import com.dranodex.clsdk.utils.PreferencesUtil;

/**
 * 创建实名认证结果监听，存储认证信息并验证用户年龄
 */
final class VerifyResultSaver implements RealNameListener {
    final InitTask task;

    VerifyResultSaver(InitTask task) {
        this.task = task;
    }

    /**
     * 实名信息验证通过（自检通过或API校验通过）
     * @param realName 真实姓名
     * @param idCard 身份证
     */
    @Override
    public final void onVerified(String realName, String idCard) {
        // 将实名信息存储起来
        PreferencesUtil.putString(task.activity.context, "P_F_PRI", "krn", realName);
        // Must be written before enterIfVerified runs below, because that method reads the age
        // from the ID card stored under kic.
        PreferencesUtil.putString(task.activity.context, "P_F_PRI", "kic", idCard);

        // 标记已实名
        PreferencesUtil.putBoolean(task.activity.context, "P_F_PRI", "khrn", true);

        // 根据年龄决定是否进入
        task.enterIfVerified();
    }
}
