/*
 * Binds the street picker's list and title bar into the activity's fields and nulls them on
 * unbind, which throws if called a second time.
 */
package com.cytadex.android.views.my;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ChooseStreetActBinding<T extends ChooseStreetAct> implements Unbinder {
  protected T target;

  public ChooseStreetActBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Same list id and field name as in the area picker's binding.
    target.chooseAreaList = finder.findRequiredViewAsType(source, R.id.choose_area_list, "field 'chooseAreaList'", ListView.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseAreaList = null;
    target.title_bar = null;

    this.target = null;
  }
}
