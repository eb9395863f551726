/*
 * Handles the product detail reply fetched before an item is added to the cart, and decides
 * whether the item can go straight into the cart or needs a spec choice first. The progress dialog
 * passed in is handed to ProgressSubscriber.
 */
package com.cytadex.android.views.mall;

import android.app.Dialog;
import android.widget.ImageView;

import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.search.ShopGood;

class ProductDetailCallback extends ProgressSubscriber {

    final MallGoodListActivity activity;
    final ImageView imageView;
    final ShopGood good;

    ProductDetailCallback(MallGoodListActivity activity, Dialog dialog, ShopGood good, ImageView imageView) {
        super(dialog);

        this.activity = activity;
        this.good = good;
        this.imageView = imageView;
    }

    @Override
    public void onNext(Object o) {
        handleProductDetail((ResponseObject<Product>) o);
    }

    public void handleProductDetail(ResponseObject<Product> result) {
        Product resultProduct = result.result;
        // A failed reply is dropped without any message.
        if (!result.success) return;
        // Products with neither feature nor jdFeature go straight to addCart. Otherwise the list
        // image is copied onto the product and a spec dialog opens, stored in activity.normsDialog
        // so the cart callbacks can dismiss it later.
        if (resultProduct.feature == null&&resultProduct.jdFeature==null) {
            this.activity.addCart(resultProduct, imageView);
        } else {
            resultProduct.thumImage = good.prodImg;
            this.activity.normsDialog = new MallGoodsNormsDialog(this.activity, resultProduct, this.activity,  resultProduct.getUserMaxCanBuyCount());
            this.activity.normsDialog.show();
        }
    }
}
