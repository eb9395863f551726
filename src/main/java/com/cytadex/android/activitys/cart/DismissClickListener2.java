/*
 * Cancel button of the quantity dialog built by QuantityClickListener. It dismisses that dialog
 * without sending any quantity change.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final QuantityClickListener parent;
    final ShopCarNumDialog2 dialog;

    DismissClickListener2(QuantityClickListener parent, ShopCarNumDialog2 dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
