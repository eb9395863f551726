/*
 * Handles a product detail reply shown under a progress dialog passed to ProgressSubscriber, and
 * decides how CollectGoodFragment adds the product to the cart. A product with neither feature nor
 * jdFeature goes straight to addProductToCart. Otherwise a MallGoodsNormsDialog is built and shown
 * first. A failed reply does nothing here.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;

import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;

class ProductDetailSubscriber extends ProgressSubscriber{
  final CollectGoodFragment fragment;

  ProductDetailSubscriber(CollectGoodFragment fragment,Dialog dialog){
    super(dialog);
    this.fragment =fragment;}

  @Override
  public void onNext(Object o) {
    handleProductDetail((ResponseObject) o);
  }

  public void handleProductDetail(ResponseObject<Product> response){
    Product result = response.result;
    if (response.success) {
      if (result.feature==null&&result.jdFeature==null){
        fragment.addProductToCart(result);
      }else {
        // The dialog is kept in normsDialog because both add-to-cart subscribers later check and
        // dismiss it.
        fragment.normsDialog = new MallGoodsNormsDialog(fragment.getActivity(),response.result,fragment,result.getUserMaxCanBuyCount());
        fragment.normsDialog.show();
      }
    }
  }
}
