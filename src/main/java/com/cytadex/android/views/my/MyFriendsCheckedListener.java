/*
 * Moves the friends view pager to follow the checked radio button. The friend button scrolls
 * smoothly to page 0, and any other id leaves the pager where it is.
 */
package com.cytadex.android.views.my;

import android.widget.RadioGroup;

import com.cytadex.android.R;

class MyFriendsCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MyFriendsAct activity;

    MyFriendsCheckedListener(MyFriendsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.my_myfriends_friendtextbtn:     // 粉丝
                activity.myfriendViewpage.setCurrentItem(0, true);
                break;


        }
    }
}
