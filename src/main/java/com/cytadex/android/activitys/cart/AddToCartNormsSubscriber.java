/*
 * Receives the product details fetched for a good the user wants to add, and decides how to add
 * it. A product with neither feature nor jdFeature goes straight to the fragment's
 * addProductToCart. Any other product gets a spec-selection dialog. The progress dialog is handed
 * to the ProgressSubscriber base.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;

import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.search.ShopGood;

/**
 * 加入购物车的流程
 * 无规格的商品直接加入购物车，有规格的商品弹出规格选择框
 */
class AddToCartNormsSubscriber extends ProgressSubscriber<ResponseObject<Product>> {

    final ShopCartFragment fragment;
    /**
     * The list item the request started from; only its image is read, copied onto the product
     * before the dialog opens.
     */
    final ShopGood good;

    AddToCartNormsSubscriber(ShopCartFragment shopCartFragment, Dialog progressDialog, ShopGood good) {
        super(progressDialog);
        this.fragment=shopCartFragment;
        this.good=good;
    }

    @Override
    public void onNext(ResponseObject<Product> productResponseObject) {

        handleProductResponse(productResponseObject);
    }

    public void handleProductResponse(ResponseObject<Product> response) {
        Product product = response.result;
        // A failed response does nothing here.
        if (response.success) {
            //选择产品规格
            if(product.feature == null && product.jdFeature == null){
                fragment.addProductToCart(product);
            }else{
                product.thumImage = good.prodImg;
                // Stored on the fragment so the add-to-cart result subscribers can dismiss it
                // later; the product's getUserMaxCanBuyCount value is passed along.
                fragment.normsDialog = new MallGoodsNormsDialog(fragment.getContext(), product, fragment, product.getUserMaxCanBuyCount());
                fragment.normsDialog.show();

            }
        }
    }
}
