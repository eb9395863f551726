/*
 * Forwards taps on the search popup's category drop-down row to searchCategory, using a debounced
 * listener so rapid repeat taps are dropped.
 */
package com.cytadex.android.activitys.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryClickListener extends DebouncingOnClickListener {
    final SearchPopupWindowBinding binding;
    final SearchPopupWindow popupWindow;

    CategoryClickListener(SearchPopupWindowBinding binding, SearchPopupWindow window) {
        this.binding = binding;
        this.popupWindow = window;
    }

    @Override
    public void doClick(View v) {
        popupWindow.searchCategory();
    }
}
