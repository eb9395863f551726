/*
 * Forwards clicks, with the clicked view, to the pay-password screen's onBtnClick. Rapid repeat
 * clicks are first filtered by ButterKnife's DebouncingOnClickListener, which calls doClick.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePayPasswordClickListener extends DebouncingOnClickListener {
    final UpdatePayPasswordActBinding owner;
    final UpdatePayPasswordAct activity;

    UpdatePayPasswordClickListener(UpdatePayPasswordActBinding owner, UpdatePayPasswordAct activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnClick(view);
    }
}
