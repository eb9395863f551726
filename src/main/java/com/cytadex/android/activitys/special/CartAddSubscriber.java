/*
 * Handles the server reply to an add-to-cart request from the special page. A failure leads to a
 * login screen or an error toast, and a success leads to a success toast.
 */
package com.cytadex.android.activitys.special;

import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class CartAddSubscriber extends LogSubscriber {
    final SpecialPageActivity activity;

    CartAddSubscriber(SpecialPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The emitted object is cast to Response, so the observable must emit that type.
        handleAddCartResponse((Response) o);
    }

    public void handleAddCartResponse(Response response) {
        if (!response.success) {
            // A failed add by a signed-out user opens the login screen with request code 1 and
            // plays the bottom-to-top animation, instead of showing the error.
            if (!activity.isLogin()) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivityForResult(intent, 1);
                activity.animBottomToTop();
            } else {
                ToastUtils.showShort(activity, response.errorMsg);
            }
        } else {
            ToastUtils.showReplacing(activity, "成功加入购物车");
            // After a successful add, the spec dialog is closed if ProductCartSubscriber opened
            // one and it is still showing.
            if (activity.normsDialog != null && activity.normsDialog.isShowing()) {
                activity.normsDialog.dismiss();
            }
        }
    }
}
