/*
 * Binds the app-update dialog's views into fields of the target. It wires the cancel and update
 * buttons to click listeners that call back into the target. unbind reverses both steps and may
 * run only once per binding.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class AppUpdateDialogUnbinder<T extends AppUpdateDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  private View updateView;

  /**
   * Each view is looked up by id in source; the description strings name the field or method for
   * the Finder's use.
   */
  public AppUpdateDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.appUpdateRemark = finder.findRequiredViewAsType(source, R.id.app_update_remark, "field 'appUpdateRemark'", TextView.class);
    target.appDialogTitle = finder.findRequiredViewAsType(source, R.id.dialog_title, "field 'appDialogTitle'", TextView.class);
    View view = finder.findRequiredView(source, R.id.app_update_btn_cancel, "field 'btnCancel' and method 'onBtnCancelClick'");
    target.btnCancel = finder.castView(view, R.id.app_update_btn_cancel, "field 'btnCancel'", Button.class);
    // Keeps the raw view so unbind can still detach its listener after the target's button field
    // has been nulled.
    cancelView = view;
    view.setOnClickListener(new AppUpdateCancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.app_update_btn_update, "field 'app_update_btn_update' and method 'onBtnUpdateClick'");
    target.app_update_btn_update = finder.castView(view, R.id.app_update_btn_update, "field 'app_update_btn_update'", Button.class);
    updateView = view;
    view.setOnClickListener(new AppUpdateConfirmClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appUpdateRemark = null;
    target.appDialogTitle = null;
    target.btnCancel = null;
    target.app_update_btn_update = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    updateView.setOnClickListener(null);
    updateView = null;

    this.target = null;
  }
}
