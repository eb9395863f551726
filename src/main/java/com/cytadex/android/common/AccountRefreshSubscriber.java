package com.cytadex.android.common;

import rx.Subscriber;

/**
 * Calls AppUtils.callPhone with phoneNumber only when the emitted Boolean is true; errors and
 * completion are ignored.
 */
class AccountRefreshSubscriber extends Subscriber<Object> {

    final ServiceDialogListener owner;
    final String phoneNumber;

    AccountRefreshSubscriber(ServiceDialogListener owner, String phoneNumber) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object response) {
        handleResult((Boolean) response);
    }

    public void handleResult(Boolean granted) {
        if (granted) {
            AppUtils.callPhone(phoneNumber, owner.activity);
        }
    }
}
