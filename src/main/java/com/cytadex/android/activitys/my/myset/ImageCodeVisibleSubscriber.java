/*
 * Reveals the image-captcha area of the phone binding screen when the reply succeeds. A failed
 * reply changes nothing, and stream errors get only the LogSubscriber handling.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class ImageCodeVisibleSubscriber extends LogSubscriber {
    final BindUserPhoneActivity activity;

    ImageCodeVisibleSubscriber(BindUserPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        showImageCodeZone((Response) t);
    }

    public void showImageCodeZone(Response response) {

        // This subscriber never hides the zone, so once shown it stays visible.
        if (response.success) {
            activity.llImageCodeZone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
