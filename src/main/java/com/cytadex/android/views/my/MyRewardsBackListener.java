/*
 * Click listener that finishes MyRewardsAct when tapped, closing the rewards screen.
 */
package com.cytadex.android.views.my;

import android.view.View;

class MyRewardsBackListener implements View.OnClickListener {
    final MyRewardsAct activity;

    MyRewardsBackListener(MyRewardsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
