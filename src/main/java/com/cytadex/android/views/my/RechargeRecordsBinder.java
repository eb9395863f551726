/*
 * Finds the recharge-records screen's paging list, container layout and title bar in the given
 * source and assigns them to the activity's fields. unbind clears those fields and drops its own
 * target reference.
 */
package com.cytadex.android.views.my;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.titlebar.TitleBar;

public class RechargeRecordsBinder<T extends RechargeRecordsAct> implements Unbinder {
  protected T target;

  public RechargeRecordsBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.myUduiList = finder.findRequiredViewAsType(source, R.id.my_udui_list, "field 'myUduiList'", PagingListView.class);
    target.llShow = finder.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myUduiList = null;
    target.llShow = null;
    target.title_bar = null;

    this.target = null;
  }
}
