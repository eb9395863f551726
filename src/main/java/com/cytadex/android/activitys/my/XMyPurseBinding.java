/*
 * Binds XMyPurseActivity's purse screen. Three amount text views and the title bar become fields.
 * Eight buttons each get their own click listener, built from this binding and the activity. The
 * three XMyPurse listener classes forward to the activity's onBtnClick(view), and
 * PurseButtonClick1 to 5 are attached the same way. unbind nulls the fields, detaches all eight
 * listeners and may run only once.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class XMyPurseBinding<T extends XMyPurseActivity> implements Unbinder {
  protected T target;

  /**
   * Each button view is kept only so unbind can remove its listener; note that cashTransferView
   * holds the my_purse_btn_share view.
   */
  private View cashRechargeView;

  private View cashTransferView;

  private View cashWithdrawView;

  private View bankCardView;

  private View uduiRechargeView;

  private View uduiTransferView;

  private View updatePayPasswordView;

  private View forgetPayPasswordView;

  public XMyPurseBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.myPurseExpire = finder.findRequiredViewAsType(source, R.id.my_purse_expire, "field 'myPurseExpire'", TextView.class);
    target.myPurseCash = finder.findRequiredViewAsType(source, R.id.my_purse_cash, "field 'myPurseCash'", TextView.class);
    target.myPurseVoucher = finder.findRequiredViewAsType(source, R.id.my_purse_voucher, "field 'myPurseVoucher'", TextView.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // These buttons are looked up only to attach listeners, so no activity field is set and the
    // error text names just the method.
    view = finder.findRequiredView(source, R.id.my_purse_btn_cash_recharge, "method 'onBtnClick'");
    cashRechargeView = view;
    view.setOnClickListener(new XMyPurseCashRechargeListener(this, target));
    view = finder.findRequiredView(source, R.id.my_purse_btn_share, "method 'onBtnClick'");
    cashTransferView = view;
    view.setOnClickListener(new XMyPurseCashTransferListener(this, target));
    view = finder.findRequiredView(source, R.id.my_purse_btn_cash_withdraw, "method 'onBtnClick'");
    cashWithdrawView = view;
    view.setOnClickListener(new XMyPurseCashWithdrawListener(this, target));
    view = finder.findRequiredView(source, R.id.my_purse_btn_udui_recharge, "method 'onBtnClick'");
    uduiRechargeView = view;
    view.setOnClickListener(new PurseButtonClick1(this, target));
    view = finder.findRequiredView(source, R.id.my_purse_btn_udui_transfer, "method 'onBtnClick'");
    uduiTransferView = view;
    view.setOnClickListener(new PurseButtonClick2(this, target));
    view = finder.findRequiredView(source, R.id.my_purse_btn_update_pay_password, "method 'onBtnClick'");
    updatePayPasswordView = view;
    view.setOnClickListener(new PurseButtonClick3(this, target));
    view = finder.findRequiredView(source, R.id.my_purse_btn_forget_pay_password, "method 'onBtnClick'");
    forgetPayPasswordView = view;
    view.setOnClickListener(new PurseButtonClick4(this, target));
    // All eight ids must exist in the layout: findRequiredView throws on a missing one, and the
    // rest of the constructor then does not run.
    view = finder.findRequiredView(source, R.id.my_purse_btn_bank_card, "method 'onBtnClick'");
    bankCardView = view;
    view.setOnClickListener(new PurseButtonClick5(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myPurseExpire = null;
    target.myPurseCash = null;
    target.myPurseVoucher = null;
    target.title_bar = null;

    // Detaching each listener drops the activity reference held by that listener, so the views no
    // longer keep the activity reachable.
    cashRechargeView.setOnClickListener(null);
    cashRechargeView = null;
    cashTransferView.setOnClickListener(null);
    cashTransferView = null;
    cashWithdrawView.setOnClickListener(null);
    cashWithdrawView = null;
    uduiRechargeView.setOnClickListener(null);
    uduiRechargeView = null;
    uduiTransferView.setOnClickListener(null);
    uduiTransferView = null;
    updatePayPasswordView.setOnClickListener(null);
    updatePayPasswordView = null;
    forgetPayPasswordView.setOnClickListener(null);
    forgetPayPasswordView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;

    // Cleared last; the guard above checks this field.
    this.target = null;
  }
}
