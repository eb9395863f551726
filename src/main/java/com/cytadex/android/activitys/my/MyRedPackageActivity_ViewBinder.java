package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder that passes target, finder and source to MyRedPackageActivityBinding.
 */
public final class MyRedPackageActivity_ViewBinder implements ViewBinder<MyRedPackageActivity> {
  @Override public Unbinder bind(Finder finder, MyRedPackageActivity target, Object source) {
    return new MyRedPackageActivityBinding<>(target, finder, source);
  }
}
