/*
 * Forwards clicks on the goods cancel button to CollectGoodFragment.onCancelClick;
 * DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectGoodCancelClickListener extends DebouncingOnClickListener {
  final CollectGoodFragmentBinder binder;final CollectGoodFragment fragment;

  CollectGoodCancelClickListener(CollectGoodFragmentBinder binder,CollectGoodFragment fragment){this.binder = binder;this.fragment = fragment;}

  @Override
  public void doClick(View view) {
    fragment.onCancelClick();
  }
}
