/*
 * Receives the result of an add-to-cart request while a progress dialog, handed to the
 * ProgressSubscriber base, is shown. A failed result only shows the server's error message. A
 * success shows a toast, then closes the spec dialog for a logged-in user, or opens the login
 * screen for a result with request code 1.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

class AddToCartLoginSubscriber extends ProgressSubscriber {
    final NewShopCartActivity activity;

    AddToCartLoginSubscriber(
            NewShopCartActivity activity,
            Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        // The cast assumes the request emits a Response; any other type throws ClassCastException
        // here.
        handleAddToCartWithLogin((Response) response);
    }

    public void handleAddToCartWithLogin(Response response) {
        if (!response.success) {
            ToastUtils.showShort(activity, response.errorMsg);
        } else {
            ToastUtils.showShort(activity, "成功加入购物车");
            if (activity.isLogin()) {
                if (activity.normsDialog.isShowing()) {
                    activity.normsDialog.dismiss();
                }
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivityForResult(intent, 1);
                activity.animBottomToTop();
            }
        }
    }
}
