/*
 * Receives a shop-class list for ShopTypeSelectDialog, stores it on the dialog with the supplied
 * class first, and shows it through the dialog's class adapter. A missing list produces a toast
 * only when the call also failed.
 */
package com.cytadex.android.widget.selecter;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.shop.ShopClass;

class ShopClassResultSubscriber extends ProgressSubscriber {
    final ShopTypeSelectDialog dialog;
    final ShopClass shopClass;

    ShopClassResultSubscriber(ShopTypeSelectDialog dialog, Dialog progressDialog,
                              ShopClass shopClass) {
        super(progressDialog);
        this.dialog = dialog;
        this.shopClass = shopClass;
    }

    @Override
    public void onNext(Object o) {
        handleResult((ResponseArray<ShopClass>) o);
    }

    public void handleResult(ResponseArray<ShopClass> result) {
        if (result.result == null) {
            if (!result.success) {
                ToastUtils.showShort(dialog.context, result.errorMsg);
            }
        } else {
            // The dialog's field is replaced before the insert. As a result, the dialog holds the
            // same list object that the adapter is given.
            dialog.shopClasses = result.result;
            dialog.shopClasses.add(0, shopClass);
            dialog.classAdapter.setItems(dialog.shopClasses);
        }
    }
}
