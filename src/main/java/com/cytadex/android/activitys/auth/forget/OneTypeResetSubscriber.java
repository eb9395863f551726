/*
 * Reacts to a Response for ForgetPasswordOneTypeActivity by making the activity's rl layout
 * visible when success is true. A failed response changes nothing, and onError only defers to
 * LogSubscriber.
 */
package com.cytadex.android.activitys.auth.forget;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class OneTypeResetSubscriber extends LogSubscriber {
    final ForgetPasswordOneTypeActivity activity;

    OneTypeResetSubscriber(ForgetPasswordOneTypeActivity target) {
        activity = target;
    }

    @Override
    public void onNext(Object o) {
        showImageLayout((Response) o);
    }

    public void showImageLayout(Response response) {
        if (response.success) {
            activity.rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
