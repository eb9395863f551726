/*
 * Debounced click listener forwarding the clicked view to XMyPurseActivity.onBtnClick; clicks
 * arriving in quick succession are dropped, and the owner binding is kept but not read.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurseButtonClick5 extends DebouncingOnClickListener {
    final XMyPurseBinding owner;
    final XMyPurseActivity activity;

    PurseButtonClick5(XMyPurseBinding owner, XMyPurseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnClick(view);
    }
}
