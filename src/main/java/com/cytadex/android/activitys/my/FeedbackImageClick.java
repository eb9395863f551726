/*
 * Debounced click listener created by FeedbackActBinding that forwards a tap on the add-image view
 * to FeedbackAct.showImagePickerDialog and ignores rapid repeat clicks.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackImageClick extends DebouncingOnClickListener {
    final FeedbackActBinding owner;
    final FeedbackAct activity;

    FeedbackImageClick(FeedbackActBinding owner, FeedbackAct activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showImagePickerDialog();
    }
}
