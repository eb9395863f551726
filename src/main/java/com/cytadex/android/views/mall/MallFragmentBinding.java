/*
 * Binds MallFragment's title bar, list, expandable list, grid and category label from its layout,
 * and clears them again. The constructor finds every view up front, and unbind sets each field to
 * null.
 */
package com.cytadex.android.views.mall;

import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class MallFragmentBinding<T extends MallFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id makes Finder throw, and the description string names
   * the field, so a layout mismatch fails at bind time.
   */
  public MallFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mallListview = finder.findRequiredViewAsType(source, R.id.mall_listview, "field 'mallListview'", ListView.class);
    target.mallExplistView = finder.findRequiredViewAsType(source, R.id.mall_explistView, "field 'mallExplistView'", ExpandableListView.class);
    target.mallGridView = finder.findRequiredViewAsType(source, R.id.mall_gridview, "field 'mallGridView'", GridView.class);
    target.titleCategory = finder.findRequiredViewAsType(source, R.id.title_category, "field 'titleCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mallListview = null;
    target.mallExplistView = null;
    target.mallGridView = null;
    target.titleCategory = null;

    this.target = null;
  }
}
