/*
 * Handles the reply to a direct add-to-cart request from CollectGoodFragment. A failed reply only
 * shows its error message. On success, the login state of the host CollectActivity decides the
 * next step. A logged-in user sees the norms dialog closed and a success toast. Otherwise
 * LoginActivity starts with request code 1.
 */
package com.cytadex.android.views.my;

import android.content.Intent;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class AddToCartSubscriber extends LogSubscriber {
  final CollectGoodFragment fragment;
  AddToCartSubscriber(CollectGoodFragment fragment){this.fragment = fragment;}

  @Override
  public void onNext(Object o) {
    handleAddToCart((Response)o);
  }

  public void handleAddToCart(Response response) {
    if (!response.success) {
      ToastUtils.showShort(UDuiApp.getInstance(),response.errorMsg);
      return ;
    }

    // Unlike the norms variant, login is checked only after a successful reply, and the cart count
    // is not reloaded here.
    if (((CollectActivity)fragment.getActivity()).isLogin()){
      if (fragment.normsDialog.isShowing()){
        fragment.normsDialog.dismiss();
      }
      ToastUtils.showShort(UDuiApp.getInstance(),"成功加入购物车");
    } else {
      Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
      fragment.startActivityForResult(intent, 1);
      fragment.playBottomUpAnimation();
    }

  }
}
