/*
 * Appends each Buss in a successful response to the dialog's bussList, then gives the whole list
 * to bussAdapter.
 */
package com.cytadex.android.widget.selecter;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.common.Buss;

class BussSubscriber extends LogSubscriber {
  final BussSelectDialog dialog;

  BussSubscriber(BussSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onNext(Object value) {
    // Unchecked cast: a value of any other type fails here with ClassCastException.
    onBussesLoaded((ResponseArray<Buss>) value);
  }

  public void onBussesLoaded(ResponseArray<Buss> responseArray) {
    // A failed, null or empty result leaves both the list and the adapter as they are. A later
    // successful response adds to the existing entries rather than replacing them.
    if(responseArray.success && responseArray.result != null && responseArray.result.size() > 0) {
      for(Buss buss : responseArray.result) {
          dialog.bussList.add(buss);
      }

      dialog.bussAdapter.setItems(dialog.bussList);
    }
  }
}
