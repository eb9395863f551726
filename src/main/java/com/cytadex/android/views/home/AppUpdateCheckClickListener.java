/*
 * Click handler for the update dialog. For a mandatory ("must") upgrade it dismisses the
 * fragment's dialog and clears the reference. It then shows the new-user dialog on first install
 * and loads user data on first run.
 */
package com.cytadex.android.views.home;

import android.view.View;

import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.AppPrefs;

class AppUpdateCheckClickListener implements View.OnClickListener {

  private final HomeFragment fragment;

  private final AppUpdate update;

  AppUpdateCheckClickListener(HomeFragment fragment, AppUpdate update) {
    this.fragment = fragment;
    this.update = update;
  }

  @Override
  public void onClick(View v) {
    if ("must".equals(update.upgradeFlag)) {
      if (fragment.updateDialog != null) {
        fragment.updateDialog.dismiss();
        fragment.updateDialog = null;
      }
    }
    // The two checks are independent, so both actions can happen on one click.
    if (AppPrefs.isInstallFirst()) {
      fragment.showNewPersonDialog();
    }
    if (AppPrefs.isRunningFirst()) {
      fragment.loadUserData(fragment.getActivity());
    }
  }
}
