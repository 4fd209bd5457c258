/*
 * Called when the user quits the real-name flow without going on.
 */
package com.dranodex.clsdk.realname;

public interface DismissCallback {
    void onDismiss();
}
