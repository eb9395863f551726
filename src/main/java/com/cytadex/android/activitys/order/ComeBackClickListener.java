/*
 * Forwards taps on the confirm-send-back button to the activity's onComeBackClick. Because it
 * extends DebouncingOnClickListener, rapid repeat taps are dropped before doClick runs.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 确认寄回监听器
 */
class ComeBackClickListener extends DebouncingOnClickListener {
    final ReturnGoodStatusBinder binder;
    final ReturnGoodStatusActivity activity;

    ComeBackClickListener(ReturnGoodStatusBinder binder,ReturnGoodStatusActivity activity) {
        this.binder=binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onComeBackClick();
    }
}
