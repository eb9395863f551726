/*
 * Binds the recharge screen's views to fields of CashRechargeAct and wires its confirm button;
 * unbind reverses this. The two pay lists keep Alipay at index 0 and WeChat at index 1, which is
 * the order PayMethodClickListener relies on.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class CashRechargeActBinding<T extends CashRechargeAct> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target fields are cleared.
   */
  private View confirmView;

  public CashRechargeActBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.editRechargeAmount = finder.findRequiredViewAsType(source, R.id.cash_recharge_edit_recharge_amount, "field 'editRechargeAmount'", EditText.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // The description string is what the finder reports if the view is missing.
    view = finder.findRequiredView(source, R.id.cash_recharge_btn_confirm_pay, "method 'onBtnConfirmPay'");
    confirmView = view;
    // Confirm clicks go through a debounced listener that calls onBtnConfirmPay.
    view.setOnClickListener(new ConfirmPayClickListener(this, target));
    target.BtnPays = Utils.listOf(  new CheckBox[]{
      finder.findRequiredViewAsType(source, R.id.cash_recharge_btn_pay_ali, "field 'BtnPays'", CheckBox.class), 
      finder.findRequiredViewAsType(source, R.id.cash_recharge_btn_wechat, "field 'BtnPays'", CheckBox.class)});
    target.btnPaysll = Utils.listOf(  new RelativeLayout[]{
      finder.findRequiredViewAsType(source, R.id.pay_method_btn_ali_rl, "field 'btnPaysll'", RelativeLayout.class), 
      finder.findRequiredViewAsType(source, R.id.pay_method_btn_wechat_rl, "field 'btnPaysll'", RelativeLayout.class)});
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editRechargeAmount = null;
    target.title_bar = null;
    target.BtnPays = null;
    target.btnPaysll = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
