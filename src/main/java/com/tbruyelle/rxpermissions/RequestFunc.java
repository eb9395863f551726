package com.tbruyelle.rxpermissions;

import rx.Observable;
import rx.functions.Func1;

class RequestFunc implements Func1<Object, Observable<Permission>> {
    final RxPermissions rxPermissions;

    final String[] permissions;

    RequestFunc(RxPermissions requester, String[] permissions) {
        this.rxPermissions = requester;
        this.permissions = permissions;
    }

    @Override
    public Observable<Permission> call(Object trigger) {
        return request(trigger);
    }

    /**
     * The trigger value is ignored; every emission maps to rxPermissions.requestImplementation
     * called with the same array permissions.
     */
    public Observable<Permission> request(Object trigger) {
        return rxPermissions.requestImplementation(permissions);
    }
}
