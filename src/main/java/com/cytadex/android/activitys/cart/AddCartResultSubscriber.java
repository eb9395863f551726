/*
 * Handles the server's reply to an add-to-cart request made for the cart fragment. On failure it
 * sends a logged-out user to the login screen, or shows the server's error to a logged-in one. On
 * success it shows a toast and closes the fragment's spec dialog if that dialog is open.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

/**
 * 会回调  普通用户加入购物车的最终结果
 * 1.加入产品到购物车的订阅进行的业务逻辑处理
 */
class AddCartResultSubscriber extends LogSubscriber<Response> {

    final   ShopCartFragment fragment;

    AddCartResultSubscriber(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onNext(Response response) {
        handleAddToCartResult(response);
    }

    public void handleAddToCartResult(Response response) {
        if (!response.success) {
            //未登录状态下跳转登录
            if (!fragment.getMainActivity().isLogin()) {
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                // Request code 1 is passed, so the login result comes back to this fragment
                // through onActivityResult.
                fragment.startActivityForResult(intent, 1);
                fragment.getMainActivity().animBottomToTop();
            } else {
                ToastUtils.showShort(fragment.getActivity(), response.errorMsg);
            }
        } else {
            ToastUtils.showShort(fragment.getActivity(), "成功加入购物车");
            // normsDialog is set on the fragment by AddToCartNormsSubscriber when the product has
            // specs; here it is only checked for visibility.
            if (fragment.normsDialog.isShowing()) {
                fragment.normsDialog.dismiss();
            }
        }
    }
}
