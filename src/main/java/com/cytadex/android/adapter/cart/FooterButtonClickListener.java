/*
 * Relays a tap on the delete-invalid-items button to the adapter's footer click listener, and does
 * nothing while no listener is set.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

/**
 * 底部删除失效宝贝
 */
class FooterButtonClickListener implements View.OnClickListener {

    final ShopCartAdapter2 adapter;

    FooterButtonClickListener(ShopCartAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override public void onClick(View v) {
        if (adapter.footerClickListener != null) {
            adapter.footerClickListener.onFooterClick();
        }
    }
}
