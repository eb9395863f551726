/*
 * Passes item clicks on the header's visited-area grid to the header view's onAreaItemClick, with
 * the view, position and id unchanged.
 */
package com.cytadex.android.views;

import android.view.View;
import android.widget.AdapterView;

import butterknife.internal.Finder;

class CityLocationVisitItemClickListener implements AdapterView.OnItemClickListener {
  final CityLocationHeaderViewBinding binding;
  final CityLocationHeaderView headerView;
  final Finder finder;
  CityLocationVisitItemClickListener(CityLocationHeaderViewBinding binding, CityLocationHeaderView headerView, Finder finder) {
    this.binding = binding;
    this.headerView = headerView;
    this.finder = finder;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // castParam casts parent to the first parameter type of onAreaItemClick. The strings and
    // indexes serve only to describe a failed cast.
    headerView.onAreaItemClick(finder.castParam(parent, "onItemClick", 0, "onAreaItemClick", 0), view, position, id);
  }
}
