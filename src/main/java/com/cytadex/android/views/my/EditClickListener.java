/*
 * Forwards debounced clicks on CollectActivity's edit button to editClick; CollectActivityBinder
 * attaches it in its constructor and removes it in unbind.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditClickListener extends DebouncingOnClickListener {
  final CollectActivityBinder binder;
  final CollectActivity activity;

  EditClickListener(CollectActivityBinder binder, CollectActivity activity) {
    this.binder = binder;this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.editClick();
  }
}
