/*
 * Sends debounced taps on the popup's confirm button to onButtonClick with the tapped view; the
 * reset and category-icon buttons use the same method.
 */
package com.cytadex.android.activitys.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitClickListener extends DebouncingOnClickListener {
    final SearchPopupWindowBinding binding;
    final SearchPopupWindow popupWindow;

    CommitClickListener(SearchPopupWindowBinding binding, SearchPopupWindow window) {
        this.binding = binding;
        this.popupWindow = window;
    }

    @Override
    public void doClick(View v) {
        popupWindow.onButtonClick(v);
    }
}
