package com.tbruyelle.rxpermissions;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class AllGrantedFunc implements Func1<List<Permission>, Observable<Boolean>> {
    final RequestTransformer transformer;

    AllGrantedFunc(RequestTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<Boolean> call(List<Permission> permissions) {
        return allGranted(permissions);
    }

    /**
     * Emits true only when every item is granted, and false at the first one that is not. An
     * empty list emits nothing.
     */
    public Observable<Boolean> allGranted(List<Permission> permissions) {
        if (!permissions.isEmpty()) {
            for (Permission p : permissions) {
                if (!p.granted) {
                    return Observable.just(false);
                }
            }
            return Observable.just(true);
        }
        return Observable.empty();
    }
}
