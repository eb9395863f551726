/*
 * Receives the result of the phone permission request made by PhoneCallListener, then dials the
 * stored number through AppUtils.callPhone using the listener's activity.
 */
package com.cytadex.android.activitys.order;

import com.cytadex.android.common.AppUtils;

class PermissionResultSubscriber extends rx.Subscriber<Boolean> {
    final PhoneCallListener parent;
    final String phone;
    PermissionResultSubscriber(PhoneCallListener parent, String phone) {
        this.parent = parent;
        this.phone = phone;
    }

    @Override
    public void onNext(Boolean granted) {
        handleGranted(granted);
    }

    public void handleGranted(boolean granted) {
        if (granted) {
        }
        AppUtils.callPhone(phone, parent.activity);
    }

    /**
     * onCompleted and onError do nothing, so an error from the permission request ends with no
     * call and no message.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
