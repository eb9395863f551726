/*
 * Reports the result of an add-to-cart request from ChannelActivity. A failed response only toasts
 * its errorMsg. On success it toasts the confirmation, then closes the norms dialog if the user is
 * logged in. Otherwise it opens LoginActivity for a result with request code 1 and the
 * bottom-to-top animation.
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
class CartAddLoginSubscriber extends LogSubscriber<Response> {
    final ChannelActivity activity;

    public void onNext(Response response) {
        handleCartAddSuccessLogin(response);
    }

    public void handleCartAddSuccessLogin(Response result) {
        if (!result.success) {
            ToastUtils.showShort(this.activity, result.errorMsg);
        } else {
            ToastUtils.showShort(this.activity, "成功加入购物车");
            if (this.activity.isLogin()) {
                // normsDialog is used without a null check, so it must already be assigned
                // (ProductLoadSubscriber does this) before a logged-in success arrives.
                if (this.activity.normsDialog.isShowing()) {
                    this.activity.normsDialog.dismiss();
                }
            } else {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivityForResult(intent, 1);
                this.activity.animBottomToTop();
            }
        }
    }

    CartAddLoginSubscriber(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }
}
