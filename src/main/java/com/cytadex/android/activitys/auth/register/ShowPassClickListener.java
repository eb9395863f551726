/*
 * Debounced click handler for register_et_show that hands the clicked view to the activity's
 * onShowPassClick. RegisterActivityBinding attaches and removes it.
 */
package com.cytadex.android.activitys.auth.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowPassClickListener extends DebouncingOnClickListener {
    final RegisterActivityBinding binding;
    final RegisterActivity target;

    ShowPassClickListener(RegisterActivityBinding binding, RegisterActivity registerActivity) {
        this.binding = binding;
        this.target = registerActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onShowPassClick(view);
    }
}
