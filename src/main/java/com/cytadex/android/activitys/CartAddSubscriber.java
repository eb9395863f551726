/*
 * Handles an add-to-cart response for ChannelActivity and checks login on the failure side. A
 * failure sends a logged-out user to LoginActivity (request code 1, bottom-to-top animation) and
 * toasts errorMsg for a logged-in one. Success toasts the confirmation and dismisses the norms
 * dialog if it is showing.
 */
package com.cytadex.android.activitys;

import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

/*
购物车增加订阅者
*/
class CartAddSubscriber extends LogSubscriber<Response> {

    final ChannelActivity activity;

    public void onNext(Response response) {
        handleCartAddResult(response);
    }

    public void handleCartAddResult(Response result) {
        if (!result.success) {
            if (!this.activity.isLogin()) {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivityForResult(intent, 1);
                this.activity.animBottomToTop();
            } else {
                ToastUtils.showShort(this.activity, result.errorMsg);
            }
        } else {
            ToastUtils.showShort(this.activity, "成功加入购物车");
            // normsDialog is used without a null check, so a success must come after the dialog
            // has been created.
            if (this.activity.normsDialog.isShowing()) {
                this.activity.normsDialog.dismiss();
            }
        }
    }

    CartAddSubscriber(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }
}
