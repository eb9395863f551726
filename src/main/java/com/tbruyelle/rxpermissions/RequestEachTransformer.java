package com.tbruyelle.rxpermissions;

import rx.Observable;

class RequestEachTransformer implements Observable.Transformer<Object, Permission> {
    final RxPermissions rxPermissions;

    final String[] permissions;

    RequestEachTransformer(RxPermissions requester, String[] permissions) {
        this.rxPermissions = requester;
        this.permissions = permissions;
    }

    @Override
    public Observable<Permission> call(Observable<Object> trigger) {
        return transform(trigger);
    }

    /**
     * Unlike RequestTransformer, passes each item through as it comes, with no buffering or
     * reduction to a Boolean.
     */
    public Observable<Permission> transform(Observable<Object> trigger) {
        return rxPermissions.request(trigger, permissions);
    }
}
