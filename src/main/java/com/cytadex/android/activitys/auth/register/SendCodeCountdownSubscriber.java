/*
 * Counts down the resend button on RegisterActivity, reaching the activity through the
 * SendCodeSubscriber that created it. Each one-second tick updates the label and text colour until
 * the wait time is used up.
 */
package com.cytadex.android.activitys.auth.register;

import com.cytadex.android.R;

import rx.Subscriber;

class SendCodeCountdownSubscriber extends Subscriber {
    final SendCodeSubscriber parent;

    SendCodeCountdownSubscriber(SendCodeSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object object) {
        onCountdownTick((Long) object);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    public void onCountdownTick(Long tick) {
        if (!isUnsubscribed()) {
            // With codeWaitTime 60, tick 0 shows 60 seconds left and tick 59 shows 1. Tick 60
            // gives 0 and takes the enable branch.
            Long restTime = Long.valueOf(((long) this.parent.activity.codeWaitTime) - tick.longValue());
            if (restTime.longValue() > 0) {
                this.parent.activity.btnCode.setEnabled(false);
                this.parent.activity.btnCode.setText("重发(" + restTime + "S)");
                this.parent.activity.btnCode.setTextColor(this.parent.activity.getResources().getColor(R.color.font_sub));
                return;
            }
            this.parent.activity.btnCode.setEnabled(true);
            this.parent.activity.btnCode.setText("重发");
            this.parent.activity.btnCode.setTextColor(this.parent.activity.getResources().getColor(R.color.primary));
            // Ending the subscription stops the interval from emitting more ticks.
            unsubscribe();
        }
    }
}
