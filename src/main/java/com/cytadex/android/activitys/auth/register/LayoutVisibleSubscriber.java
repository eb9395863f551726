/*
 * Makes the activity's rl layout visible when the response reports success. An unsuccessful
 * response leaves rl's visibility as it was, and errors go to LogSubscriber's handling.
 */
package com.cytadex.android.activitys.auth.register;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class LayoutVisibleSubscriber extends LogSubscriber {
    final RegisterOneTypeActivity activity;

    LayoutVisibleSubscriber(RegisterOneTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handleLayoutVisibleResult((Response) object);
    }

    public void handleLayoutVisibleResult(Response result) {
        if (result.success) {
            this.activity.rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }
}
