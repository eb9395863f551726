/*
 * A side-effect hook in the init request chain. requestInit attaches it with doOnNext, so call()
 * sees each init response before the switch to the main thread, and the handler does nothing with
 * it.
 */
package com.cytadex.android.activitys.auth;

import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.Init;

import rx.functions.Action1;

class InitAction implements Action1<ResponseObject<Init>> {
    final LoginActivity activity;

    InitAction (LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call (ResponseObject<Init> o) {
        onInitResponse(o);
    }

    public void onInitResponse (ResponseObject<Init> response) {
    }
}
