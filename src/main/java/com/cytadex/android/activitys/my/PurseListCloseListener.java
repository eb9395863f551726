/*
 * Click listener that finishes the XMyPurseListActivity it was given, closing the purse list on
 * any click.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class PurseListCloseListener implements View.OnClickListener {
    final XMyPurseListActivity activity;

    PurseListCloseListener(XMyPurseListActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
