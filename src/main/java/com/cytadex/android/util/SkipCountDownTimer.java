/*
 * Counts down on an activity's skip label, showing whole seconds left on each tick. When the
 * countdown ends, it shows 0, opens MainActivity with a fade transition and finishes the current
 * activity. Nothing runs until the caller invokes start().
 */
package com.cytadex.android.util;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.views.MainActivity;

public class SkipCountDownTimer extends CountDownTimer {
        private TextView counterView;

        private Activity activity;
        public SkipCountDownTimer(long millisInFuture, long countDownInterval, TextView tv, Activity activity) {
            super(millisInFuture, countDownInterval);
            this.counterView = tv;
            this.activity = activity;

        }

        @Override
        public void onFinish() {
            counterView.setText(new StringBuilder("跳过\n").append("0").append(" 秒").toString());
            // finish comes after startActivity, so the back button does not return to this screen.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            activity.finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2999 ms left shows 2.
            counterView.setText(new StringBuilder("跳过\n").append(millisUntilFinished / 1000).append(" 秒").toString());
        }
    }
