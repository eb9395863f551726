/*
 * Scrolls the city list to the first entry of the section picked on the side bar.
 */
package com.cytadex.android.views;

import com.cytadex.android.widget.SideBar;

class CityLocationSideBarListener implements SideBar.SectionChangeListener {
  final CityLocationActivity activity;
  CityLocationSideBarListener(CityLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSectionSelected(String s) {
    int position = activity.adapter.getPositionForSection(s.charAt(0));
    // Only the first character of the section is looked up; -1 means no entry has it, and the list
    // stays where it is.
    if (position != -1) {
      activity.mListView.setSelection(position);
    }
  }
}
