/*
 * Handles the image-code response for a CaptchaDialog. On success it decodes the Base64 image in
 * imgSrc and hands the bitmap to the dialog. On failure it shows the server's errorMsg as a short
 * toast.
 */
package com.cytadex.android.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ImageResult;

/**
 *
 * 图片验证码订阅者
 *
 */
class CaptchaResultSubscriber extends LogSubscriber {
    final CaptchaDialog dialog;

    CaptchaResultSubscriber(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object data) {
        handleCaptchaResult((ResponseObject) data);
    }

    public void handleCaptchaResult(ResponseObject<ImageResult> responseObject) {
        if (responseObject.success) {
            // Uses the same split as CaptchaDialog.showBase64Captcha, taking the second
            // comma-separated piece; if BitmapFactory returns null for undecodable bytes,
            // showCaptchaBitmap ignores it.
            String[] imgs = responseObject.result.imgSrc.split(",");
            if (imgs[1] != null) {
                byte[] bytes = Base64.decode(imgs[1], Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                this.dialog.showCaptchaBitmap(bitmap);
            }
        } else {
            ToastUtils.showShort(this.dialog.context, responseObject.errorMsg);
        }
    }
}
