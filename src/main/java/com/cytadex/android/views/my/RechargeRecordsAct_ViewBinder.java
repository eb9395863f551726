/*
 * Hands view binding for the recharge records screen to a RechargeRecordsBinder built from the
 * target activity, the finder and the source.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeRecordsAct_ViewBinder implements ViewBinder<RechargeRecordsAct> {
  @Override public Unbinder bind(Finder finder, RechargeRecordsAct target, Object source) {
    return new RechargeRecordsBinder<>(target, finder, source);
  }
}
