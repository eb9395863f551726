/*
 * Handles the pickup response for an order and chains a second request. On success the pickup
 * number goes into the fragment's filterStatus. When an order id is present, that id is also
 * stored in pageNumber and passed to the order service's getOrderQRCode, whose result reaches a
 * QrCodeSubscriber on the main thread. A failed response toasts errorMsg.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.text.TextUtils;

import com.cytadex.api.ApiClient;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.order.Order;

import rx.android.schedulers.AndroidSchedulers;

class PickupNoSubscriber extends LogSubscriber {

    final MineOrderSubFragment fragment;

    PickupNoSubscriber(MineOrderSubFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The item is cast unchecked to ResponseObject of Order; a different payload fails later
        // when result fields are read.
        handlePickupResult((ResponseObject<Order>) o);
    }

    public void handlePickupResult(ResponseObject<Order> responseObject) {
        if (!responseObject.success) {
            ToastUtils.showShort(fragment.getActivity(), responseObject.errorMsg);
        } else {
            // An empty pickupNo is stored as well, so the QR dialog never shows a value left
            // from an earlier order.
            fragment.filterStatus = responseObject.result.userOrderPickupGoods.pickupNo;
            // The test runs on the string form of orderId, and only a non-empty id starts the QR
            // request. pageNumber is set first because the request reads the id from there.
            if (!TextUtils.isEmpty(responseObject.result.userOrderPickupGoods.orderId.toString())) {
                fragment.pageNumber = responseObject.result.userOrderPickupGoods.orderId;
                ApiClient.getInstance().getOrderService()
                        .getOrderQRCode(fragment.pageNumber)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new QrCodeSubscriber(this));

            }
        }
    }
}
