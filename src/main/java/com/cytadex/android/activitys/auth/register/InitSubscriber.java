/*
 * Subscriber for the init response that only writes debug log lines. It logs one line per emitted
 * result and one with the error message on failure, and it never touches the activity.
 */
package com.cytadex.android.activitys.auth.register;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.Init;
import com.cytadex.util.LogUtils;

class InitSubscriber extends LogSubscriber {
    final RegisterActivity activity;

    InitSubscriber(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handleInitResult((ResponseObject) object);
    }

    public void handleInitResult(ResponseObject<Init> result) {
        LogUtils.debug("init ==== ", "init onNext");
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.debug("init ==== ", "onError: " + e.getMessage());
    }
}
