package com.cytadex.android.common;

import rx.Subscriber;

/**
 * Calls AppUtils.callPhone with key only when the emitted Boolean is true; errors and completion
 * are ignored.
 */
class AccountRefreshSubscriber extends Subscriber<Object> {

    final ServiceDialogListener owner;
    final String key;

    AccountRefreshSubscriber(ServiceDialogListener owner, String key) {
        this.owner = owner;
        this.key = key;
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

    public void handleResult(Boolean flag) {
        if (flag) {
            AppUtils.callPhone(key, owner.activity);
        }
    }
}
