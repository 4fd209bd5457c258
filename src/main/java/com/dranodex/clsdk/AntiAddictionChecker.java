/*
 * Reports whether real-name info is recorded: boolean khrn in preferences file P_F_PRI, false when
 * unset.
 */
package com.dranodex.clsdk;

import android.content.Context;

import com.dranodex.clsdk.utils.PreferencesUtil;

final class AntiAddictionChecker {

    static boolean hasRealNameInfo(Context context) {
        return PreferencesUtil.getBoolean(context, "P_F_PRI", "khrn", false);
    }
}
