/*
 * Decides what to do once the product details for a collected good arrive, with the given dialog
 * passed to ProgressSubscriber. A product with feature or jdFeature data opens a
 * MallGoodsNormsDialog that is stored on the fragment, where AddToCartObserver later dismisses it
 * after a successful add. A product with neither is added to the cart directly. A failed reply or
 * a null product does nothing.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;

import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.my.CollectGood;

class ProductDetailObserver extends ProgressSubscriber<ResponseObject<Product>> {
    final MyCollectGoodFragment fragment;
    final CollectGood collectGood;

    ProductDetailObserver(MyCollectGoodFragment fragment, Dialog dialog, CollectGood collectGood) {
        super(dialog);
        this.fragment = fragment;
        this.collectGood = collectGood;
    }

    @Override
    public void onNext(ResponseObject<Product> productResponse) {
        handleProductDetail(productResponse);
    }

    public void handleProductDetail(ResponseObject<Product> response) {
        Product product = response.result;
        if (!response.success || product == null) {
        } else {
            /**
             * Jd-商品:
             * 1.首先判断是否是JD的商品
             * 2.判断是否有规格
             * 3.JD无规格直接加入购物车否则显示规格
             * Jd代码入口
             */
            if (product.feature != null || product.jdFeature != null) {
                // The thumbnail is set from the collected good before the dialog is built, so the
                // dialog receives the product with that image.
                product.thumImage = collectGood.productImg;
                fragment.normsDialog = new MallGoodsNormsDialog(fragment.getActivity(), product, fragment, product.getUserMaxCanBuyCount
                        ());


                fragment.normsDialog.show();
            } else {
                fragment.addToCart(product);
            }
        }
    }

}
