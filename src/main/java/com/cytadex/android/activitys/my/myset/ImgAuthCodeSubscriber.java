/*
 * On each event it reads the bind-phone screen's image captcha field. It either asks the activity
 * to send the phone code with that text, or shows a toast asking for the captcha. Errors and
 * completion are ignored.
 */
package com.cytadex.android.activitys.my.myset;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.widget.toast.ToastUtils;

import rx.Subscriber;

class ImgAuthCodeSubscriber extends Subscriber {
        final BindUserPhoneActivity activity;

        ImgAuthCodeSubscriber(BindUserPhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(Object o) {
            verifyImageCode((Void) o);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        public void verifyImageCode(Void v) {
            String imgVerify = activity.etImgAuthCode.getText().toString();
            // Only an exactly empty string is rejected. Text made only of spaces still goes on to
            // sendPhoneCode.
            if (imgVerify.equals("")) {
                ToastUtils.showShort(UDuiApp.getInstance(), "请输入图片验证码！");
            } else {
                activity.sendPhoneCode(imgVerify);
            }
        }
    }
