/*
 * Handles both buttons of the minor warning. Positive passes the name and ID already entered on,
 * and any other button calls the dismiss callback.
 */
package com.dranodex.clsdk.realname;

import android.content.DialogInterface;

final class MinorAgeCallback implements DialogInterface.OnClickListener {
    final RealNameDialog dialog;

    MinorAgeCallback(RealNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.notifyResult(dialog.realName, dialog.idCard);
        } else {
            dialog.callback.onDismiss();
        }
    }
}
