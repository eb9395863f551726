/*
 * Closes the search popup on any tap of the view it is attached to.
 */
package com.cytadex.android.activitys.search;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SearchPopupWindow popupWindow;

    DismissClickListener(SearchPopupWindow window) {
        this.popupWindow = window;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
