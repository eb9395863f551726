/*
 * Fetches a product's specification data before it is added to the cart from the goods list. A
 * product with feature or jdFeature data opens MallGoodsNormsDialog. That dialog is stored in
 * activity.normsDialog, where the add-to-cart subscribers look for it to dismiss it. A product
 * with neither is added straight to the cart, with the tapped image used for the fly animation.
 */
package com.cytadex.android.views.mall;

import android.app.Dialog;
import android.widget.ImageView;

import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.search.ShopGood;

class ProductNormsSubscriber extends ProgressSubscriber {

    final NewMallGoodListActivity activity;
    final ShopGood good;
    final ImageView imageView;

    ProductNormsSubscriber(NewMallGoodListActivity activity, Dialog dialog,
                           ShopGood good, ImageView imageView) {
        super(dialog);
        this.activity = activity;
        this.good = good;
        this.imageView = imageView;
    }

    @Override
    public void onNext(Object result) {
        this.handleNormsResponse((ResponseObject<Product>) result);
    }

    public void handleNormsResponse(ResponseObject<Product> result) {
        // result.result is read before success is checked and then dereferenced on success, so a
        // successful response must carry a product.
        Product product=result.result;
        if (result.success) {
            if (product.feature != null||product.jdFeature!=null) {
                // thumImage is filled from the list item's prodImg before the product is handed to
                // the dialog.
                product.thumImage=good.prodImg;

                activity.normsDialog = new MallGoodsNormsDialog(activity,product,activity,product.getUserMaxCanBuyCount());
                activity.normsDialog.show();

            } else{
                activity.addProductToCart(product,imageView);
            }
        }

    }
}
