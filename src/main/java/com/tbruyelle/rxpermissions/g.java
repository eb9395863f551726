package com.tbruyelle.rxpermissions;

import rx.Observable;
import rx.functions.Func1;

class g implements Func1<Object, Observable<Permission>> {
    final RxPermissions b;

    final String[] a;

    g(RxPermissions requester, String[] permissions) {
        this.b = requester;
        this.a = permissions;
    }

    @Override
    public Observable<Permission> call(Object trigger) {
        return a(trigger);
    }

    /**
     * The trigger value is ignored; every emission maps to b.requestImplementation called with the same array a.
     */
    public Observable<Permission> a(Object trigger) {
        return b.requestImplementation(a);
    }
}
