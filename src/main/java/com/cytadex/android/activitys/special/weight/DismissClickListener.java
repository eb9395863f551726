/*
 * Click handler that closes the popup's window when tapped, and does nothing if the popup has no
 * window.
 */
package com.cytadex.android.activitys.special.weight;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SpecialClassPopup popup;

    DismissClickListener(SpecialClassPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.popupWindow != null) {
            popup.popupWindow.dismiss();
        }
    }
}
