/*
 * Handles the server reply to an add-to-cart request made from ShopsCarFragment: a failed reply
 * sends a logged-out user to LoginActivity and otherwise shows the server's error text, while a
 * successful reply shows a fixed success toast and closes the fragment's spec dialog if it is
 * still showing.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

class AddCartSubscriber extends LogSubscriber {
    final ShopsCarFragment fragment;

    AddCartSubscriber(ShopsCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        handleAddResult((Response) t);
    }

    public void handleAddResult(Response result) {
        if (!result.success) {
            if (!fragment.getUserManager().isLogin()) {
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                // Request code 1 is the code the fragment gets back when the login screen returns.
                fragment.startActivityForResult(intent, 1);
                fragment.getUserManager().animBottomToTop();
            } else {
                ToastUtils.showShort(fragment.getActivity(),result.errorMsg);
            }
        } else {
            ToastUtils.showShort(fragment.getActivity(),"成功加入购物车");
            if (fragment.normsDialog.isShowing()) {
                fragment.normsDialog.dismiss();
            }
        }


    }

}
