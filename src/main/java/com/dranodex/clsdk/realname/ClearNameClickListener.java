/*
 * Empties one input when its clear button is clicked. The dialog constructor picks the name field,
 * and subclasses pass another field.
 */
package com.dranodex.clsdk.realname;

import android.view.View;
import android.widget.EditText;

class ClearNameClickListener implements View.OnClickListener {
    final EditText input;

    ClearNameClickListener(RealNameDialog dialog) {
        this(dialog.nameInput);
    }

    ClearNameClickListener(EditText input) {
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        input.setText("");
    }
}
