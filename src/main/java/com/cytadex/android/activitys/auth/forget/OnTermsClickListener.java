/*
 * Debounced listener on the terms-of-service view, attached by ForgetPasswordActivityUnbinder.
 * doClick calls activity.onTermsOfServiceClick without passing the clicked view.
 */
package com.cytadex.android.activitys.auth.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnTermsClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivityUnbinder binder;
    final ForgetPasswordActivity activity;

    OnTermsClickListener(ForgetPasswordActivityUnbinder unbinder, ForgetPasswordActivity target) {
        binder = unbinder;
        activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.onTermsOfServiceClick();
    }
}
