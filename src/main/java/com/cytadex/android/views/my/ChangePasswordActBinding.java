/*
 * Looks up the change-password screen's views, including two clearable password fields and the
 * show-password checkbox, and stores them in the activity's fields; unbind nulls each field again.
 * Unlike the withdraw binding, it sets no listeners.
 */
package com.cytadex.android.views.my;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ChangePasswordActBinding<T extends ChangePasswordAct> implements Unbinder {
  protected T target;

  public ChangePasswordActBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here rather than later
    // with a null field.
    target.editOldPassword = finder.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", ClearEditText.class);
    target.editNewPassword = finder.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", ClearEditText.class);
    target.checkboxDisplayPassword = finder.findRequiredViewAsType(source, R.id.checkbox_display_password, "field 'checkboxDisplayPassword'", CheckBox.class);
    target.forgetPassword = finder.findRequiredViewAsType(source, R.id.text_forget_password, "field 'forgetPassword'", TextView.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editOldPassword = null;
    target.editNewPassword = null;
    target.checkboxDisplayPassword = null;
    target.forgetPassword = null;
    target.btnConfirm = null;
    target.title_bar = null;

    this.target = null;
  }
}
