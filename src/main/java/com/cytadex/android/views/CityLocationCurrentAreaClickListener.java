/*
 * Debounced click handler that the header binding puts on the current-city text. Each accepted
 * click is passed to the header view's onCurrentAreaClick along with the clicked view.
 */
package com.cytadex.android.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityLocationCurrentAreaClickListener extends DebouncingOnClickListener {
  final CityLocationHeaderViewBinding binding;
  final CityLocationHeaderView headerView;
  CityLocationCurrentAreaClickListener(CityLocationHeaderViewBinding binding, CityLocationHeaderView headerView) {
    this.binding = binding;
    this.headerView = headerView;
  }

  @Override
  public void doClick(View view) {
    headerView.onCurrentAreaClick(view);
  }
}
