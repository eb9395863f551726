/*
 * Fills ModifyAddressAct's street field and streetId from a street lookup reply, using only the
 * first area returned.
 */
package com.cytadex.android.views.my;

import android.text.TextUtils;

import com.cytadex.android.db.pojo.Area;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;

class StreetLookupSubscriber extends LogSubscriber {
  final ModifyAddressAct activity;

  StreetLookupSubscriber(ModifyAddressAct activity) {
      this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
      handleStreetResponse((ResponseArray<Area>) o);
  }

  public void handleStreetResponse(ResponseArray<Area> response) {
      // A failed reply clears a filled street together with its id; if the field is already empty,
      // nothing changes.
      if (!response.success) {
          if (!TextUtils.isEmpty(activity.editStreet.getText())) {
              activity.editStreet.setText("");
              activity.streetId = null;
          }
          return;
      }
      // A successful but empty reply, or a first entry with a blank name, keeps the current street
      // and id.
      if (response.result != null && response.result.size() > 0) {
          if (!TextUtils.isEmpty(response.result.get(0).getName()) && !TextUtils.isEmpty(response.result.get(0).getId().toString())) {
              activity.editStreet.setText(response.result.get(0).getName());
              activity.streetId = response.result.get(0).getId().toString();
          }
      }
  }
}
