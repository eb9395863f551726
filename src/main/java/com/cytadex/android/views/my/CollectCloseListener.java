/*
 * Click listener whose only action is to finish the CollectActivity it holds.
 */
package com.cytadex.android.views.my;

import android.view.View;

class CollectCloseListener implements View.OnClickListener {
  final CollectActivity activity;

  CollectCloseListener(CollectActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
