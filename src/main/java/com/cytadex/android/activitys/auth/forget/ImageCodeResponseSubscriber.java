/*
 * Shows the image captcha for ForgetPasswordActivity. On success, result.imgSrc is split at commas
 * and the second part is decoded as Base64 into a Bitmap, which is placed in loadingDialog. On
 * failure, the server's errorMsg is shown as a toast.
 */
package com.cytadex.android.activitys.auth.forget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ImageResult;

class ImageCodeResponseSubscriber extends LogSubscriber {
    final ForgetPasswordActivity activity;

    ImageCodeResponseSubscriber(ForgetPasswordActivity target) {
        activity = target;
    }

    @Override
    public void onNext(Object o) {
        showImageCode((ResponseObject<ImageResult>) o);
    }

    public void showImageCode(ResponseObject<ImageResult> object) {
        if (object.success) {
            String imgSrc = object.result.imgSrc;
            // For a value of the form prefix,payload, index 0 holds the prefix and index 1 holds
            // the Base64 payload.
            String[] strings = imgSrc.split(",");
            if (strings[1] != null) {
                byte[] decodedString = Base64.decode(strings[1], Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                // If the dialog was closed before the response arrived, the decoded image is
                // dropped instead of being shown.
                if (activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.showCaptchaBitmap(decodedByte);
                }
            }
        } else {
            ToastUtils.showShort(activity, object.errorMsg);
        }
    }
}
