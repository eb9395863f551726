package com.tbruyelle.rxpermissions;

import rx.Observable;

class RequestTransformer implements Observable.Transformer<Object, Boolean> {
    final RxPermissions rxPermissions;

    final String[] permissions;

    RequestTransformer(RxPermissions requester, String[] permissions) {
        this.rxPermissions = requester;
        this.permissions = permissions;
    }

    @Override
    public Observable<Boolean> call(Observable<Object> trigger) {
        return transform(trigger);
    }

    public Observable<Boolean> transform(Observable<Object> trigger) {
        // Emissions are collected into lists of permissions.length items before AllGrantedFunc
        // reduces each list to a single Boolean.
        return rxPermissions.request(trigger, permissions)
                .buffer(permissions.length)
                .flatMap(new AllGrantedFunc(this));
    }
}
