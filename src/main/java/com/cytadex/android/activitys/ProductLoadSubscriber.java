/*
 * Handles a product-detail response for a special-page module in ChannelActivity. A product with
 * neither feature nor jdFeature goes straight to addToCart. A product with either one opens a
 * norms dialog first. A failed response does nothing.
 */
package com.cytadex.android.activitys;

import android.app.Dialog;

import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.banner.SpecialDetailBean;
import com.cytadex.domain.goods.Product;

class ProductLoadSubscriber extends ProgressSubscriber<ResponseObject<Product>> {

    final ChannelActivity activity;

    final SpecialDetailBean.RootProductsBean.ModuleBean module;

    public void onNext(ResponseObject<Product> productResponseObject) {
        handleProductResponse(productResponseObject);
    }

    public void handleProductResponse(ResponseObject<Product> resp) {
        Product product = resp.result;
        if (resp.success) {
            if (product.feature == null && product.jdFeature == null) {
                this.activity.addToCart(product);
                return;
            }
            // Only on the dialog path is the product's thumbnail replaced with the module's image.
            product.thumImage = this.module.getImg();
            // Each load builds a new dialog, capped at the user's maximum buy count, and
            // overwrites normsDialog. The cart subscribers later dismiss it through that field.
            this.activity.normsDialog = new MallGoodsNormsDialog(this.activity, product, this.activity, product.getUserMaxCanBuyCount());
            this.activity.normsDialog.show();
        }
    }

    ProductLoadSubscriber(ChannelActivity channelActivity, Dialog dialog, SpecialDetailBean.RootProductsBean.ModuleBean moduleBean) {
        super(dialog);
        this.activity = channelActivity;
        this.module = moduleBean;
    }
}
