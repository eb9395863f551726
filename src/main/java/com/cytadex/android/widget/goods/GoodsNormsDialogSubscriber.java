/*
 * Takes the result of a product load and hands it to MallGoodsNormsDialog.setProduct: the returned
 * product on success, otherwise the dialog's current product. Errors go to ProgressSubscriber and
 * also appear as a short toast.
 */
package com.cytadex.android.widget.goods;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;

/**
 * 商品规格对话框的商品加载回调
 */
class GoodsNormsDialogSubscriber extends ProgressSubscriber {

    final MallGoodsNormsDialog dialog;

    GoodsNormsDialogSubscriber(MallGoodsNormsDialog dialog, Dialog progressDialog) {
        super(progressDialog);
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object t) {
        // The emitted item is cast without a check, so anything other than a ResponseObject throws
        // ClassCastException here.
        handleResponse((ResponseObject<Product>) t);

    }

    public void handleResponse(ResponseObject<Product> response){
        Product product;
        if (response.success) {
            product = response.result;
            dialog.setProduct(product);
        } else {
            dialog.setProduct(dialog.product);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showShort(dialog.context, e.getMessage());
    }
}
