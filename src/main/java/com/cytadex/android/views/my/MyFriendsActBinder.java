/*
 * Binds the friends screen's two radio buttons, radio group, view pager and title bar onto
 * MyFriendsAct fields by id. Each lookup is required, so a layout missing any of these ids makes
 * construction fail. No listeners are attached here. unbind nulls those five fields and the
 * target, and a second call throws IllegalStateException because the target is already null.
 */
package com.cytadex.android.views.my;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class MyFriendsActBinder<T extends MyFriendsAct> implements Unbinder {
    protected T target;

    public MyFriendsActBinder(final T target, Finder finder, Object source) {
        this.target = target;

        // The quoted text names the field in the failure message if the view cannot be found.
        target.myMyfriendsFriendtextbtn = finder.findRequiredViewAsType(source, R.id.my_myfriends_friendtextbtn, "field 'myMyfriendsFriendtextbtn'", RadioButton.class);
        target.myMyfriendsRewardtextbtn = finder.findRequiredViewAsType(source, R.id.my_myfriends_rewardtextbtn, "field 'myMyfriendsRewardtextbtn'", RadioButton.class);
        target.myfriendRadgrp = finder.findRequiredViewAsType(source, R.id.myfriend_radgrp, "field 'myfriendRadgrp'", RadioGroup.class);
        target.myfriendViewpage = finder.findRequiredViewAsType(source, R.id.myfriend_viewpage, "field 'myfriendViewpage'", ViewPager.class);
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.myMyfriendsFriendtextbtn = null;
        target.myMyfriendsRewardtextbtn = null;
        target.myfriendRadgrp = null;
        target.myfriendViewpage = null;
        target.title_bar = null;

        this.target = null;
    }
}
