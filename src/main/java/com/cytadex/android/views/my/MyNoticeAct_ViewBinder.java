package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyNoticeAct_ViewBinder implements ViewBinder<MyNoticeAct> {
  /**
   * Only views are bound here, so no resources or theme are passed.
   */
  @Override
  public Unbinder bind(Finder finder, MyNoticeAct target, Object source) {
    return new MyNoticeActBinder<>(target, finder, source);
  }
}
