/*
 * Debounced click handler that hands the clicked view to the activity's onBtnDeleteEditText.
 * RegisterActivityBinding attaches it to register_pass_btn_del.
 */
package com.cytadex.android.activitys.auth.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
    final RegisterActivityBinding binding;
    final RegisterActivity target;

    DeleteClickListener(RegisterActivityBinding binding, RegisterActivity registerActivity) {
        this.binding = binding;
        this.target = registerActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBtnDeleteEditText(view);
    }
}
