/*
 * Butter Knife binder for ChannelActivity: bind passes the finder, target and source to
 * ChannelActivityBinding, which is returned as the Unbinder.
 */
package com.cytadex.android.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelActivity_ViewBinder implements ViewBinder<ChannelActivity> {
  @Override public Unbinder bind(Finder finder, ChannelActivity target, Object source) {
    return new ChannelActivityBinding<>(target, finder, source);
  }
}
