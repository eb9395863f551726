/*
 * Gives the right-margin view a click handler that does nothing, so taps on that view are consumed
 * there.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

/**
 * Placeholder
 */
class PlaceholderClickListener implements View.OnClickListener {

    final ShopCartAdapter2 adapter;

    PlaceholderClickListener(ShopCartAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override public void onClick(View v) {

    }
}
