/*
 * Handles the product details fetched before a module is added to the cart. A product with neither
 * feature nor jdFeature goes straight to the cart with quantity 1, and any other product opens a
 * spec-choice dialog. That dialog is stored on the activity so CartAddSubscriber can close it
 * after a successful add.
 */
package com.cytadex.android.activitys.special;

import android.app.Dialog;

import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.banner.SpecialDetailBean;
import com.cytadex.domain.goods.Product;

class ProductCartSubscriber extends ProgressSubscriber {
    final SpecialPageActivity activity;
    final SpecialDetailBean.RootProductsBean.ModuleBean module;

    ProductCartSubscriber(SpecialPageActivity activity, Dialog dialog, SpecialDetailBean.RootProductsBean.ModuleBean module) {
        // The dialog is handed to ProgressSubscriber.
        super(dialog);
        this.activity = activity;
        this.module = module;
    }

    @Override
    public  void onNext(Object o) {
        handleProduct((ResponseObject<Product>) o);
    }

    public void handleProduct(ResponseObject<Product> response) {
        Product result = response.result;
        // A failed reply or a null result does nothing here.
        if (response.success && result != null) {
            if (result.feature == null && result.jdFeature == null) {
                // With no SKUs the product is added with a null SKU; otherwise the first SKU is
                // used. skus must not be null.
                if (result.skus.size() == 0) {
                    activity.addToCart(result, null, 1);
                } else {
                    activity.addToCart(result, result.skus.get(0), 1);
                }
            } else {
                // The dialog thumbnail is taken from the module image.
                result.thumImage = module.getImg();
                activity.normsDialog = new MallGoodsNormsDialog(activity, result, activity, result.getUserMaxCanBuyCount());
                activity.normsDialog.show();
            }
        }
    }

}
