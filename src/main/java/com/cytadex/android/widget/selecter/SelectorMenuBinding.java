/*
 * Connects a SelectorMenu's four selector buttons to views found by id and releases them on
 * unbind. unbind nulls each field and then the target, so a second unbind throws
 * IllegalStateException.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class SelectorMenuBinding<T extends SelectorMenu> implements Unbinder {
  protected T target;

  public SelectorMenuBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.btnType = finder.findRequiredViewAsType(source, R.id.btn_nav_menu, "field 'btnType'", TypeMenuButton.class);
    target.btnBuss = finder.findRequiredViewAsType(source, R.id.btn_buss, "field 'btnBuss'", BussSelectorButton.class);
    target.btnSort = finder.findRequiredViewAsType(source, R.id.btn_sort, "field 'btnSort'", SortSelectorButton.class);
    target.btnFilter = finder.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", FilterSelectorButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnType = null;
    target.btnBuss = null;
    target.btnSort = null;
    target.btnFilter = null;

    this.target = null;
  }
}
