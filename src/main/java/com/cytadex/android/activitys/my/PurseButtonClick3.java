/*
 * Debounced click listener whose accepted clicks call XMyPurseActivity.onBtnClick with the clicked
 * view; quick repeat clicks are dropped, and the owner binding is only held.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurseButtonClick3 extends DebouncingOnClickListener {
    final XMyPurseBinding owner;
    final XMyPurseActivity activity;

    PurseButtonClick3(XMyPurseBinding owner, XMyPurseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnClick(view);
    }
}
