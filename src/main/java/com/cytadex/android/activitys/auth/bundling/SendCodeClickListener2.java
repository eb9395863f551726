/*
 * Click listener for the send-code button. Through ButterKnife's debouncing base class it drops
 * rapid repeat clicks, and it calls the activity's sendPhoneCode for each click it lets through.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCodeClickListener2 extends DebouncingOnClickListener {

    final BundlingPhoneTwoActivityUnbinder binder;
    final BundlingPhoneTwoActivity activity;

    SendCodeClickListener2(BundlingPhoneTwoActivityUnbinder binder, BundlingPhoneTwoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendPhoneCode();
    }
}
