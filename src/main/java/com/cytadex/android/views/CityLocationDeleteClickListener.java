/*
 * Debounced handler for the search box's delete button, attached by the activity binding. It calls
 * the activity's onSearchTextDeleteClick and does not pass the view.
 */
package com.cytadex.android.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityLocationDeleteClickListener extends DebouncingOnClickListener {
  final CityLocationActivityBinding binding;
  final CityLocationActivity activity;
  CityLocationDeleteClickListener(CityLocationActivityBinding binding, CityLocationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSearchTextDeleteClick();
  }
}
