/*
 * Drives the resend button of ForgetPasswordActivity from a stream of Long ticks. Each tick is
 * subtracted from the activity's codeWaitTime to get the seconds left. The button stays disabled
 * with a countdown label until that reaches zero. Then it is re-enabled in the primary colour, and
 * the subscriber unsubscribes itself.
 */
package com.cytadex.android.activitys.auth.forget;

import android.support.v4.content.ContextCompat;

import com.cytadex.android.R;

import rx.Subscriber;

class CodeCountdownSubscriber extends Subscriber {
    final ForgetPasswordActivity activity;

    CodeCountdownSubscriber(ForgetPasswordActivity target) {
        activity = target;
    }

    @Override
    public void onNext(Object o) {
        showCountdown((Long) o);
    }

    public void showCountdown(Long value) {
        if (!isUnsubscribed()) {
            // Example: with codeWaitTime 60 and tick 3 this gives 57, shown as 重发(57S). Tick 60
            // gives 0 and takes the else branch.
            long residualTime = activity.codeWaitTime - value;
            if (residualTime > 0) {
                activity.btnCode.setEnabled(false);
                activity.btnCode.setText("重发(" + residualTime + "S)");
                activity.btnCode.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.font_sub));
            } else {
                activity.btnCode.setEnabled(true);
                activity.btnCode.setText("重发");
                activity.btnCode.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.primary));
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
