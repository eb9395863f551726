/*
 * Handles the reply to an image-captcha request from BundlingPhoneTwoActivity.loadImageCode. On
 * success it takes the Base64 part of imgSrc, decodes it to a Bitmap and hands it to
 * CaptchaDialog. On failure it shows the server's error message as a toast.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ImageResult;

/**
 * 获取图片验证码
 */
class ImageCodeSubscriber extends LogSubscriber<ResponseObject<ImageResult>> {
    final BundlingPhoneTwoActivity activity;

    ImageCodeSubscriber(BundlingPhoneTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ResponseObject<ImageResult> resp) {
        onImageCodeResponse(resp);
    }

    public void onImageCodeResponse(ResponseObject<ImageResult> resp) {
        if (resp.success) {
            //被","分隔成若干段,第二段为base64字符串
            String imgSrc = resp.result.imgSrc;
            String[] imgSrcArray = imgSrc.split(",");
            if (imgSrcArray[1] != null) {
                // The Base64 segment is decoded to bytes and then to a bitmap covering the whole
                // byte array.
                byte[] decode = Base64.decode(imgSrcArray[1], Base64.DEFAULT);
                Bitmap captchaImg = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                // The image is shown only if the dialog is still open. If the user has already
                // closed it, the bitmap is dropped.
                if (activity.captchaDialog.isShowing())
                    activity.captchaDialog.showCaptchaBitmap(captchaImg);
            }
        } else {
            ToastUtils.showShort(activity, resp.errorMsg);
        }
    }
}
