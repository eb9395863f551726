/*
 * Debounced listener on the password-delete image, attached by ForgetPasswordActivityUnbinder.
 * doClick hands the clicked view to activity.onBtnDeleteEditText so the activity can act on it.
 */
package com.cytadex.android.activitys.auth.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnDeletePassClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivityUnbinder binder;
    final ForgetPasswordActivity activity;

    OnDeletePassClickListener(ForgetPasswordActivityUnbinder unbinder, ForgetPasswordActivity target) {
        binder = unbinder;
        activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnDeleteEditText(v);
    }
}
