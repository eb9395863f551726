/*
 * The final subscriber of the init request. requestInit delivers results to it on the main thread,
 * and it only logs success or the error message under LoginActivity's tag.
 */
package com.cytadex.android.activitys.auth;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.Init;
import com.cytadex.util.LogUtils;

class InitSubscriber extends LogSubscriber {
    final LoginActivity activity;

    InitSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext (Object o) {
        // The unchecked cast relies on getInit emitting ResponseObject<Init>, and any other type
        // would throw ClassCastException here.
        onInitSuccess((ResponseObject<Init>) o);
    }

    public void onInitSuccess (ResponseObject<Init> res) {
        LogUtils.debug(LoginActivity.TAG, "init onNext");
    }

    @Override
    public void onError (Throwable e) {
        LogUtils.debug(LoginActivity.TAG, "onError: " + e.getMessage());
    }
}
