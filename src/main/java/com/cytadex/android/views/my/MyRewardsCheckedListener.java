/*
 * Moves the rewards view pager to follow the checked radio button with a smooth scroll. The reward
 * button selects page 0 and the friend button selects page 1. Any other id leaves the pager
 * unchanged.
 */
package com.cytadex.android.views.my;

import android.widget.RadioGroup;

import com.cytadex.android.R;

class MyRewardsCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MyRewardsAct activity;

    MyRewardsCheckedListener(MyRewardsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.my_myreward_rewardtextbtn:     // 返奖
                activity.myreward_viewpage.setCurrentItem(0, true);
                break;
            case R.id.my_myreward_friendtextbtn:     // 粉丝
                activity.myreward_viewpage.setCurrentItem(1, true);
                break;


        }
    }
}
