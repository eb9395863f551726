/*
 * Reacts to an add-to-cart response on the shop-cart activity, with the dialog handed to the
 * progress superclass. A failed response only toasts the server's error text. A successful one
 * toasts a fixed message and then acts on the login state.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

class AddToCartDialogSubscriber extends ProgressSubscriber {
    final OldShopsCarActivity activity;

    AddToCartDialogSubscriber(OldShopsCarActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        this.handleAddToCartDialogResult((Response)o);
    }

    public void handleAddToCartDialogResult(Response response) {
        if(!response.success) {
            ToastUtils.showShort(this.activity, response.errorMsg);
        } else {
            ToastUtils.showShort(this.activity, "成功加入购物车");
            // Login is checked only after success: a logged-in user gets the spec dialog closed,
            // and anyone else is sent to the login screen with request code 1.
            if(this.activity.isLogin()) {
                if(this.activity.normsDialog.isShowing()) {
                    this.activity.normsDialog.dismiss();
                }
            } else {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivityForResult(intent, 1);
                this.activity.animBottomToTop();
            }
        }

    }
}
