/*
 * Handles the response of a coupon share request for the order list fragment. A success resets the
 * adapter's paging, clears its items and reloads the list through loadOrders. It then posts a
 * FlagHolder(true) on the default EventBus for whatever is registered for it.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.util.Log;

import com.cytadex.android.event.FlagHolder;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

import rx.Subscriber;

/**
 * Completion is ignored; a failed request or response is only logged, with no message shown to
 * the user.
 */
class ShareCouponSubscriber extends Subscriber {

    final MineOrderSubFragment fragment;

    ShareCouponSubscriber(MineOrderSubFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.error("error", e.toString());
    }

    @Override
    public void onNext(Object o) {
        // The emitted item must be a ResponseObject, or this cast throws.
        handleShareResult((ResponseObject) o);
    }

    public void handleShareResult(ResponseObject participateShare) {
        if (!participateShare.success) {
            LogUtils.error("error", participateShare.errorMsg);
        } else {
            // Paging is reset before items are removed, the reverse of the cancel and confirm
            // paths. Both steps still happen before getNextPage is read, so the reload starts from
            // the reset position.
            fragment.orderListAdapter.resetPaging();
            fragment.orderListAdapter.removeItems();
            fragment.loadOrders(fragment.orderListAdapter.getNextPage(),
                    fragment.orderListAdapter.getPageSize());
            org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(true));
            Log.e("share", "成功赠送20优券");
        }
    }
}
