/*
 * Handles the response to the user's cancel request. A failed response shows the server message.
 * On success it shows a confirmation toast, closes the activity's cancel dialog and posts
 * FlagHolder(true) on the default EventBus.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.app.Dialog;

import com.cytadex.android.event.FlagHolder;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

import org.greenrobot.eventbus.EventBus;

class CancelOrderSubscriber extends ProgressSubscriber {
    final CancelOrderClickListener clickListener;

    CancelOrderSubscriber(CancelOrderClickListener clickListener, Dialog d) {
        super(d);
        this.clickListener = clickListener;
    }

    @Override
    public void onNext(Object res) {
        handleCancelResult((Response) res);
    }

    public void handleCancelResult(Response response) {
        if (!response.success) {
            ToastUtils.showShort(clickListener.activity, response.errorMsg);
            return;
        } else {
            ToastUtils.showShort(clickListener.activity, "取消订单成功！");
            // Dismissed with no null check, so the success path assumes cancelDialog was set
            // before the request was sent.
            clickListener.activity.cancelDialog.dismiss();
            EventBus.getDefault().post(new FlagHolder(true));
        }
    }
}
