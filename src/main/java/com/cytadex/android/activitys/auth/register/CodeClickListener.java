/*
 * Forwards a click on the code button to the activity's onCodeClick. ButterKnife's debouncing base
 * drops repeat clicks until its posted re-enable runs.
 */
package com.cytadex.android.activitys.auth.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CodeClickListener extends DebouncingOnClickListener {
    final RegisterActivityBinding binding;
    final RegisterActivity target;

    CodeClickListener(RegisterActivityBinding binding, RegisterActivity registerActivity) {
        this.binding = binding;
        this.target = registerActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onCodeClick();
    }
}
