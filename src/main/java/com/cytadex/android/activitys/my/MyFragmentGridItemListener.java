/*
 * Grid item click listener that passes only the clicked position on to
 * MyFragment.onGridviewItemClick; the parent view, the item view and the row id are ignored.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.AdapterView;

class MyFragmentGridItemListener implements AdapterView.OnItemClickListener {
  private final MyFragmentBinding binding;

  private final MyFragment target;

  MyFragmentGridItemListener(MyFragmentBinding binding, MyFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.target.onGridviewItemClick(position);
  }
}
