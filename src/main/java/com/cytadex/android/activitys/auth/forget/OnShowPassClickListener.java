/*
 * Debounced listener on the show-password control, attached by ForgetPasswordActivityUnbinder.
 * doClick passes the clicked view on to activity.onShowPassClick, and repeat taps in quick
 * succession are filtered out.
 */
package com.cytadex.android.activitys.auth.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnShowPassClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivityUnbinder binder;
    final ForgetPasswordActivity activity;

    OnShowPassClickListener(ForgetPasswordActivityUnbinder unbinder, ForgetPasswordActivity target) {
        binder = unbinder;
        activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.onShowPassClick(v);
    }
}
