/*
 * RxJava action that casts each emitted value to ResponseObject and passes it to handleInitCall.
 * That method's body is empty, so a call changes nothing.
 */
package com.cytadex.android.activitys.auth.register;

import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.Init;

import rx.functions.Action1;

class InitAction implements Action1 {
    final RegisterActivity activity;

    InitAction(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        handleInitCall((ResponseObject) object);
    }

    public void handleInitCall(ResponseObject<Init> resultResponseObject) {
    }
}
