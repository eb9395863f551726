/*
 * Hands view binding for the rewards screen to a MyRewardsActBinding built from the target
 * activity, the finder and the source.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRewardsAct_ViewBinder implements ViewBinder<MyRewardsAct> {
  @Override public Unbinder bind(Finder finder, MyRewardsAct target, Object source) {
    return new MyRewardsActBinding<>(target, finder, source);
  }
}
