/*
 * Wires a ForgetPasswordActivity to its layout. The constructor finds each required view by id
 * through ButterKnife's Finder and stores it in the activity's fields. It attaches text watchers
 * and debounced click listeners that call back into the activity, and it reads two integer
 * resources. unbind reverses this by nulling the view fields and detaching every listener the
 * constructor attached. It may run only once, because a second call throws IllegalStateException.
 */
package com.cytadex.android.activitys.auth.forget;

import android.content.res.Resources;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ForgetPasswordActivityUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the other private View fields below keep the views that received listeners, so
   * unbind can still detach them after the activity's own fields are nulled.
   */
  private View codeView;

  private TextWatcher codeWatcher;

  private View passwordView;

  private TextWatcher passwordWatcher;

  private View sendCodeView;

  private View deletePassView;

  private View showPassView;

  private View termsView;

  public ForgetPasswordActivityUnbinder(T target, Finder finder, Object source,
      Resources res) {
    this.target = target;

    View view;
    // Finder throws when a required id is absent from the source, and castView throws when the
    // view is not of the given class, so the layout must keep these ids and types.
    view = finder.findRequiredView(source, R.id.register_et_code, "field 'forgetEtCode' and method 'isEnabledBtnEnter'");
    target.forgetEtCode = finder.castView(view, R.id.register_et_code, "field 'forgetEtCode'", EditText.class);
    codeView = view;
    codeWatcher = new CodeTextWatcher(this,target);
    ((TextView) view).addTextChangedListener(codeWatcher);
    view = finder.findRequiredView(source, R.id.register_et_password, "field 'registerEtPassword' and method 'isEnabledBtnEnter'");
    target.registerEtPassword = finder.castView(view, R.id.register_et_password, "field 'registerEtPassword'", EditText.class);
    passwordView = view;
    passwordWatcher = new PasswordTextWatcher(this,target);
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = finder.findRequiredView(source, R.id.register_btn_code, "field 'btnCode' and method 'onCodeClick'");
    target.btnCode = finder.castView(view, R.id.register_btn_code, "field 'btnCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new OnCodeClickListener(this,target));
    // btnEnter gets a field but no listener, so unbind only nulls it.
    target.btnEnter = finder.findRequiredViewAsType(source, R.id.register_btn_next, "field 'btnEnter'", Button.class);
    view = finder.findRequiredView(source, R.id.register_pass_btn_del, "field 'btnPassDel' and method 'onBtnDeleteEditText'");
    target.btnPassDel = finder.castView(view, R.id.register_pass_btn_del, "field 'btnPassDel'", ImageView.class);
    deletePassView = view;
    view.setOnClickListener(new OnDeletePassClickListener(this,target));
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.titleSpend = finder.findRequiredViewAsType(source, R.id.title_code_spend, "field 'titleSpend'", TextView.class);
    target.youPhoneNumber = finder.findRequiredViewAsType(source, R.id.you_phone_number, "field 'youPhoneNumber'", TextView.class);
    target.inputPasswordLL = finder.findRequiredViewAsType(source, R.id.input_password_ll, "field 'inputPasswordLL'", RelativeLayout.class);
    // The show-password and terms views get listeners only and no activity field.
    view = finder.findRequiredView(source, R.id.register_btn_show_pass, "method 'onShowPassClick'");
    showPassView = view;
    view.setOnClickListener(new OnShowPassClickListener(this,target));
    view = finder.findRequiredView(source, R.id.register_terms_of_service, "method 'onTermsOfServiceClick'");
    termsView = view;
    view.setOnClickListener(new OnTermsClickListener(this,target));

    // codeWaitTime is the length the countdown subscribers subtract tick values from.
    target.minPassLength = res.getInteger(R.integer.password_min_length);
    target.codeWaitTime = res.getInteger(R.integer.code_wait_time);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forgetEtCode = null;
    target.registerEtPassword = null;
    target.btnCode = null;
    target.btnEnter = null;
    target.btnPassDel = null;
    target.title_bar = null;
    target.titleSpend = null;
    target.youPhoneNumber = null;
    target.inputPasswordLL = null;

    ((TextView) codeView).removeTextChangedListener(codeWatcher);
    codeWatcher = null;
    codeView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    deletePassView.setOnClickListener(null);
    deletePassView = null;
    showPassView.setOnClickListener(null);
    showPassView = null;
    termsView.setOnClickListener(null);
    termsView = null;

    this.target = null;
  }
}
