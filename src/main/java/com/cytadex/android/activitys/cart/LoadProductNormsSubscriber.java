/*
 * Loads a product's details for the given ShopGood, with the dialog handed to the progress
 * superclass. A product with neither feature nor jdFeature goes straight to the activity's
 * addToCart. Otherwise a spec dialog is built, capped at the user's maximum buyable count, and
 * stored as the activity's normsDialog, which the add-to-cart subscribers later close. A failed
 * response does nothing.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;

import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.search.ShopGood;

class LoadProductNormsSubscriber extends ProgressSubscriber {
    final OldShopsCarActivity activity;
    final ShopGood good;

    LoadProductNormsSubscriber(OldShopsCarActivity activity, Dialog dialog, ShopGood good) {
        super(dialog);
        this.activity = activity;
        this.good = good;
    }

    @Override
    public void onNext(Object o) {
        this.handleProductNormsResult((ResponseObject)o);
    }

    public void handleProductNormsResult(ResponseObject<Product> object) {
        Product result = object.result;
        if(object.success) {
            // Products without specs are added directly; otherwise the spec dialog is shown
            if(result.feature == null && result.jdFeature == null) {
                this.activity.addToCart(result);
            } else {
                // The product is given the ShopGood's image as its thumbnail before the dialog
                // shows it.
                result.thumImage = this.good.prodImg;
                this.activity.normsDialog = new MallGoodsNormsDialog(this.activity, result, this.activity, result.getUserMaxCanBuyCount());
                this.activity.normsDialog.show();
            }
        }

    }
}
