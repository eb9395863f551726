/*
 * Handles the product detail fetched for a recommended good. A product with a feature gets the
 * good's image as its thumbnail and opens a norms dialog limited by the user's maximum buyable
 * count. A product without a feature is added to the cart at once. A failed reply does nothing.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;

import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.search.ShopGood;

class ProductDetailSubscriber extends ProgressSubscriber {
    ProductDetailSubscriber(ShopsCarFragment fragment, Dialog dialog, ShopGood good) {
        super(dialog);
        this.fragment = fragment;
        this.good = good;
    }

    @Override
    public void onNext(Object object) {
        handleProductDetailResult((ResponseObject<Product>) object);
    }

    public void handleProductDetailResult(ResponseObject<Product> object) {
        // result is read before success is checked, but it is only dereferenced inside the success
        // branch.
        final Product result = object.result;
        if (object.success) {
            if (result.feature != null) {
                result.thumImage = good.prodImg;
                fragment.normsDialog = new MallGoodsNormsDialog(fragment.getContext(), result, fragment,
                        result.getUserMaxCanBuyCount());
                fragment.normsDialog.show();
            } else {
                fragment.addProductToCart(result);
            }
        }
    }

    final ShopsCarFragment fragment;
    final ShopGood good;
}
