/*
 * Binds the three TextViews of a MyfriendAdapter.ViewHolder for a friend-list row by resource ID,
 * and clears them again. The constructor stores the target and fills the fields through the
 * Finder, and it fails on a missing or wrongly typed view. unbind nulls the fields and the target,
 * so a second unbind throws IllegalStateException.
 */
package com.cytadex.android.adapter.user;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MyFriendViewBinding<T extends MyfriendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyFriendViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.myMyfriendsListviewAccount = finder.findRequiredViewAsType(source, R.id.my_myfriends_listview_account, "field 'myMyfriendsListviewAccount'", TextView.class);
    target.myMyfriendsListviewRegtime = finder.findRequiredViewAsType(source, R.id.my_myfriends_listview_regtime, "field 'myMyfriendsListviewRegtime'", TextView.class);
    target.myMyfriendsListviewRewardnum = finder.findRequiredViewAsType(source, R.id.my_myfriends_listview_rewardnum, "field 'myMyfriendsListviewRewardnum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myMyfriendsListviewAccount = null;
    target.myMyfriendsListviewRegtime = null;
    target.myMyfriendsListviewRewardnum = null;

    this.target = null;
  }
}
