/*
 * Binds the application status screen of ShopApplyStatusActivity: two text views, the title bar
 * and two buttons become fields. The edit and download buttons get debounced listeners, and both
 * call the activity's single onClick(View). unbind nulls the fields, detaches both listeners and
 * may run only once.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ShopApplyStatusBinding<T extends ShopApplyStatusActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners from the edit and download buttons.
   */
  private View editView;

  private View downView;

  public ShopApplyStatusBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.shopApplyStatusText = finder.findRequiredViewAsType(source, R.id.shop_apply_status_text, "field 'shopApplyStatusText'", TextView.class);
    target.shopApplyStatusRemark = finder.findRequiredViewAsType(source, R.id.shop_apply_status_remark, "field 'shopApplyStatusRemark'", TextView.class);
    // Both buttons route to the same onClick, so the activity can only tell them apart by the view
    // passed in.
    view = finder.findRequiredView(source, R.id.shop_apply_status_btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = finder.castView(view, R.id.shop_apply_status_btn_edit, "field 'btnEdit'", Button.class);
    editView = view;
    view.setOnClickListener(new ShopApplyStatusEditListener(this, target));
    view = finder.findRequiredView(source, R.id.shop_apply_status_btn_down, "field 'shopApplyStatusBtnDown' and method 'onClick'");
    target.shopApplyStatusBtnDown = finder.castView(view, R.id.shop_apply_status_btn_down, "field 'shopApplyStatusBtnDown'", Button.class);
    downView = view;
    view.setOnClickListener(new ShopApplyStatusDownListener(this, target));
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopApplyStatusText = null;
    target.shopApplyStatusRemark = null;
    target.btnEdit = null;
    target.shopApplyStatusBtnDown = null;
    target.title_bar = null;

    editView.setOnClickListener(null);
    editView = null;
    downView.setOnClickListener(null);
    downView = null;

    this.target = null;
  }
}
