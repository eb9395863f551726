/*
 * Handles a cart response for MyFragment, checking in the reverse order of
 * MyFragmentAddToCartSubscriber. Any failure just shows the server error, and only success looks
 * at login state. On success, a logged-in user has the spec dialog closed if it is open. A
 * logged-out user is sent to LoginActivity with request code 1 after the success message.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class MyFragmentCartLoginSubscriber extends LogSubscriber<Response> {
  final MyFragment fragment;

  MyFragmentCartLoginSubscriber(MyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Response res) {
    handleCartLoginResponse(res);
  }


  public void handleCartLoginResponse(Response res) {
    if (!res.success) {
      ToastUtils.showShort(fragment.getActivity(), res.errorMsg);
    } else {
      ToastUtils.showShort(fragment.getContext(), "成功加入购物车");
      if (fragment.getUDuiActivity().isLogin()) {
        if (fragment.normsDialog.isShowing()) {
          fragment.normsDialog.dismiss();
        }
      } else {
        Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
        fragment.startActivityForResult(intent, 1);
        fragment.getUDuiActivity().animBottomToTop();
      }
    }
  }
}
