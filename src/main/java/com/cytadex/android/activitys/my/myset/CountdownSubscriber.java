/*
 * Drives the resend countdown on the send-code button. Each emitted Long tick is subtracted from
 * codeWaitTime. While the remainder is positive, the button is disabled, greyed and shows the
 * remaining count. At zero or below, it is re-enabled in the primary colour and the subscriber
 * unsubscribes itself.
 */
package com.cytadex.android.activitys.my.myset;

import com.cytadex.android.R;

import rx.Subscriber;

class CountdownSubscriber extends Subscriber {
    final BindUserPhoneActivity activity;

    CountdownSubscriber(BindUserPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Completion and error do nothing; only onNext changes the button.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object t) {
        // Each tick must be a Long, or the cast throws.
        updateCountdown((Long) t);
    }

    public void updateCountdown(Long currentTime) {
        //如果调用了unsubscribe(),isUnsubscribed() = true , !isUnsubscribed() = false
        if (!isUnsubscribed()) {
            // Example: codeWaitTime 60 and tick 15 give 45, shown as "重发(45S)"; tick 60 gives 0,
            // which resets the button and ends the countdown.
            long currentWaitTime = activity.codeWaitTime - currentTime;
            if (currentWaitTime > 0) {
                activity.btnSendPhoneCode.setEnabled(false);
                activity.btnSendPhoneCode.setText("重发(" + currentWaitTime + "S)");
                activity.btnSendPhoneCode.setTextColor(activity.getResources().getColor(R.color.font_sub));
            } else {
                activity.btnSendPhoneCode.setEnabled(true);
                activity.btnSendPhoneCode.setText("重发");
                activity.btnSendPhoneCode.setTextColor(activity.getResources().getColor(R.color.primary));
                //取消倒计时订阅
                unsubscribe();
            }
        }
    }
}
