/*
 * ButterKnife entry point for ShopSearchActivity: bind casts the target to the activity and
 * delegates to bindActivity, which returns a new ShopSearchActivityBinding built from the target,
 * finder and source as the Unbinder.
 */
package com.cytadex.android.activitys.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 搜索活动展现层 Paired with {@link ShopSearchActivity}
 * 辅助butter knife注解
 */
public final class ShopSearchActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(final Finder finder, final Object target, Object source) {
    return bindActivity(finder, (ShopSearchActivity)target, source);
  }

  public Unbinder bindActivity(final Finder finder, final ShopSearchActivity target,
      Object source) {
    return new ShopSearchActivityBinding<>(target, finder, source);
  }
}
