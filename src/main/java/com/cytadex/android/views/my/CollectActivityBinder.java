/*
 * Binds CollectActivity's views by id in the constructor and releases them in unbind, following
 * the Butter Knife Unbinder pattern. The edit button is kept in a field so unbind can detach its
 * click listener, which sends clicks to editClick through EditClickListener. unbind clears target
 * at its end, so a second call throws IllegalStateException.
 */
package com.cytadex.android.views.my;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class CollectActivityBinder<T extends CollectActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind treats null as already unbound.
   */
  protected T target;

  private View editbtnView;

  public CollectActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.myCollectStrip = finder.findRequiredViewAsType(source, R.id.my_collect_strip, "field 'myCollectStrip'", TabLayout.class);
    target.myCollectViewpage = finder.findRequiredViewAsType(source, R.id.my_collect_viewpage, "field 'myCollectViewpage'", ViewPager.class);
    // The description string names both the field and the click method, for the error reported
    // when the id is missing from source.
    View view = finder.findRequiredView(source, R.id.my_collect_editbtn, "field 'editbtn' and method 'editClick'");
    target.editbtn = finder.castView(view, R.id.my_collect_editbtn, "field 'editbtn'", TextView.class);
    editbtnView = view;
    view.setOnClickListener(new EditClickListener(this, target));
    target.titleBarBtnBack = finder.findRequiredViewAsType(source, R.id.title_bar_btn_back, "field 'titleBarBtnBack'", LinearLayout.class);
    target.tvTitleEdit = finder.findRequiredViewAsType(source, R.id.tv_title_edit, "field 'tvTitleEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCollectStrip = null;
    target.myCollectViewpage = null;
    target.editbtn = null;
    target.titleBarBtnBack = null;
    target.tvTitleEdit = null;

    // Detaching the listener stops the view from holding EditClickListener, which references the
    // activity.
    editbtnView.setOnClickListener(null);
    editbtnView = null;

    this.target = null;
  }
}
