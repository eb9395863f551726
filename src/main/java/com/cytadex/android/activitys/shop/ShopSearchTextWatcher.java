/*
 * Keeps ShopSearchActivity.searchKeyword equal to the trimmed search box text after every edit.
 */
package com.cytadex.android.activitys.shop;

import android.text.Editable;
import android.text.TextWatcher;

class ShopSearchTextWatcher implements TextWatcher {
    final ShopSearchActivity activity;

    ShopSearchTextWatcher(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change installs a new ShopSearchSpinnerListener on the title bar's spinner,
        // replacing the previous one.
        activity.getTitleBar().getChoiceSpinner().setOnItemSelectedListener(new ShopSearchSpinnerListener(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the input field rather than s. Example: input "  tea " stores "tea".
        activity.searchKeyword = activity.searchInput.getText().toString().trim();
    }
}
