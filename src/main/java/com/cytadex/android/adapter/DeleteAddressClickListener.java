/*
 * Handles the delete button of a swipeable address row. It takes the address at the stored
 * position from the adapter and shows a toast and stops when there is no network. Otherwise it
 * sends the delete request on an IO thread and delivers the response on the main thread to a
 * DeleteAddressSubscriber. That subscriber reaches the position, row layout and adapter through
 * this listener.
 */
package com.cytadex.android.adapter;

import android.view.View;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.android.widget.views.SwipeMenuLayout;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.user.UserAddress;

class DeleteAddressClickListener implements View.OnClickListener {
    /**
     * @Field: position
     * @Description: 收货地址在列表中的位置
     */
    final int position;
    /**
     * @Field: swipeLayout
     * @Description:  滑动布局
     */
    final SwipeMenuLayout swipeLayout;
    final orderShippingAddressListAdapterNew adapter;

    DeleteAddressClickListener(orderShippingAddressListAdapterNew orderShippingAddressListAdapterNew, int position, SwipeMenuLayout swipeLayout) {
        this.adapter = orderShippingAddressListAdapterNew;
        this.position = position;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onClick(View v) {
        UserAddress addressDto = adapter.getItem(position);
        // Offline, no request is sent, so the row stays in the list and its menu stays open.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(),
                    "无网络连接");
            return;
        }

        ApiClient
                .getInstance()
                .getCookieApi()
                .deleteAddress(addressDto.getId().intValue())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeleteAddressSubscriber(this));
    }
}
