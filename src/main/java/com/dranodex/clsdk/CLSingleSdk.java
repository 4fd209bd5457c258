/*
 * Process-wide singleton whose time loop ends the app once the clock leaves the 20:00 hour.
 */
package com.dranodex.clsdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.dranodex.clsdk.utils.TimeUtil;

public final class CLSingleSdk {
    private static final CLSingleSdk INSTANCE = new CLSingleSdk();

    public static CLSingleSdk getInstance() {
        return INSTANCE;
    }

    public void startLoopToGetTime() {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Rechecks the hour every 60000 ms on the main thread. While it is 20 the check reposts
        // itself, and at any other hour it kills this process. Each call starts its own separate
        // loop.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TimeUtil.getHour() == 20) {
                    handler.postDelayed(this, 60000);
                } else {
                    Process.killProcess(Process.myPid());
                }
            }
        }, 60000);
    }
}
