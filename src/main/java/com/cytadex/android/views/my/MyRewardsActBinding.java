/*
 * Looks up the views of MyRewardsAct and stores them in the activity's fields, then clears those
 * fields again on unbind. A binding object serves one bind and one unbind. The title bar, both
 * radio buttons, their group and the pager are all required.
 */
package com.cytadex.android.views.my;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class MyRewardsActBinding<T extends MyRewardsAct> implements Unbinder {
  protected T target;

  public MyRewardsActBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all five.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.myMyrewardFriendtextbtn = finder.findRequiredViewAsType(source, R.id.my_myreward_friendtextbtn, "field 'myMyrewardFriendtextbtn'", RadioButton.class);
    target.MyMyrewardRewardtextbtn = finder.findRequiredViewAsType(source, R.id.my_myreward_rewardtextbtn, "field 'MyMyrewardRewardtextbtn'", RadioButton.class);
    target.myreward_radgrp = finder.findRequiredViewAsType(source, R.id.myreward_radgrp, "field 'myreward_radgrp'", RadioGroup.class);
    target.myreward_viewpage = finder.findRequiredViewAsType(source, R.id.myreward_viewpage, "field 'myreward_viewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.myMyrewardFriendtextbtn = null;
    target.MyMyrewardRewardtextbtn = null;
    target.myreward_radgrp = null;
    target.myreward_viewpage = null;

    this.target = null;
  }
}
