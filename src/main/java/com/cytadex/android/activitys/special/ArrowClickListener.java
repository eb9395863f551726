/*
 * Debounced click handler for the arrow view, created by SpecialPageActivityUnbinder, that hands
 * the clicked view to the activity's onViewClicked.
 */
package com.cytadex.android.activitys.special;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArrowClickListener extends DebouncingOnClickListener {
    final SpecialPageActivityUnbinder outer;
    final SpecialPageActivity activity;

    ArrowClickListener(SpecialPageActivityUnbinder outer, SpecialPageActivity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
