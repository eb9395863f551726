package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyFriendsAct_ViewBinder implements ViewBinder<MyFriendsAct> {
  /**
   * Only views are bound here, so no resources or theme are passed.
   */
  @Override
  public Unbinder bind(Finder finder, MyFriendsAct target, Object source) {
    return new MyFriendsActBinder<>(target, finder, source);
  }
}
