/*
 * Forwards taps on the popup's price grid to onPriceItemClick, passing only the item position and
 * dropping the view and id. SearchPopupWindowBinding installs this listener on the price list.
 */
package com.cytadex.android.activitys.search;

import android.view.View;
import android.widget.AdapterView;

class PriceItemClickListener implements AdapterView.OnItemClickListener {
    final SearchPopupWindowBinding binding;
    final SearchPopupWindow popupWindow;

    PriceItemClickListener(SearchPopupWindowBinding binding, SearchPopupWindow window) {
        this.binding = binding;
        this.popupWindow = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindow.onPriceItemClick(position);
    }
}
