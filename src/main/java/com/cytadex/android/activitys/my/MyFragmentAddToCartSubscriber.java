/*
 * Handles the result of an add-to-cart request made from MyFragment. A failed response sends a
 * logged-out user to LoginActivity with request code 1, or shows the server error to a logged-in
 * user. Success shows a fixed message and closes the spec dialog if it is open.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class MyFragmentAddToCartSubscriber extends LogSubscriber<Response> {
  final MyFragment fragment;

  MyFragmentAddToCartSubscriber(MyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Response res) {
    handleCartResponse(res);
  }


  public void handleCartResponse(Response res) {
    if (!res.success) {
      // Login state is consulted only after a failure.
      if (!fragment.getUDuiActivity().isLogin()) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivityForResult(intent, 1);
        fragment.getUDuiActivity().animBottomToTop();
      } else {
        ToastUtils.showShort(fragment.getActivity(),res.errorMsg);
      }
    } else {
      ToastUtils.showShort(fragment.getActivity(), "成功加入购物车");
      // normsDialog must already be set here, because only its showing state is checked.
      if (fragment.normsDialog.isShowing()) {
        fragment.normsDialog.dismiss();
      }
    }
  }
}
