/*
 * Handles the reply to an add-to-cart request sent while a progress dialog is shown. A failure
 * shows the server error. A success shows a toast, then either closes the spec dialog for a
 * logged-in user or opens the login screen.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

/**
 *加入购物车的订阅  普通用户添加购物车
 * 1.加入购物车的订阅
 */
class AddToCartSubscriber2 extends ProgressSubscriber<Response> {

    final ShopCartFragment fragment;

    AddToCartSubscriber2(ShopCartFragment shopCartFragment, Dialog progressDialog) {
        super(progressDialog);
        this.fragment=shopCartFragment;
    }

    @Override
    public void onNext(Response response) {
        handleAddToCartResult(response);
    }

    public void handleAddToCartResult(Response response) {
        if (!response.success) {
            ToastUtils.showShort(fragment.getActivity(), response.errorMsg);
        } else {
            ToastUtils.showShort(fragment.getContext(), "成功加入购物车");
            // Unlike AddCartResultSubscriber, the login check runs only after a successful reply,
            // and the cast requires the host activity to be a UDuiActivity.
            if (((UDuiActivity) fragment.getActivity()).isLogin()) {
                if (fragment.normsDialog.isShowing()) {
                    fragment.normsDialog.dismiss();
                }
            } else {
                //未登陆则登陆
                Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
                // Request code 1 is the same code used by the other login launches in this
                // package.
                fragment.startActivityForResult(intent, 1);
                ((UDuiActivity) fragment.getActivity()).animBottomToTop();
            }
        }
    }
}
