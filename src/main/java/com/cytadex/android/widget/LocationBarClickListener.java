/*
 * Forwards a refresh-button click to LocationBar.onClick, after the Butter Knife base class has
 * dropped repeated clicks arriving together.
 */
package com.cytadex.android.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationBarClickListener extends DebouncingOnClickListener {
  final LocationBarBinding binder;
  final LocationBar locationBar;

  LocationBarClickListener(LocationBarBinding binder, LocationBar locationBar) {
    this.binder = binder;
    this.locationBar = locationBar;
  }

  @Override
  public void doClick(View view) {
    locationBar.onClick();
  }
}
