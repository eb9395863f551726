/*
 * Handles the server's answer to a refund request. On success it posts FlagHolder(true), shows a
 * toast, opens the refund status screen for the order and closes the request screen. Otherwise it
 * shows the error message.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;

import com.cytadex.android.event.FlagHolder;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class ApplyReturnSubscriber extends LogSubscriber {
    final ApplyReturnMoenyActivity activity;

    ApplyReturnSubscriber(ApplyReturnMoenyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handleApplyResponse((Response) object);
    }

    public void handleApplyResponse(Response response) {
        if (response.success) {
            FlagHolder holder = new FlagHolder(true);
            // Posted on the default EventBus before the screen changes, so any registered
            // FlagHolder subscriber learns a refund was applied.
            org.greenrobot.eventbus.EventBus.getDefault().post(holder);
            ToastUtils.showShort(activity, "申请退款成功");
            Intent intent = new Intent(activity, ReturnMoneyStatusActivity.class);
            // The status screen receives the order item id and the total price read from the
            // activity's fields.
            intent.putExtra("item_id", activity.orderDetail.id);
            intent.putExtra("totalPrice", activity.totalPrice);
            activity.startActivity(intent);
            activity.animRightToLeft();
            // finish removes the request screen from the back stack, so going back from the status
            // screen does not return to it.
            activity.finish();
        } else {
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }
}
