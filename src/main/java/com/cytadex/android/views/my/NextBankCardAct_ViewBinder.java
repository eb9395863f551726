/*
 * Builds the binding for the bank-card confirm screen. It passes the source context's Resources
 * along with the target, finder and source, since this screen binds an integer resource as well as
 * views.
 */
package com.cytadex.android.views.my;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NextBankCardAct_ViewBinder implements ViewBinder<NextBankCardAct> {
  @Override public Unbinder bind(Finder finder, NextBankCardAct target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new NextBankCardActBinding<>(target, finder, source, res);
  }
}
