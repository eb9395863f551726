/*
 * RxJava action that accepts an init response object. onInitResult does nothing with it, so the
 * result is consumed without any effect.
 */
package com.cytadex.android;

import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.Init;

import rx.functions.Action1;

class InitAction implements Action1 {
    final InitIntentService service;

    InitAction(InitIntentService service) {
        super();
        this.service = service;
    }

    public void call(Object result) {
        this.onInitResult((ResponseObject) result);
    }

    public void onInitResult(ResponseObject<Init> result) {
    }
}
