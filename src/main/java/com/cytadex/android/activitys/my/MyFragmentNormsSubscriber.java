/*
 * Decides what happens after a product's details arrive for a ShopGood picked in MyFragment. A
 * product with neither feature nor jdFeature goes straight to addToCart. Otherwise a
 * MallGoodsNormsDialog is built, stored on the fragment and shown. A failed response leaves
 * everything unchanged in this method.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;

import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.search.ShopGood;

class MyFragmentNormsSubscriber extends ProgressSubscriber<ResponseObject<Product>> {
  final MyFragment fragment;

  final ShopGood good;

  MyFragmentNormsSubscriber(MyFragment fragment, Dialog dialog, ShopGood good) {
    super(dialog);
    this.fragment = fragment;
    this.good = good;
  }

  @Override
  public void onNext(ResponseObject<Product> res) {
    showNorms(res);
  }


  public void showNorms(ResponseObject<Product> res) {

    Product product = res.result;
    if (res.success ) {
      // Products without spec options skip the spec dialog
      if (product.feature == null && product.jdFeature == null) {
        fragment.addToCart(product);
      } else {
        // The dialog's thumbnail comes from the picked item's image, not from the product
        // response.
        product.thumImage = good.prodImg;
        fragment.normsDialog = new MallGoodsNormsDialog(fragment.getContext(), product, fragment,
            product.getUserMaxCanBuyCount());
        fragment.normsDialog.show();
      }
    }
  }
}
