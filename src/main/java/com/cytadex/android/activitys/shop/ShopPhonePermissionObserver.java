/*
 * Receives the RxPermissions result for a pending call. It dials the stored number through the
 * outer listener's activity only when the result is true. Errors and completion are ignored.
 */
package com.cytadex.android.activitys.shop;

import com.cytadex.android.common.AppUtils;

import rx.Subscriber;

/*package*/ class ShopPhonePermissionObserver extends Subscriber {
    final ShopPhoneCallListener outer;
    final String number;

    ShopPhonePermissionObserver(ShopPhoneCallListener outer, String number) {
        this.outer = outer;
        this.number = number;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object t) {
        handlePermissionResult((Boolean) t);
    }

    public void handlePermissionResult(Boolean t) {
        // A combined RxPermissions request emits true only when every requested permission is
        // granted.
        if (t) {
            AppUtils.callPhone(number, outer.activity);
        }
    }
}
