/*
 * Receives the runtime-permission result requested by ServiceCallConfirmListener and places the
 * call only on a grant. Errors and completion are ignored, so a denial does nothing at all.
 */
package com.cytadex.android;

import rx.Subscriber;

import com.cytadex.android.common.AppUtils;

class CallPermissionSubscriber extends Subscriber {
    final ServiceCallConfirmListener listener;
    final String phoneNumber;

    CallPermissionSubscriber(ServiceCallConfirmListener listener, String phoneNumber) {
        super();
        this.listener = listener;
        this.phoneNumber = phoneNumber;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
    }

    public void onNext(Object granted) {
        this.onPermissionResult(((Boolean)granted));
    }

    public void onPermissionResult(Boolean granted) {
        if(granted.booleanValue()) {
            // The activity is reached through the confirm listener's TitleBarListener.
            AppUtils.callPhone(this.phoneNumber, this.listener.listener.activity);
        }
    }
}
