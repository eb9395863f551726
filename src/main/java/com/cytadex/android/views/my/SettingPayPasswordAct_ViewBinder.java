/*
 * Butter Knife uses this binder for SettingPayPasswordAct; it hands the target, finder and source
 * to SettingPayPasswordBinder and returns the resulting Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingPayPasswordAct_ViewBinder implements ViewBinder<SettingPayPasswordAct> {
  @Override public Unbinder bind(Finder finder, SettingPayPasswordAct target, Object source) {
    return new SettingPayPasswordBinder<>(target, finder, source);
  }
}
