/*
 * Binds the city picker's views into the activity and wires two of them to handlers. List item
 * clicks go to onCityLocationItemClick with the position, and the search delete button goes to
 * onSearchTextDeleteClick. The list and delete views are also kept in private fields so unbind can
 * detach those listeners. Create the binding after the layout is inflated; unbind may run only
 * once.
 */
package com.cytadex.android.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.SideBar;
import com.cytadex.components.titlebar.TitleBar;

public class CityLocationActivityBinding<T extends CityLocationActivity> implements Unbinder {
  protected T target;

  /**
   * These are held separately because unbind nulls the target's fields before it clears the
   * listeners.
   */
  private View listView;
  private View deleteButton;

  public CityLocationActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.sideBar = finder.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialogTextView = finder.findRequiredViewAsType(source, R.id.city_location_dialog, "field 'dialogTextView'", TextView.class);
    target.currentCityView = finder.findRequiredViewAsType(source, R.id.city_location_current_text, "field 'currentCityView'", TextView.class);
    target.filterTextView = finder.findRequiredViewAsType(source, R.id.city_location_search, "field 'filterTextView'", EditText.class);
    // findRequiredView followed by castView is used here because the untyped view is also needed
    // to attach the listener. The description names both the field and the method for the
    // missing-view error.
    View view = finder.findRequiredView(source, R.id.list_view, "field 'mListView' and method 'onCityLocationItemClick'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new CityLocationItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.city_location_search_btn_delete, "field 'btnSearchDeleteView' and method 'onSearchTextDeleteClick'");
    target.btnSearchDeleteView = finder.castView(view, R.id.city_location_search_btn_delete, "field 'btnSearchDeleteView'", ImageView.class);
    deleteButton = view;
    view.setOnClickListener(new CityLocationDeleteClickListener(this, target));
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.sideBar = null;
    target.dialogTextView = null;
    target.currentCityView = null;
    target.filterTextView = null;
    target.mListView = null;
    target.btnSearchDeleteView = null;
    target.title_bar = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;

    this.target = null;
  }
}
