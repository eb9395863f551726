/*
 * Forwards a click on the evaluation row to the fragment's onBtnClick, shared with the comment
 * button, after DebouncingOnClickListener filters rapid repeat clicks.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateClickListener extends DebouncingOnClickListener {
  final RedPackageInfoFirstFraBinder binder;
  final RedPackageInfoFirstFra fragment;

  EvaluateClickListener(RedPackageInfoFirstFraBinder binder, RedPackageInfoFirstFra fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBtnClick();
  }
}
