/*
 * Shows the auth code image on the recharge screen after the session check. On success, the Base64
 * part of the image source is decoded into a bitmap. That bitmap is kept on the activity and set
 * into imageAuthCode.
 */
package com.cytadex.android.views.my;

import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.common.ImageResult;

class RechargeAuthCodeSubscriber extends LogSubscriber {

    final UduiRechargeAct activity;

    RechargeAuthCodeSubscriber(final UduiRechargeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleAuthCodeResponse((ResponseObject) o);
    }

    public void handleAuthCodeResponse(ResponseObject<ImageResult> response) {
        activity.checkSessionIDExpire(response);

        if (!response.success) {
            ToastUtils.showShort(activity, response.errorMsg);
        } else {
            // image source is "<prefix>,<base64 data>"
            String[] data = response.result.imgSrc.split(",");
            // With no comma, or nothing after it, split yields one element and the image is left
            // unchanged. Anything after a second comma is ignored.
            if (data.length > 1 && data[1] != null) {
                byte[] decode = Base64.decode(data[1],
                        Base64.DEFAULT);
                activity.bitmap = BitmapFactory
                        .decodeByteArray(decode, 0,
                                decode.length);
                activity.imageAuthCode.setImageBitmap(activity.bitmap);
            }
        }
    }

}
