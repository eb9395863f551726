/*
 * Handles the reply to an add-to-cart request made without a list image. A failure shows the
 * server's error message.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class CartAddCallback extends LogSubscriber {

    final MallGoodListActivity activity;

    CartAddCallback(MallGoodListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleCartAdd((Response) o);
    }

    public void handleCartAdd(Response result) {
        if (!result.success) {
            ToastUtils.showShort(this.activity, result.errorMsg);
        } else {
            // A successful reply still goes to the login screen, with request code 1, when the
            // activity reports no login; a logged-in user gets the spec dialog closed and a
            // confirmation toast.
            if (this.activity.isLogin()) {
                if(activity.normsDialog.isShowing()) {
                    activity.normsDialog.dismiss();
                }
                ToastUtils.showShort(this.activity, "成功加入购物车");
            } else {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivityForResult(intent, 1);
                this.activity.animBottomToTop();
            }
        }
    }
}
