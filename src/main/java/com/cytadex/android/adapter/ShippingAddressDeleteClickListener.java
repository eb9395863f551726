/*
 * Handles a tap on a shipping address row's delete control. If the network check fails, it only
 * shows a toast. Otherwise it asks the cookie API to delete the address by its id, runs the
 * request on the io scheduler and delivers the result on the Android main thread to a
 * ShippingAddressDeleteSubscriber. The fields are package-visible because that subscriber reads
 * the adapter, swipe layout and position from this object once the response arrives.
 */
package com.cytadex.android.adapter;

import android.view.View;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.android.widget.views.SwipeMenuLayout;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.user.UserAddress;

import rx.android.schedulers.AndroidSchedulers;

class ShippingAddressDeleteClickListener implements View.OnClickListener {
    final ShippingAddressListAdapter adapter;
    final UserAddress address;
    final SwipeMenuLayout layout;
    final int position;

    ShippingAddressDeleteClickListener(ShippingAddressListAdapter adapter, UserAddress address, SwipeMenuLayout layout, int position) {
        this.adapter = adapter;
        this.address = address;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            // The id is narrowed with intValue for the API call. observeOn moves the result to the
            // main thread, which the subscriber needs because it touches views and the adapter.
            ApiClient.getInstance().getCookieApi().deleteAddress(address.getId().intValue())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShippingAddressDeleteSubscriber(ShippingAddressDeleteClickListener.this));
        }
    }
}
