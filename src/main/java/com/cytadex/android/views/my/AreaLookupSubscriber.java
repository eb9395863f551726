/*
 * Turns an area lookup reply into ModifyAddressAct.areaId, reading only the first area returned.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.db.pojo.Area;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;

class AreaLookupSubscriber extends LogSubscriber {
  final ModifyAddressAct activity;

  AreaLookupSubscriber(ModifyAddressAct activity) {
      this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    handleAreaResponse((ResponseArray<Area>) o);
  }

  /**
   * Failed or empty replies return early and leave areaId as it was; an area whose level is
   * neither 3 nor 4 also leaves it untouched.
   */
  public void handleAreaResponse(ResponseArray<Area> response) {
    if (!response.success) return;
    if (response.result == null || response.result.size() <= 0) return;
    Area area = response.result.get(0);
    if (area.getLevel() == 3) {
      activity.areaId = area.getId().toString();
    }
    // a level-4 area is stored by its parent's id
    if (area.getLevel() == 4) {
      activity.areaId = area.getParentId().toString();
    }
  }
}
