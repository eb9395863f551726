/*
 * Debounced click handler for the terms-of-service view that calls the activity's
 * onTermsOfServiceClick without passing the view. RegisterActivityBinding attaches and detaches
 * it.
 */
package com.cytadex.android.activitys.auth.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TermsClickListener extends DebouncingOnClickListener {
    final RegisterActivityBinding binding;
    final RegisterActivity target;

    TermsClickListener(RegisterActivityBinding binding, RegisterActivity registerActivity) {
        this.binding = binding;
        this.target = registerActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onTermsOfServiceClick();
    }
}
