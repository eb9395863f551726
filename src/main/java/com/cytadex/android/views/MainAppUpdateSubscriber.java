/*
 * Receives the main screen's update-check result. An update is saved on the activity and handed to
 * handleUpdate. If there is no update or the request fails, the first-install dialog and first-run
 * user report run instead.
 */
package com.cytadex.android.views;

import android.content.Context;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.AppPrefs;

class MainAppUpdateSubscriber extends LogSubscriber {
  final MainActivity activity;
  MainAppUpdateSubscriber(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object value) {
    handleAppUpdate((ResponseObject<AppUpdate>) value);
  }

  public void handleAppUpdate(ResponseObject<AppUpdate> response) {
    if (response.success && response.result != null) {
      // The update is stored before handleUpdate runs, so the field is already set if that method
      // or a later click reads it.
      activity.appUpdate = response.result;
      activity.handleUpdate(response.result);
    } else {
      // No update available: continue with the first-run flow
      if (AppPrefs.isInstallFirst()) {
        activity.showNewPersonDialog();
      }
      if (AppPrefs.isRunningFirst()) {
        activity.reportUserId((Context) activity);
      }
    }
  }

  @Override
  public void onError(Throwable e) {
    // The base subscriber handles the error first, then the same fallback runs as for an
    // unsuccessful response.
    super.onError(e);
    if (AppPrefs.isInstallFirst()) {
      activity.showNewPersonDialog();
    }
    if (AppPrefs.isRunningFirst()) {
      activity.reportUserId((Context) activity);
    }
  }
}
