/*
 * Binds the view fields of SetLoginPassActivity to its layout and clears them again. The
 * constructor finds each required view by id through ButterKnife's Finder, checks its class and
 * assigns it to the activity. No listeners are attached, so unbind only needs to null the fields.
 * target is cleared at the end of unbind, so a second call throws IllegalStateException.
 */
package com.cytadex.android.activitys.auth.forget;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class SetLoginPassActivityUnbinder<T extends SetLoginPassActivity> implements Unbinder {
  protected T target;

  public SetLoginPassActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes the Finder throw.
    // Layout changes must keep these ids and types.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvPass = finder.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    target.editPayPassword = finder.findRequiredViewAsType(source, R.id.edit_pay_password, "field 'editPayPassword'", EditText.class);
    target.payPasswordBtnDelete = finder.findRequiredViewAsType(source, R.id.pay_password_btn_delete, "field 'payPasswordBtnDelete'", ImageView.class);
    target.tvConfirmPass = finder.findRequiredViewAsType(source, R.id.tv_confirm_pass, "field 'tvConfirmPass'", TextView.class);
    target.editConfirmPayPassword = finder.findRequiredViewAsType(source, R.id.edit_confirm_pay_password, "field 'editConfirmPayPassword'", EditText.class);
    target.payPasswordBtnConfirmDelete = finder.findRequiredViewAsType(source, R.id.pay_password_btn_confirm_delete, "field 'payPasswordBtnConfirmDelete'", ImageView.class);
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvPass = null;
    target.editPayPassword = null;
    target.payPasswordBtnDelete = null;
    target.tvConfirmPass = null;
    target.editConfirmPayPassword = null;
    target.payPasswordBtnConfirmDelete = null;
    target.checkbox = null;
    target.btnConfirm = null;

    // Dropping the target reference releases the activity and marks the binding as cleared for the
    // guard above.
    this.target = null;
  }
}
