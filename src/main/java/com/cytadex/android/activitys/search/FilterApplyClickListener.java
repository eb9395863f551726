/*
 * Applies the filter popup's price range: on tap it copies the text of both price inputs into
 * filterParams and hands that map to the callback.
 */
package com.cytadex.android.activitys.search;

import android.view.View;

class FilterApplyClickListener implements View.OnClickListener {
    final FilterPopupWindow popupWindow;
    final FilterPopupWindow.FilterCallback applyCallback;

    FilterApplyClickListener(FilterPopupWindow window, FilterPopupWindow.FilterCallback callback) {
        this.popupWindow = window;
        this.applyCallback = callback;
    }

    @Override
    public void onClick(View view) {
        popupWindow.filterParams.put("minPrice", popupWindow.minPriceInput.getText().toString());
        popupWindow.filterParams.put("maxPrice", popupWindow.maxPriceInput.getText().toString());
        // A null callback still updates filterParams but notifies no one.
        if (applyCallback != null)
            applyCallback.onFilterChanged(popupWindow.filterParams);
    }
}
