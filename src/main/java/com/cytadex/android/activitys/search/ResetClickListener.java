/*
 * Sends debounced taps on the popup's reset button to onButtonClick with the tapped view; the
 * confirm and category-icon handlers share that method.
 */
package com.cytadex.android.activitys.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetClickListener extends DebouncingOnClickListener {
    final SearchPopupWindowBinding binding;
    final SearchPopupWindow popupWindow;

    ResetClickListener(SearchPopupWindowBinding binding, SearchPopupWindow window) {
        this.binding = binding;
        this.popupWindow = window;
    }

    @Override
    public void doClick(View v) {
        popupWindow.onButtonClick(v);
    }
}
