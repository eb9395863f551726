/*
 * Shows the image captcha for ForgetPasswordOneTypeActivity. On success, it decodes the Base64
 * text in the second comma-separated part of result.imgSrc into a Bitmap. On failure, it shows the
 * server's errorMsg as a toast.
 */
package com.cytadex.android.activitys.auth.forget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ImageResult;

class OneTypeImageCodeSubscriber extends LogSubscriber {
    final ForgetPasswordOneTypeActivity activity;

    OneTypeImageCodeSubscriber(ForgetPasswordOneTypeActivity target) {
        activity = target;
    }

    @Override
    public void onNext(Object o) {
        showImageCode((ResponseObject<ImageResult>) o);
    }

    public void showImageCode(ResponseObject<ImageResult> object) {
        if (object.success) {
            String imgSrc = object.result.imgSrc;
            String[] strings = imgSrc.split(",");
            if (strings[1] != null) {
                byte[] decodedString = Base64.decode(strings[1], Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                // Unlike ImageCodeResponseSubscriber, this puts the image straight into the
                // activity's imageAuthCode view, with no check on the dialog.
                activity.imageAuthCode.setImageBitmap(decodedByte);
            }
        } else {
            ToastUtils.showShort(activity, object.errorMsg);
        }
    }
}
