/*
 * Turns the captcha reply into a bitmap, stores it on NextBankCardAct and puts it in the captcha
 * dialog. A failed reply only shows the error message.
 */
package com.cytadex.android.views.my;

import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ImageResult;

class NextBankCardCaptchaCallback extends LogSubscriber{
    final NextBankCardAct activity;
    NextBankCardCaptchaCallback(NextBankCardAct activity){
        this.activity=activity;
    }
    @Override
    public void onNext(Object o) {
        this.handleCaptcha((ResponseObject<ImageResult>)o);
    }
    public void handleCaptcha(ResponseObject<ImageResult> response){
        if(response.success){//成功
            String imageSrc=response.result.imgSrc;
            // Only the segment after the first comma is Base64-decoded. A value with no comma
            // leaves the previous bitmap and the dialog unchanged.
            String[] parts=imageSrc.split(",");
            if(parts.length>1&&parts[1]!=null){
                byte[] bitmapArray;
                bitmapArray = Base64.decode(parts[1], Base64.DEFAULT);
                // BitmapFactory returns null when the bytes are not an image, and that null is
                // what the dialog receives.
                activity.captchaBitmap=BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                // the picture arrives after loadCaptcha returned, so it is put in the dialog here
                activity.captchaDialog.showCaptchaBitmap(activity.captchaBitmap);
            }
        }else{
            ToastUtils.showShort(activity,response.errorMsg);
        }
    }
}
