/*
 * Forwards a tap on a row of the child-category list to the dialog's onGridItemClick with only the
 * row position. The binding reference is stored here but never read.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class ChildListItemClickListener implements AdapterView.OnItemClickListener {
    final ShopGoodTypeNewSelectDialogNewBinding binder;
    final ShopGoodTypeNewSelectDialogNew dialog;

    ChildListItemClickListener(ShopGoodTypeNewSelectDialogNewBinding binder, ShopGoodTypeNewSelectDialogNew dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        dialog.onGridItemClick(position);
    }
}
