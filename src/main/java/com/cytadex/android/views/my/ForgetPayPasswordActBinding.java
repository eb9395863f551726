/*
 * Binds ForgetPayPasswordAct's views in the butterknife style. The constructor looks each view up
 * by id, writes it into the activity's fields, wires the code and confirm buttons to debouncing
 * listeners, and reads codeWaitTime from an integer resource. btnCodeView and btnConfirmView keep
 * the clicked views so unbind can detach their listeners. unbind clears every field it set and may
 * run only once per binding; a second call throws because target is already null.
 */
package com.cytadex.android.views.my;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ForgetPayPasswordActBinding<T extends ForgetPayPasswordAct> implements Unbinder {
  protected T target;

  private View btnCodeView;

  private View btnConfirmView;

  public ForgetPayPasswordActBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    target.textMobile = finder.findRequiredViewAsType(source, R.id.text_mobile, "field 'textMobile'", TextView.class);
    target.editAuthCode = finder.findRequiredViewAsType(source, R.id.edit_auth_code, "field 'editAuthCode'", EditText.class);
    target.editNewPassword = finder.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    // btn_code is found once as a plain View for the listener and then cast to Button for the
    // field, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onBtnClick'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new ForgetPayPasswordCodeClick(this, target));
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onBtnClick'");
    btnConfirmView = view;
    view.setOnClickListener(new ForgetPayPasswordConfirmClick(this, target));
    target.codeWaitTime = res.getInteger(R.integer.code_wait_time);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMobile = null;
    target.editAuthCode = null;
    target.editNewPassword = null;
    target.btnCode = null;
    target.title_bar = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
