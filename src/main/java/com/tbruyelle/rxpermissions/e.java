package com.tbruyelle.rxpermissions;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class e implements Func1<List<b_2>, Observable<Boolean>> {
    final d a;

    e(d bufferFunc) {
        this.a = bufferFunc;
    }

    @Override
    public Observable<Boolean> call(List<b_2> permissions) {
        return a(permissions);
    }

    /**
     * Emits true only when every item has b set, and false at the first one that does not. An
     * empty list emits nothing.
     */
    public Observable<Boolean> a(List<b_2> permissions) {
        if (!permissions.isEmpty()) {
            for (b_2 p : permissions) {
                if (!p.b) {
                    return Observable.just(false);
                }
            }
            return Observable.just(true);
        }
        return Observable.empty();
    }
}
