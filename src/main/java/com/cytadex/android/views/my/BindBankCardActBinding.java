/*
 * Binds the bank-card form views of BindBankCardAct into its fields. It attaches click listeners
 * to the two delete buttons, the next-step button and the card-type changer. Every lookup is
 * required, so a layout missing any id fails during construction. unbind reverses all of this: it
 * nulls the target's view fields, detaches the four listeners and clears the target, so a second
 * call throws IllegalStateException.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class BindBankCardActBinding<T extends BindBankCardAct> implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Only views that carry listeners are kept here, so unbind can detach them; views bound just to
   * a field need no reference.
   */
  private View btnDelCardholderView;

  private View btnDelCardNumberView;

  private View btnNextStepView;

  private View changeCardTypeView;

  public BindBankCardActBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field on the target and a listener.
    View view;
    target.editCardholder = finder.findRequiredViewAsType(source, R.id.edit_cardholder, "field 'editCardholder'", EditText.class);
    target.editCardNumber = finder.findRequiredViewAsType(source, R.id.edit_card_number, "field 'editCardNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_del_cardholder, "field 'btnDelCardholder' and method 'onBtnDeleteClick'");
    // castView checks the found view against ImageView and fails if the layout uses another type.
    target.btnDelCardholder = finder.castView(view, R.id.btn_del_cardholder, "field 'btnDelCardholder'", ImageView.class);
    btnDelCardholderView = view;
    view.setOnClickListener(new BindBankCardDeleteClickAction(this, target));
    view = finder.findRequiredView(source, R.id.btn_del_card_number, "field 'btnDelCardNumber' and method 'onBtnDeleteClick'");
    target.btnDelCardNumber = finder.castView(view, R.id.btn_del_card_number, "field 'btnDelCardNumber'", ImageView.class);
    btnDelCardNumberView = view;
    view.setOnClickListener(new BindBankCardDeleteClick(this, target));
    target.spinnerCardType = finder.findRequiredViewAsType(source, R.id.spinner_card_type, "field 'spinnerCardType'", Spinner.class);
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStepClick'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new BindBankCardNextClickListener(this, target));
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // The card-type button has a listener but no field on the target, so its view is held only in
    // changeCardTypeView.
    view = finder.findRequiredView(source, R.id.btn_change_card_type, "method 'changeCardType'");
    changeCardTypeView = view;
    view.setOnClickListener(new BindBankCardChangeTypeClickListener(this, target));
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against double unbinding; target is set to null at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editCardholder = null;
    target.editCardNumber = null;
    target.btnDelCardholder = null;
    target.btnDelCardNumber = null;
    target.spinnerCardType = null;
    target.btnNextStep = null;
    target.title_bar = null;

    // Clearing each listener drops the view's reference to a listener object built with this
    // binding and the target.
    btnDelCardholderView.setOnClickListener(null);
    btnDelCardholderView = null;
    btnDelCardNumberView.setOnClickListener(null);
    btnDelCardNumberView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    changeCardTypeView.setOnClickListener(null);
    changeCardTypeView = null;

    this.target = null;
  }
}
