/*
 * One click handler shared by the menu's four buttons. It switches on the clicked view's id and
 * calls the matching method on the menu's buttonClickListener.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;

import com.cytadex.android.R;

class SelectorMenuClickListener implements View.OnClickListener {
  final SelectorMenu menu;

  SelectorMenuClickListener(SelectorMenu menu) {
    this.menu = menu;
  }

  @Override
  public void onClick(View view) {
    // A view whose id matches none of the four cases is ignored.
    switch (view.getId()) {
      case R.id.btn_nav_menu:
        menu.buttonClickListener.onTypeClick();
        break;
      case R.id.btn_buss:
        menu.buttonClickListener.onBussClick();
        break;
      case R.id.btn_sort:
        menu.buttonClickListener.onSortClick();
        break;
      case R.id.btn_filter:
        menu.buttonClickListener.onFilterClick();
        break;
    }
  }
}
