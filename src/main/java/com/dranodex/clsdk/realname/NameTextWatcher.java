/*
 * Shows a clear button while its field has text and removes it from the layout when the field is
 * empty; only afterTextChanged acts.
 */
package com.dranodex.clsdk.realname;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NameTextWatcher implements TextWatcher {
    final View clearButton;

    NameTextWatcher(RealNameDialog dialog) {
        this(dialog.clearNameButton);
    }

    /**
     * Subclasses choose the button through this constructor. The callbacks are final, so the
     * toggle rule stays the same.
     */
    NameTextWatcher(View clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
