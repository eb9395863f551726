/*
 * Binds the transfer screen's balance text, payee and amount inputs and title bar to
 * CashTransferAct fields. Confirm clicks are routed to onBtnConfirmPayClick through a debounced
 * listener. unbind nulls those fields, detaches the listener and may be called only once.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class CashTransferActBinding<T extends CashTransferAct> implements Unbinder {
  protected T target;

  private View confirmView;

  public CashTransferActBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.textBalance = finder.findRequiredViewAsType(source, R.id.cash_transfer_text_balance, "field 'textBalance'", TextView.class);
    target.editPayeeAccount = finder.findRequiredViewAsType(source, R.id.cash_transfer_edit_payee_account, "field 'editPayeeAccount'", EditText.class);
    target.editTransferAmount = finder.findRequiredViewAsType(source, R.id.cash_recharge_edit_transfer_amount, "field 'editTransferAmount'", EditText.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // The confirm button has the same id as the recharge layout's confirm button.
    view = finder.findRequiredView(source, R.id.cash_recharge_btn_confirm_pay, "method 'onBtnConfirmPayClick'");
    confirmView = view;
    view.setOnClickListener(new TransferConfirmClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBalance = null;
    target.editPayeeAccount = null;
    target.editTransferAmount = null;
    target.title_bar = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
