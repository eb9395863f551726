/*
 * Counts down the resend wait on btnCode, fed once a second by the interval that
 * ForgetPayPasswordSendCodeSubscriber starts.
 */
package com.cytadex.android.views.my;

import rx.Subscriber;

class SendCodeCountdownSubscriber extends Subscriber {
    final ForgetPayPasswordAct activity;

    SendCodeCountdownSubscriber(ForgetPayPasswordAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        onTick((Long) o);
    }

    public void onTick(Long time) {
        if (!isUnsubscribed()) {
            // Ticks count 0, 1, 2, and so on. With codeWaitTime 60, tick 0 shows 60 and tick 59
            // shows 1; tick 60 leaves 0, re-enables the button and unsubscribes.
            Long sendCodeTimeLeft = activity.codeWaitTime - time;
            if (sendCodeTimeLeft > 0L) {
                activity.btnCode.setEnabled(false);
                activity.btnCode.setText(sendCodeTimeLeft + "秒后可重新发送");
            } else {
                activity.btnCode.setEnabled(true);
                activity.btnCode.setText("获取验证码");
                (activity.subscription).unsubscribe();
            }
        }
    }
}
