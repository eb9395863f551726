/*
 * Click listener that finishes MyFriendsAct, closing the screen, whenever its view is tapped.
 */
package com.cytadex.android.views.my;

import android.view.View;

class MyFriendsBackListener implements View.OnClickListener {
    final MyFriendsAct activity;

    MyFriendsBackListener(MyFriendsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
