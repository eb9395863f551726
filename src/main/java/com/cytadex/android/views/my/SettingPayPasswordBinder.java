/*
 * Binds the pay-password screen. Both password fields, their two delete icons, the visibility
 * checkbox and the title bar become activity fields, and three views get debounced click
 * listeners. Both delete icons route to onDeleteClick with the clicked view, and the confirm
 * button routes to onBtnClick. unbind nulls the fields, detaches all three listeners and clears
 * the target, so a second call throws.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class SettingPayPasswordBinder<T extends SettingPayPasswordAct> implements Unbinder {
  protected T target;

  private View payPasswordDeleteView;

  private View payPasswordConfirmDeleteView;

  private View btnConfirmView;

  public SettingPayPasswordBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.editPayPassword = finder.findRequiredViewAsType(source, R.id.edit_pay_password, "field 'editPayPassword'", EditText.class);
    target.editConfirmPayPassword = finder.findRequiredViewAsType(source, R.id.edit_confirm_pay_password, "field 'editConfirmPayPassword'", EditText.class);
    View view;
    // Each delete icon is stored as an ImageView field and also kept as a raw view, so its
    // listener can be removed in unbind.
    view = finder.findRequiredView(source, R.id.pay_password_btn_delete, "field 'payPasswordBtnDelete' and method 'onDeleteClick'");
    target.payPasswordBtnDelete = finder.castView(view, R.id.pay_password_btn_delete, "field 'payPasswordBtnDelete'", ImageView.class);
    payPasswordDeleteView = view;
    view.setOnClickListener(new PayPasswordDeleteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.pay_password_btn_confirm_delete, "field 'payPasswordBtnConfirmDelete' and method 'onDeleteClick'");
    target.payPasswordBtnConfirmDelete = finder.castView(view, R.id.pay_password_btn_confirm_delete, "field 'payPasswordBtnConfirmDelete'", ImageView.class);
    payPasswordConfirmDeleteView = view;
    view.setOnClickListener(new PayPasswordConfirmDeleteClickListener(this, target));
    // The checkbox and title bar are bound without listeners; any click handling for them is
    // attached elsewhere.
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // The confirm button is looked up only for its click; no activity field receives it, so unbind
    // reaches it through btnConfirmView alone.
    view = finder.findRequiredView(source, R.id.pay_password_btn_confirm, "method 'onBtnClick'");
    btnConfirmView = view;
    view.setOnClickListener(new SettingPayPasswordConfirmClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editPayPassword = null;
    target.editConfirmPayPassword = null;
    target.payPasswordBtnDelete = null;
    target.payPasswordBtnConfirmDelete = null;
    target.checkbox = null;
    target.title_bar = null;

    // Listeners are cleared through the saved views, which are still set after the target fields
    // above have been nulled.
    payPasswordDeleteView.setOnClickListener(null);
    payPasswordDeleteView = null;

    payPasswordConfirmDeleteView.setOnClickListener(null);
    payPasswordConfirmDeleteView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    this.target = null;
  }
}
