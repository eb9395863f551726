/*
 * Drives the resend button's countdown from an interval stream. Each tick number is subtracted
 * from the activity's codeWaitTime, and the button stays disabled and shows the remaining seconds
 * until that reaches zero; then the button is re-enabled and the subscription ends.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.support.v4.content.ContextCompat;

import com.cytadex.android.R;

import rx.Subscriber;

class CodeCountdownSubscriber2 extends Subscriber {

    final BundlingPhoneTwoActivity activity;

    CodeCountdownSubscriber2(BundlingPhoneTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object aLong) {
        showCountdown((Long) aLong);
    }

    public void showCountdown(Long aLong) {
        // Interval ticks count from 0. With codeWaitTime 60, tick 0 shows 60, and tick 60 gives 0,
        // which re-enables the button.
        long tick = activity.codeWaitTime - aLong;
        if (!this.isUnsubscribed()) {

            if (tick > 0) {
                activity.registerBtnCode.setEnabled(false);
                activity.registerBtnCode.setText("重发(" + tick + "S)");
                activity.registerBtnCode.setTextColor(ContextCompat.getColor(activity, R.color.font_sub_hint));
            } else {
                activity.registerBtnCode.setEnabled(true);
                activity.registerBtnCode.setText("重发");
                activity.registerBtnCode.setTextColor(ContextCompat.getColor(activity, R.color.primary));
                this.unsubscribe();
            }
        }
    }

}
