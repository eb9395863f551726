/*
 * Back click for ModifyAddressAct that goes through onBackPressed, so any back handling the
 * activity defines also runs.
 */
package com.cytadex.android.views.my;

import android.view.View;

class ModifyAddressBackListener implements View.OnClickListener {
  final ModifyAddressAct activity;

  ModifyAddressBackListener(ModifyAddressAct activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
