/*
 * Decides synchronously whether a minor may play now and reports it to the callback, showing the
 * rule as a toast first when refused.
 */
package com.dranodex.clsdk.realname;

import android.content.Context;

import com.dranodex.clsdk.utils.TimeUtil;
import com.dranodex.clsdk.utils.ToastUtil;

import java.util.Calendar;

public final class RealNameStore {

    public interface Callback {
        void onChecked(boolean allowed);
    }

    public static void check(Context context, Callback callback, RealNameOptions options) {
        // The hour must equal options.hour exactly, so Saturday 21:30 fails on hour 21 and
        // Wednesday 20:10 fails on the weekday.
        boolean allowed = TimeUtil.getHour() == options.hour
                && options.weekdays.contains(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        if (!allowed) {
            ToastUtil.centerL("未成年人仅可在周五、周六、周日的20点至21点进行游戏", context);
        }
        callback.onChecked(allowed);
    }
}
