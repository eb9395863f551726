/*
 * Updates the freight label of the product fragment from a product-check response. Only a
 * successful response for a product whose resource is "jDong", carrying a non-null result text,
 * changes what the label shows.
 */
package com.cytadex.android.views.my;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.CheckJdProductResponse;

class FreightSubscriber extends LogSubscriber {
  final RedPackageInfoFirstFra fragment;

  FreightSubscriber(RedPackageInfoFirstFra fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object value) {
    handleFreight((ResponseObject<CheckJdProductResponse>) value);
  }

  public void handleFreight(ResponseObject<CheckJdProductResponse> responseJd) {
    // The current text is captured first, so every branch that does not update it writes the same
    // text back and the label looks unchanged.
    String old =  fragment.textFreight.getText().toString();
    if (responseJd.success){
      // Products from any other resource keep their existing freight text even when the response
      // succeeded.
      if (fragment.redPackageInfo.product.getResource().equals("jDong")) {
        if (responseJd.result.getResult() != null) {
          fragment.textFreight.setText(responseJd.result.getResult());
        }else{
          fragment.textFreight.setText(old);
        }
      }else {
        fragment.textFreight.setText(old);
      }
    }else {
      fragment.textFreight.setText(old);
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
  }
}
