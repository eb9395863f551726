/*
 * Text watcher for the code field of BundlingPhoneTwoActivity. It passes each onTextChanged call,
 * with its arguments unchanged, to the activity's isEnabledBtnEnter; the before and after
 * callbacks do nothing.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.text.Editable;
import android.text.TextWatcher;

class CodeTextWatcher implements TextWatcher {

    final BundlingPhoneTwoActivityUnbinder binder;
    final BundlingPhoneTwoActivity activity;

    CodeTextWatcher(BundlingPhoneTwoActivityUnbinder binder, BundlingPhoneTwoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.isEnabledBtnEnter(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
