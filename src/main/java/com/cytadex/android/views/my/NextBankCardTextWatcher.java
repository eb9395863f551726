/*
 * Only afterTextChanged acts: after every edit it sets the confirm button from the activity's
 * editAuthCode, so clearing the field disables the button again.
 */
package com.cytadex.android.views.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the confirm button while the SMS code field holds text.
 */
class NextBankCardTextWatcher implements TextWatcher {
    final NextBankCardAct activity;

    NextBankCardTextWatcher(NextBankCardAct activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from editAuthCode rather than from s, the text that changed.
        activity.btnConfirm.setEnabled(!TextUtils.isEmpty(activity.editAuthCode.getText()));
    }
}
