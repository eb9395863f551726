/*
 * Debounced handler for the pay password screen's confirm button. It forwards the tapped view to
 * onBtnClick.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {

    final UpdatePayPasswordActBinding binding;
    final UpdatePayPasswordAct activity;

    ConfirmClickListener(final UpdatePayPasswordActBinding binding, final UpdatePayPasswordAct activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view is passed through so onBtnClick can see which control fired.
        activity.onBtnClick(v);
    }

}
