package com.tbruyelle.rxpermissions;

import rx.Observable;
import rx.functions.Func1;

class g implements Func1<Object, Observable<b_2>> {
    final c b;

    final String[] a;

    g(c requester, String[] permissions) {
        this.b = requester;
        this.a = permissions;
    }

    @Override
    public Observable<b_2> call(Object trigger) {
        return a(trigger);
    }

    /**
     * The trigger value is ignored; every emission maps to b.g called with the same array a.
     */
    public Observable<b_2> a(Object trigger) {
        return b.g(a);
    }
}
