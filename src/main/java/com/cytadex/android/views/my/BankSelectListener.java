/*
 * Stores the bank picked in a spinner as selectedBankId on the activity reached through the given
 * BankListSubscriber.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.AdapterView;

import com.cytadex.domain.user.BankListInfo;

class BankSelectListener implements AdapterView.OnItemSelectedListener{
  final BankListSubscriber selector;
  BankSelectListener(BankListSubscriber selector) {
    this.selector = selector;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
    // position indexes spinnerAdapter, so that adapter must back this spinner.
    BankListInfo item = selector.activity.spinnerAdapter.getItem(position);
    // Only the id is kept; because onNothingSelected is empty, clearing the selection leaves the
    // previous id in place.
    selector.activity.selectedBankId = item.id;
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
