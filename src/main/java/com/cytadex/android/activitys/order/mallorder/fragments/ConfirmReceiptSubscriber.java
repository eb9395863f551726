/*
 * Handles the confirm-receipt response for the order list fragment. A failure toasts the server's
 * errorMsg. A success toasts a confirmation and reloads the list.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

class ConfirmReceiptSubscriber extends ProgressSubscriber {

    final MineOrderSubFragment fragment;

    ConfirmReceiptSubscriber(MineOrderSubFragment fragment, Dialog dialog) {
        super(dialog);
        this.fragment = fragment;
    }


    @Override
    public void onNext(Object o) {
        handleConfirmResult((Response) o);
    }

    public void handleConfirmResult(Response confirmResult) {
        if (!confirmResult.success) {
            ToastUtils.showShort(fragment.getActivity(), confirmResult.errorMsg);
        } else {
            ToastUtils.showShort(fragment.getActivity(), "确认收货成功");
            // No dialog is dismissed on this path. The adapter is cleared and its paging reset
            // before getNextPage is read, so loadOrders refills the list from the reset position
            // instead of adding to the old rows.
            fragment.orderListAdapter.removeItems();
            fragment.orderListAdapter.resetPaging();
            fragment.loadOrders(fragment.orderListAdapter.getNextPage(),
                    fragment.orderListAdapter.getPageSize());
        }
    }
}
