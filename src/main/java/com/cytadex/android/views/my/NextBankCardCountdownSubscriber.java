/*
 * Drives the resend countdown on the code button of NextBankCardAct. Each emitted tick number sets
 * the remaining seconds, and the subscriber ends itself once the count runs out. Errors and
 * completion are ignored.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.R;

import rx.Subscriber;

class NextBankCardCountdownSubscriber extends Subscriber {
    final NextBankCardAct activity;
    NextBankCardCountdownSubscriber(NextBankCardAct activity){
        this.activity=activity;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        this.updateCountdown((Long)o);
    }
    public void updateCountdown(Long aLong) {
        if(!isUnsubscribed()) {
            // With codeWaitTime 60, tick 0 shows 60S and tick 59 shows 1S. Tick 60 gives 0, which
            // re-enables the button and unsubscribes.
            long counter = activity.codeWaitTime - aLong; // 倒数计时
            if (counter > 0) {
                activity.btnCode.setEnabled(false);
                activity.btnCode.setText("重新发送" + "(" + counter + "S" + ")");
                activity.btnCode.setTextColor(activity.getResources().getColor(R.color.font_sub));
            } else {
                activity.btnCode.setEnabled(true);
                activity.btnCode.setText("重新发送");
                activity.btnCode.setTextColor(activity.getResources().getColor(R.color.primary));
                this.unsubscribe();
            }
        }
    }
}
