package com.tbruyelle.rxpermissions;

import rx.Observable;

class d implements Observable.Transformer<Object, Boolean> {
    final RxPermissions b;

    final String[] a;

    d(RxPermissions requester, String[] permissions) {
        this.b = requester;
        this.a = permissions;
    }

    @Override
    public Observable<Boolean> call(Observable<Object> trigger) {
        return a(trigger);
    }

    public Observable<Boolean> a(Observable<Object> trigger) {
        // Emissions are collected into lists of a.length items before e reduces each list to a
        // single Boolean.
        return b.request(trigger, a)
                .buffer(a.length)
                .flatMap(new e(this));
    }
}
