/*
 * Receives the QR code response started by PickupNoSubscriber and reaches the fragment through it.
 * A failure toasts errorMsg. A non-null result is stored in the fragment's sortOrder, and a 300 ms
 * timer observed on the main thread then hands control to QrDialogAction, which reads that field.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class QrCodeSubscriber extends LogSubscriber {

    final PickupNoSubscriber pickupSubscriber;

    QrCodeSubscriber(PickupNoSubscriber parent) {
        super();
        this.pickupSubscriber = parent;
    }

    @Override
    public void onNext(Object o) {
        handleQrCodeResult((ResponseObject<String>) o);
    }

    public void handleQrCodeResult(ResponseObject<String> responseObject) {
        if (!responseObject.success) {
            ToastUtils.showShort(pickupSubscriber.fragment.getActivity(), responseObject.errorMsg);
        } else if (null != responseObject.result) {
            pickupSubscriber.fragment.sortOrder = responseObject.result;
            // The timer's emitted Long is what QrDialogAction receives. The dialog takes its data
            // from the fragment fields set above, not from the timer value.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QrDialogAction(this));
        }
    }
}
