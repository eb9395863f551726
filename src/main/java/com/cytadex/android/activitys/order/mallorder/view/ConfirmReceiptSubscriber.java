/*
 * Handles the confirm-receipt response for the order detail screen. On failure it only shows the
 * server's error message. On success it empties the goods list adapter, shows a confirmation toast
 * and posts FlagHolder(true) on the default EventBus.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.app.Dialog;

import com.cytadex.android.event.FlagHolder;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

import org.greenrobot.eventbus.EventBus;

class ConfirmReceiptSubscriber extends ProgressSubscriber {
    final MallOrderDetailActivity activity;

    ConfirmReceiptSubscriber(MallOrderDetailActivity activity, Dialog d) {
        super(d);
        this.activity = activity;
    }

    @Override
    public void onNext(Object res) {
        handleConfirmResult((Response) res);
    }

    public void handleConfirmResult(Response response) {
        // Failure returns before the adapter is touched, so the listed items stay as they were.
        if (!response.success) {
            ToastUtils.showShort(activity, response.errorMsg);
            return;
        } else {
            activity.goodListAdapter.removeItems();
            ToastUtils.showShort(activity, "确认收货成功");
            EventBus.getDefault().post(new FlagHolder(true));
        }
    }
}
