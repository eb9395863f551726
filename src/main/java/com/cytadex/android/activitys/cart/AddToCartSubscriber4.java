/*
 * Handles an add-to-cart response without a progress dialog, logging through LogSubscriber. Here
 * the login check happens only on failure: a logged-out user is sent to the login screen (request
 * code 1, bottom-to-top animation), while a logged-in user sees the server error.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class AddToCartSubscriber4 extends LogSubscriber {
    final NewShopCartActivity activity;
    
    AddToCartSubscriber4(NewShopCartActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onNext(Object response) {
        handleAddToCart((Response) response);
    }
    
    public void handleAddToCart(Response response) {
        if (!response.success) {
            if (!activity.isLogin()) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivityForResult(intent, 1);
                activity.animBottomToTop();
            } else {
                ToastUtils.showShort(activity, response.errorMsg);
            }
        } else {
            ToastUtils.showShort(activity, "成功加入购物车");
            // normsDialog is read without a null check, so it must already exist when a success
            // arrives.
            if (activity.normsDialog.isShowing()) {
                activity.normsDialog.dismiss();
            }
        }
    }
}
