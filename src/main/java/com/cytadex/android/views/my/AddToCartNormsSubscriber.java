/*
 * Handles the server reply when CollectGoodFragment adds a product to the cart after choosing
 * options in its norms dialog. On failure, a user who is not logged in is sent to LoginActivity
 * with request code 1 and a bottom-up animation. A logged-in user sees the error message instead.
 * On success the cart badge is reloaded, the norms dialog is closed if it is showing, and a
 * success toast appears.
 */
package com.cytadex.android.views.my;

import android.content.Intent;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class AddToCartNormsSubscriber extends LogSubscriber {
  final CollectGoodFragment fragment;
  AddToCartNormsSubscriber(CollectGoodFragment fragment){this.fragment = fragment;}

  @Override
  public void onNext(Object o) {
    handleAddToCartNorms((Response)o);
  }

  public void handleAddToCartNorms(Response response) {
    if (!response.success) {
      // The host activity is cast to CollectActivity, so this subscriber only works for a fragment
      // hosted there.
      if (!((CollectActivity)fragment.getActivity()).isLogin()) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivityForResult(intent, 1);
        fragment.playBottomUpAnimation();
      } else {
        ToastUtils.showShort(UDuiApp.getInstance(), response.errorMsg);
      }
      // Returning here keeps the cart reload and the dialog close from running after a failed
      // request.
      return ;
    }

    fragment.loadCartCount();
    if (fragment.normsDialog.isShowing()) {
      fragment.normsDialog.dismiss();
    }
    ToastUtils.showShort(UDuiApp.getInstance(), "成功加入购物车");
  }
}
