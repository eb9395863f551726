/*
 * Handles the product details fetched when a recommended good is added to the cart. A product with
 * neither feature nor jdFeature goes straight to addProduct. Otherwise the good's image is copied
 * onto the product, and a MallGoodsNormsDialog is built with getUserMaxCanBuyCount, shown, and
 * stored in normsDialog, which the add-to-cart subscribers close after a successful add.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;

import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.search.ShopGood;

/**
 * 加入购物车
 */
class GoodsNormsSubscriber extends ProgressSubscriber {
    final NewShopCartActivity activity;
    final ShopGood good;

    GoodsNormsSubscriber(
            NewShopCartActivity activity,
            Dialog dialog,
            ShopGood good) {
        super(dialog);
        this.activity = activity;
        this.good = good;
    }

    @Override
    public void onNext(Object response) {
        handleProductNorms((ResponseObject<Product>) response);
    }

    /**
     * A success without a product is ignored.
     */
    public void handleProductNorms(ResponseObject<Product> response) {
        Product product = response.result;
        if (response.success && product != null) {
            if (product.feature == null && product.jdFeature == null) {
                activity.addProduct(product);
            } else {
                product.thumImage = good.prodImg;
                activity.normsDialog = new MallGoodsNormsDialog(activity,product, activity,product.getUserMaxCanBuyCount());
                activity.normsDialog.show();
            }
        }
    }
}
