/*
 * Forwards a click on the comment button to the fragment's onBtnClick, the same handler the
 * evaluation row uses, after DebouncingOnClickListener filters repeat clicks.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentClickListener extends DebouncingOnClickListener {
  final RedPackageInfoFirstFraBinder binder;
  final RedPackageInfoFirstFra fragment;

  CommentClickListener(RedPackageInfoFirstFraBinder binder, RedPackageInfoFirstFra fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBtnClick();
  }
}
