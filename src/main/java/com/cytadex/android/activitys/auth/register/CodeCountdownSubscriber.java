/*
 * Drives the resend-code button countdown from a stream of Long ticks. While time remains, the
 * button is disabled and shows the seconds left; it is re-enabled once the time runs out.
 */
package com.cytadex.android.activitys.auth.register;

import com.cytadex.android.R;

import rx.Subscriber;

class CodeCountdownSubscriber extends Subscriber {
    final RegisterActivity activity;

    CodeCountdownSubscriber(RegisterActivity activity) {
        this.activity = activity;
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
            // Remaining seconds is codeWaitTime minus tick. With codeWaitTime 60 and ticks 0, 1,
            // 2…, the label reads 60, 59, … down to 1.
            Long restTime = Long.valueOf(((long) this.activity.codeWaitTime) - tick.longValue());
            if (restTime.longValue() > 0) {
                this.activity.btnCode.setEnabled(false);
                this.activity.btnCode.setText("重发(" + restTime + "S)");
                this.activity.btnCode.setTextColor(this.activity.getResources().getColor(R.color.font_sub));
                return;
            }
            this.activity.btnCode.setEnabled(true);
            this.activity.btnCode.setText("重发");
            this.activity.btnCode.setTextColor(this.activity.getResources().getColor(R.color.primary));
            // Unsubscribing once the count reaches zero stops any further ticks from touching the
            // button.
            unsubscribe();
        }
    }
}
