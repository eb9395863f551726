/*
 * Click listener that finishes MyNoticeAct when tapped, closing the notices screen.
 */
package com.cytadex.android.views.my;

import android.view.View;

class MyNoticeBackListener implements View.OnClickListener {
    final MyNoticeAct activity;

    MyNoticeBackListener(MyNoticeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
