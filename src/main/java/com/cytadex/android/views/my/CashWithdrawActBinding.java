/*
 * Binds the withdraw screen's views into the activity's fields and wires the modify-bank-card and
 * withdraw-all texts to debounced click listeners. Unbind reverses both, so the activity holds no
 * view references afterwards. The constructor needs the layout to be in place, and unbind may run
 * only once.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class CashWithdrawActBinding<T extends CashWithdrawAct> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View modifyBankCardView;

  private View withdrawAllView;

  public CashWithdrawActBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.textBalance = finder.findRequiredViewAsType(source, R.id.text_balance, "field 'textBalance'", TextView.class);
    target.editAmount = finder.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    target.textCardholder = finder.findRequiredViewAsType(source, R.id.text_cardholder, "field 'textCardholder'", TextView.class);
    target.textCardNumber = finder.findRequiredViewAsType(source, R.id.text_card_number, "field 'textCardNumber'", TextView.class);
    target.textBank = finder.findRequiredViewAsType(source, R.id.text_bank, "field 'textBank'", TextView.class);
    target.editNote = finder.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // The string only describes the target in the lookup's error message when the id is missing
    // from the layout.
    modifyBankCardView = finder.findRequiredView(source, R.id.text_update, "method 'toModiyBankCard'");
    modifyBankCardView.setOnClickListener(new ModifyBankCardClickListener(this, target));
    withdrawAllView = finder.findRequiredView(source, R.id.text_withdraw_all, "method 'withdrawAll'");
    withdrawAllView.setOnClickListener(new WithdrawAllClickListener(this, target));
  }

  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBalance = null;
    target.editAmount = null;
    target.textCardholder = null;
    target.textCardNumber = null;
    target.textBank = null;
    target.editNote = null;
    target.btnConfirm = null;
    target.title_bar = null;

    // Listeners are cleared before the views are dropped, so neither view keeps a reference back
    // to the activity through its listener.
    modifyBankCardView.setOnClickListener(null);
    modifyBankCardView = null;
    withdrawAllView.setOnClickListener(null);
    withdrawAllView = null;

    this.target = null;
  }
}
