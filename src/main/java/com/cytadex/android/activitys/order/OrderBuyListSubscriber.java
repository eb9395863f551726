/*
 * Receives one page of buy orders for the list screen while a progress dialog is shown. After a
 * session-expiry check, it either toasts the error or stores the page position on the adapter and
 * passes the rows to the list.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.order.OrderBuy;

/**
 * 获取订单列表订阅
 */
class OrderBuyListSubscriber extends ProgressSubscriber {
    final OrderBuyListActivity activity;

    OrderBuyListSubscriber(OrderBuyListActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;

    }

    @Override
    public void onNext(Object response) {
        handlePagingResult((ResponsePaging<OrderBuy>) response);
    }

    public void handlePagingResult(ResponsePaging<OrderBuy> result) {
        // The session check runs before success is tested, so it sees failed replies too.
        activity.checkSessionIDExpire(result);
        if (!result.success) {
            ToastUtils.showShort(activity, result.errorMsg);
            // On failure the list's loading ends with no more pages and no new rows.
            activity.mListView.onFinishLoading(false, null);
        } else {
            // hasMoreItems is read only after setPaging, so it reflects this reply's pageNo and
            // totalPages.
            activity.adapter.setPaging(result.pageNo, result.totalPages);
            activity.mListView.onFinishLoading(activity.adapter.hasMoreItems(), result.result);
        }
    }
}
