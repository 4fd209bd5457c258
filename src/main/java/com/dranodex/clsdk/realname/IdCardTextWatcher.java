/*
 * Toggles the ID card clear button rather than the name one.
 */
package com.dranodex.clsdk.realname;

final class IdCardTextWatcher extends NameTextWatcher {

    IdCardTextWatcher(RealNameDialog dialog) {
        super(dialog.clearIdButton);
    }
}
