/*
 * Finishes the owning InitTask's splash activity when the real-name flow calls onDismiss.
 */
package com.dranodex.clsdk;

import com.dranodex.clsdk.realname.DismissCallback;

final class DialogCancelCallback implements DismissCallback {
    final InitTask task;

    DialogCancelCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public final void onDismiss() {
        task.activity.finish();
    }
}
