/*
 * Finishes MyRewardsAct when clicked, closing the rewards screen with no other work.
 */
package com.cytadex.android.views.my;

import android.view.View;

class MyRewardsCloseListener implements View.OnClickListener{
    final MyRewardsAct activity;
    MyRewardsCloseListener(MyRewardsAct activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
