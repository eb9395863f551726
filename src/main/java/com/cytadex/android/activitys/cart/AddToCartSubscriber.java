/*
 * Handles a plain add-to-cart response for the shop-cart activity, without a progress dialog.
 * Unlike the dialog variant, it checks the login state on failure: a failed request from a
 * logged-out user opens the login screen, and otherwise the error text is toasted.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

class AddToCartSubscriber extends LogSubscriber {
    final OldShopsCarActivity activity;

    AddToCartSubscriber(OldShopsCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        this.handleAddToCartResult((Response)o);
    }

    public void handleAddToCartResult(Response response) {
        if(!response.success) {
            if(!this.activity.isLogin()) {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivityForResult(intent, 1);
                this.activity.animBottomToTop();
            } else {
                ToastUtils.showShort(this.activity, response.errorMsg);
            }
        } else {
            // On success the spec dialog is closed only if it is showing, so an already dismissed
            // dialog is left alone.
            ToastUtils.showShort(this.activity, "成功加入购物车");
            if(this.activity.normsDialog.isShowing()) {
                this.activity.normsDialog.dismiss();
            }
        }

    }
}
