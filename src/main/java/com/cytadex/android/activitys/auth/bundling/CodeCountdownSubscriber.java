/*
 * Runs the one-second resend countdown that CodeRequestSubscriber starts after a code is sent. It
 * reaches the activity's send button through parent.activity. Seconds left equal codeWaitTime
 * minus the tick, with ticks counted from 0. With codeWaitTime 60, tick 0 shows 60S, tick 59 shows
 * 1S, and tick 60 re-enables the button and unsubscribes.
 */
package com.cytadex.android.activitys.auth.bundling;

import com.cytadex.android.R;

import rx.Subscriber;

/**
 * 获取验证码成功时
 */
class CodeCountdownSubscriber extends Subscriber<Long> {
    final CodeRequestSubscriber parent;

    CodeCountdownSubscriber(CodeRequestSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Long tick) {
        onCountdownTick(tick);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void onCountdownTick(Long tick) {
        // After unsubscribe, late ticks are ignored and the restored button is left unchanged.
        if (!isUnsubscribed()) {
            long secondsLeft = parent.activity.codeWaitTime - tick;    //更新倒计时
            if (secondsLeft > 0) {
                parent.activity.registerBtnCode.setEnabled(false);
                parent.activity.registerBtnCode.setText("重发(" + secondsLeft + "S)");
                parent.activity.registerBtnCode.setTextColor(parent.activity.getResources().getColor(R.color.font_sub));
            } else {
                //倒计时完成，恢复到可点击状态
                parent.activity.registerBtnCode.setEnabled(true);
                parent.activity.registerBtnCode.setText("重发");
                parent.activity.registerBtnCode.setTextColor(parent.activity.getResources().getColor(R.color.primary));
                unsubscribe();
            }
        }
    }
}
