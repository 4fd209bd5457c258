/*
 * Clear-button listener that empties the ID card field instead of the name field.
 */
package com.dranodex.clsdk.realname;

final class ClearIdClickListener extends ClearNameClickListener {

    ClearIdClickListener(RealNameDialog dialog) {
        super(dialog.idCardInput);
    }
}
