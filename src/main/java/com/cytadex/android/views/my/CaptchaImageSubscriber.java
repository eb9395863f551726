/*
 * Receives the captcha image for ForgetPayPasswordAct, decodes it into activity.captchaBitmap and
 * hands it to the activity's dialog; a failed reply only toasts the server's errorMsg.
 */
package com.cytadex.android.views.my;

import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ImageResult;
import com.cytadex.android.widget.toast.ToastUtils;

class CaptchaImageSubscriber extends LogSubscriber {
    final ForgetPayPasswordAct activity;

    CaptchaImageSubscriber(ForgetPayPasswordAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleCaptchaResponse((ResponseObject<ImageResult>) o);
    }

    public void handleCaptchaResponse(ResponseObject<ImageResult> response) {
        if (response.success) {
            // The second comma-separated part holds the Base64 image.
            String[] bytes = response.result.imgSrc.split(",");
            // imgSrc must contain a comma so that index 1 exists: "head,body" splits into {"head",
            // "body"}, and bytes[1] is the Base64 text.
            if (bytes[1] != null) {
                byte[] decode = Base64.decode(bytes[1], Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not an image format Android can
                // read, and that null is stored and passed on as it is.
                activity.captchaBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                // the picture arrives after loadCaptcha returned, so it is put in the dialog here
                activity.dialog.showCaptchaBitmap(activity.captchaBitmap);
            }
        } else {
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }
}
