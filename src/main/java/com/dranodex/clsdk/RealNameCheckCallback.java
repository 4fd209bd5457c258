/*
 * Acts on the anti-addiction time check. When allowed, it starts the hourly kill loop and enters
 * the game; otherwise it finishes the splash activity.
 */
package com.dranodex.clsdk;

import com.dranodex.clsdk.realname.RealNameStore;

final class RealNameCheckCallback implements RealNameStore.Callback {
    final InitTask task;

    RealNameCheckCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public final void onChecked(boolean allowed) {
        if (allowed) {
            CLSingleSdk.getInstance().startLoopToGetTime();
            task.activity.enterGame();
        } else {
            task.activity.finish();
        }
    }
}
