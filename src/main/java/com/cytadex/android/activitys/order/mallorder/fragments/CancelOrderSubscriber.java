/*
 * Receives the cancel-order response and reaches the fragment through the CancelOrderListener that
 * started the request. A failed response toasts the server's errorMsg. A successful one toasts a
 * confirmation, dismisses the fragment's cancelDialog and reloads the order list.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

class CancelOrderSubscriber extends ProgressSubscriber {

    final CancelOrderListener clickListener;

    CancelOrderSubscriber(CancelOrderListener listener, Dialog dialog) {
        super(dialog);
        this.clickListener = listener;
    }

    @Override
    public void onNext(Object o) {
        // The emitted item must be a Response; any other type makes this cast throw.
        handleCancelResult((Response) o);
    }

    public void handleCancelResult(Response cancelResponse) {
        if (!cancelResponse.success) {
            ToastUtils.showShort(clickListener.fragment.getActivity(), cancelResponse.errorMsg);
        } else {
            ToastUtils.showShort(clickListener.fragment.getActivity(), "取消订单成功！");
            clickListener.fragment.cancelDialog.dismiss();
            // Items are cleared and paging reset before getNextPage is read, so the reload starts
            // from the reset paging position rather than appending after the rows already shown.
            clickListener.fragment.orderListAdapter.removeItems();
            clickListener.fragment.orderListAdapter.resetPaging();
            clickListener.fragment.loadOrders(clickListener.fragment.orderListAdapter.getNextPage(),
                    clickListener.fragment.orderListAdapter.getPageSize());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The parent's error handling runs first; a null throwable only skips the toast.
        super.onError(e);
        if (e != null) {
            ToastUtils.showShort(clickListener.fragment.getActivity(), e.getMessage());
        }
    }
}
