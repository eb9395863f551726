/*
 * Shows the cart item count on CollectGoodFragment's cartnum badge. The badge is visible only for
 * a successful count above zero; for example, 3 shows "3". A failed reply, a count of 0 or less,
 * or a request error hides it.
 */
package com.cytadex.android.views.my;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

class CartCountSubscriber extends LogSubscriber{
  final CollectGoodFragment fragment;
  CartCountSubscriber(CollectGoodFragment fragment){this.fragment = fragment;}

  @Override
  public void onNext(Object o) {
    showCartCount((ResponseObject) o);
  }

  public void showCartCount(ResponseObject<Integer> response) {
    if (!response.success) {
      fragment.cartnum.setVisibility(View.GONE);
      return ;
    }
    // A successful reply with a null result leaves the badge exactly as it was.
    if (response.result != null) {
      if (response.result > 0) {
        fragment.cartnum.setText(String.valueOf(response.result));
        fragment.cartnum.setVisibility(View.VISIBLE);
      } else {
        fragment.cartnum.setVisibility(View.GONE);
      }
    }
  }


  @Override
  public void onError(Throwable e) {
    super.onError(e);
    fragment.cartnum.setVisibility(View.GONE);
  }
}
