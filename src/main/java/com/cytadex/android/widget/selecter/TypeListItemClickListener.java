/*
 * Passes the tapped row position of the parent-category list to the dialog's onListItemClick. The
 * binding argument is stored alongside but not used.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;

class TypeListItemClickListener implements AdapterView.OnItemClickListener {
    final ShopGoodTypeNewSelectDialogNewBinding binder;
    final ShopGoodTypeNewSelectDialogNew dialog;

    TypeListItemClickListener(ShopGoodTypeNewSelectDialogNewBinding binder, ShopGoodTypeNewSelectDialogNew dailog) {
        this.binder = binder;
        this.dialog = dailog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        dialog.onListItemClick(position);
    }
}
