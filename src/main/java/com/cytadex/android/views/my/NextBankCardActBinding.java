/*
 * Binds the phone text, code input, title bar and two buttons of NextBankCardAct, and attaches
 * listeners to the code and confirm buttons. It also reads the countdown length from resources.
 * unbind clears all of this once; a second call throws.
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

public class NextBankCardActBinding<T extends NextBankCardAct> implements Unbinder {
  protected T target;

  private View codeClickView;

  private View confirmClickView;

  public NextBankCardActBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    target.textPhone = finder.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    // The code button is fetched as a plain view first and then cast, because the same view is
    // both stored in btnCode and given a click listener.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onCodeClick'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    codeClickView = view;
    view.setOnClickListener(new NextBankCardCodeClick(this,target));
    target.editAuthCode = finder.findRequiredViewAsType(source, R.id.edit_auth_code, "field 'editAuthCode'", EditText.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new NextBankCardClickListener(this,target));

    // codeWaitTime comes from an integer resource and is the number of ticks
    // NextBankCardCountdownSubscriber counts down from.
    target.codeWaitTime = res.getInteger(R.integer.code_wait_time);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textPhone = null;
    target.btnCode = null;
    target.editAuthCode = null;
    target.title_bar = null;
    target.btnConfirm = null;

    // Detaching both listeners lets the buttons release this binding and the activity.
    codeClickView.setOnClickListener(null);
    codeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;

    this.target = null;
  }
}
