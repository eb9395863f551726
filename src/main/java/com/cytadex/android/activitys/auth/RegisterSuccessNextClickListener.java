/*
 * The enter-button listener that RegisterSuccessBinding sets. DebouncingOnClickListener drops
 * rapid repeated clicks, and doClick forwards the accepted ones to onNextClick.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSuccessNextClickListener extends DebouncingOnClickListener {
    final RegisterSuccessBinding binding;
    final RegisterSuccessActivity activity;

    RegisterSuccessNextClickListener(RegisterSuccessBinding binding, RegisterSuccessActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onNextClick();
    }
}
