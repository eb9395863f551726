package com.tbruyelle.rxpermissions;

import rx.Observable;

class f implements Observable.Transformer<Object, Permission> {
    final RxPermissions b;

    final String[] a;

    f(RxPermissions requester, String[] permissions) {
        this.b = requester;
        this.a = permissions;
    }

    @Override
    public Observable<Permission> call(Observable<Object> trigger) {
        return a(trigger);
    }

    /**
     * Unlike d, passes each item through as it comes, with no buffering or reduction to a Boolean.
     */
    public Observable<Permission> a(Observable<Object> trigger) {
        return b.request(trigger, a);
    }
}
