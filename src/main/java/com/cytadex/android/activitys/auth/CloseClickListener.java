/*
 * Sends a debounced click on the close view to LoginActivity.onBtnDeleteEditText, passing the view
 * along. The phone and password delete buttons call the same method, so the view is what differs.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final LoginActivityBinding binder;
  final LoginActivity activity;

  CloseClickListener(LoginActivityBinding binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnDeleteEditText( view );
  }
}
