/*
 * Starts a search from the keyboard: the IME search action or an Enter key press calls resetSearch
 * and consumes the event.
 */
package com.cytadex.android.activitys.shop;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ShopSearchEditorActionListener implements TextView.OnEditorActionListener {
    final ShopSearchActivity activity;

    ShopSearchEditorActionListener(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        // event is null for plain IME actions, hence the check. Only Enter's ACTION_DOWN counts,
        // so one key press triggers one search, not two.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.resetSearch();
            // Returning true marks the action handled; other actions fall through to default
            // handling.
            result = true;
        }
        return result;
    }
}
