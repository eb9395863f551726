/*
 * Turns a captcha response into a bitmap for RegisterActivity's loading dialog. When the response
 * is not successful, it toasts the server's error message instead.
 */
package com.cytadex.android.activitys.auth.register;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ImageResult;
import com.cytadex.android.widget.toast.ToastUtils;

class ImageCodeSubscriber extends LogSubscriber {
    final RegisterActivity activity;

    ImageCodeSubscriber(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handleImageCodeResult((ResponseObject) object);
    }

    public void handleImageCodeResult(ResponseObject<ImageResult> result) {
        if (result.success) {
            // the Base64 image data is the part after the comma
            String[] parts = result.result.imgSrc.split(",");
            // For "prefix,DATA" only DATA is decoded. An imgSrc with no comma yields one part, so
            // nothing is shown and no toast appears.
            if (parts.length > 1 && parts[1] != null) {
                byte[] decodedString = Base64.decode(parts[1], Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                // The bitmap is decoded either way but is handed over only while the dialog is
                // still showing, so a closed dialog is left untouched.
                if (this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.showCaptchaBitmap(decodedByte);
                }
            }
            return;
        }
        ToastUtils.showShort(this.activity, result.errorMsg);
    }
}
