/*
 * Counts down the resend button of ForgetPasswordActivity, reaching the activity through the
 * SendCodeSubscriber that created it. Each Long tick is subtracted from codeWaitTime. While the
 * result is positive, the button stays disabled and shows the seconds left in font_sub. At zero or
 * below it is re-enabled in primary, and the subscriber unsubscribes, which ends the interval.
 */
package com.cytadex.android.activitys.auth.forget;

import android.support.v4.content.ContextCompat;

import com.cytadex.android.R;

import rx.Subscriber;

class SendCodeCountdownSubscriber extends Subscriber {
    final SendCodeSubscriber sendCodeSubscriber;

    SendCodeCountdownSubscriber(SendCodeSubscriber target) {
        sendCodeSubscriber = target;
    }

    @Override
    public void onNext(Object o) {
        onCountdownTick((Long) o);
    }

    public void onCountdownTick(Long value) {
        if (!isUnsubscribed()) {
            // The first interval tick is 0, so the label starts at the full codeWaitTime. For
            // example, with 60 the labels run 重发(60S) down to 重发(1S).
            long residualTime = sendCodeSubscriber.activity.codeWaitTime - value;
            if (residualTime > 0) {
                sendCodeSubscriber.activity.btnCode.setEnabled(false);
                sendCodeSubscriber.activity.btnCode.setText("重发(" + residualTime + "S)");
                sendCodeSubscriber.activity.btnCode.setTextColor(ContextCompat.getColor(sendCodeSubscriber.activity.getApplicationContext(), R.color.font_sub));
            } else {
                sendCodeSubscriber.activity.btnCode.setEnabled(true);
                sendCodeSubscriber.activity.btnCode.setText("重发");
                sendCodeSubscriber.activity.btnCode.setTextColor(ContextCompat.getColor(sendCodeSubscriber.activity.getApplicationContext(), R.color.primary));
                unsubscribe();
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
