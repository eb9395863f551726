package com.tbruyelle.rxpermissions;

import rx.Observable;

class f implements Observable.Transformer<Object, b_2> {
    final c b;

    final String[] a;

    f(c requester, String[] permissions) {
        this.b = requester;
        this.a = permissions;
    }

    @Override
    public Observable<b_2> call(Observable<Object> trigger) {
        return a(trigger);
    }

    /**
     * Unlike d, passes each item through as it comes, with no buffering or reduction to a Boolean.
     */
    public Observable<b_2> a(Observable<Object> trigger) {
        return c.access$1600(b, trigger, a);
    }
}
