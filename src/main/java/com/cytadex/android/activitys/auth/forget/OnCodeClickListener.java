/*
 * Debounced click listener for the send-code button, attached by ForgetPasswordActivityUnbinder.
 * DebouncingOnClickListener filters out rapid repeat clicks before doClick calls
 * activity.onCodeClick.
 */
package com.cytadex.android.activitys.auth.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnCodeClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivityUnbinder binder;
    final ForgetPasswordActivity activity;

    OnCodeClickListener(ForgetPasswordActivityUnbinder unbinder, ForgetPasswordActivity target) {
        binder = unbinder;
        activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.onCodeClick();
    }
}
