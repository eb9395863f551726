/*
 * Shows a fresh image captcha. On success, imgSrc is split at commas and the element after the
 * first comma is Base64-decoded into a Bitmap. The bitmap goes into the auth dialog when that
 * dialog is showing, and otherwise into the inline captcha ImageView. A failed reply toasts the
 * server message.
 */
package com.cytadex.android.activitys.my.myset;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ImageResult;

//加载图片验证码
class ImageCodeBitmapSubscriber extends LogSubscriber {
    final BindUserPhoneActivity activity;

    ImageCodeBitmapSubscriber(BindUserPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        showImageCode((ResponseObject<ImageResult>) t);
    }

    public void showImageCode(ResponseObject<ImageResult> response) {
        if (response.success) {
            // imgSrc must contain a comma: only the element after the first comma is treated as
            // the Base64 payload.
            String[] pics = response.result.imgSrc.split(",");
            if (pics[1] != null) {
                //解码Base64图片数据
                byte[] picture = Base64.decode(pics[1], Base64.DEFAULT);
                // BitmapFactory returns null when the bytes are not a decodable image, and that
                // null is passed on to the view unchanged.
                Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                //如果弹窗可见
                if (activity.authDialog.isShowing()) {
                    activity.authDialog.showCaptchaBitmap(bitmap);
                } else {
                    activity.ivImageAuthCode.setImageBitmap(bitmap);
                }
            }
        } else {
            ToastUtils.showShort(UDuiApp.getInstance(), response.errorMsg);
        }
    }}
