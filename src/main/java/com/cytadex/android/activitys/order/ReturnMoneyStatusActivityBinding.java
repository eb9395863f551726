/*
 * ButterKnife view binding for ReturnMoneyStatusActivity. The constructor finds each view of the
 * screen by id, writes it into the activity's fields, and wires the cancel button to
 * onCancelReturn through CancelReturnClickListener. unbind reverses this: it nulls every field and
 * detaches the click listener, and it may run only once per binding. The binding keeps its own
 * reference to the cancel button so it can remove the listener after the activity's field is
 * cleared.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;

/**
 * T lets a subclass of the activity reuse this binding. target stays set from construction until
 * unbind, and a null target marks the binding as cleared.
 */
public class ReturnMoneyStatusActivityBinding<T extends ReturnMoneyStatusActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately from target.returnMoenyCancelbtn because unbind nulls that field before it
   * detaches the listener.
   */
  private View cancelReturnView;

  /**
   * Every findRequiredViewAsType call fails, with the quoted field description, if its id is
   * absent or the view has another type. A layout missing any of these views therefore fails when
   * the binding is built, not later in use.
   */
  public ReturnMoneyStatusActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.returnMoneyStatus = finder.findRequiredViewAsType(source, R.id.return_money_status, "field 'returnMoneyStatus'", TextView.class);
    target.textDay = finder.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    target.textHour = finder.findRequiredViewAsType(source, R.id.text_hour, "field 'textHour'", TextView.class);
    target.textMinute = finder.findRequiredViewAsType(source, R.id.text_minute, "field 'textMinute'", TextView.class);
    target.textSecond = finder.findRequiredViewAsType(source, R.id.text_second, "field 'textSecond'", TextView.class);
    target.textClose = finder.findRequiredViewAsType(source, R.id.text_close, "field 'textClose'", TextView.class);
    target.returnMoneyStatusGoodImg = finder.findRequiredViewAsType(source, R.id.return_money_status_good_img, "field 'returnMoneyStatusGoodImg'", ImageView.class);
    target.returnMoneyStatusGoodName = finder.findRequiredViewAsType(source, R.id.return_money_status_good_name, "field 'returnMoneyStatusGoodName'", TextView.class);
    target.returnMoneyStatusNorms = finder.findRequiredViewAsType(source, R.id.return_money_status_norms, "field 'returnMoneyStatusNorms'", TextView.class);
    target.returnMoneyStatusGoodPrice = finder.findRequiredViewAsType(source, R.id.return_money_status_good_price, "field 'returnMoneyStatusGoodPrice'", PriceView.class);
    target.returnMoneyStatusGoodVours = finder.findRequiredViewAsType(source, R.id.return_money_status_good_vours, "field 'returnMoneyStatusGoodVours'", TextView.class);
    target.returnMoneyStatusGoodNum = finder.findRequiredViewAsType(source, R.id.return_money_status_good_num, "field 'returnMoneyStatusGoodNum'", TextView.class);
    target.textTime1 = finder.findRequiredViewAsType(source, R.id.text_time1, "field 'textTime1'", TextView.class);
    target.textNote = finder.findRequiredViewAsType(source, R.id.text_note, "field 'textNote'", TextView.class);
    target.llSeller = finder.findRequiredViewAsType(source, R.id.ll_seller, "field 'llSeller'", LinearLayout.class);
    target.textTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.returnMoneyStatusCause = finder.findRequiredViewAsType(source, R.id.return_money_status_cause, "field 'returnMoneyStatusCause'", TextView.class);
    target.returnMoney = finder.findRequiredViewAsType(source, R.id.return_money, "field 'returnMoney'", TextView.class);
    target.returnMoneyStatusExplain = finder.findRequiredViewAsType(source, R.id.return_money_status_explain, "field 'returnMoneyStatusExplain'", TextView.class);
    target.llBuyer = finder.findRequiredViewAsType(source, R.id.ll_buyer, "field 'llBuyer'", LinearLayout.class);
    // The cancel button is found once as a plain View because it backs both a field and a click
    // method, as its description says. The same view is then cast for the field, kept for unbind
    // and given the listener.
    View view = finder.findRequiredView(source, R.id.return_moeny_cancelbtn, "field 'returnMoenyCancelbtn' and method 'onCancelReturn'");
    target.returnMoenyCancelbtn = finder.castView(view, R.id.return_moeny_cancelbtn, "field 'returnMoenyCancelbtn'", Button.class);
    cancelReturnView = view;
    // Taps go through CancelReturnClickListener, which debounces them and then calls
    // target.onCancelReturn.
    view.setOnClickListener(new CancelReturnClickListener(this, target));
    target.returnGoodProofimg1 = finder.findRequiredViewAsType(source, R.id.return_good_proofimg1, "field 'returnGoodProofimg1'", ImageView.class);
    target.returnGoodProofimg2 = finder.findRequiredViewAsType(source, R.id.return_good_proofimg2, "field 'returnGoodProofimg2'", ImageView.class);
    target.returnGoodProofimg3 = finder.findRequiredViewAsType(source, R.id.return_good_proofimg3, "field 'returnGoodProofimg3'", ImageView.class);
    target.textSeller = finder.findRequiredViewAsType(source, R.id.text_seller, "field 'textSeller'", TextView.class);
    target.textBuyer = finder.findRequiredViewAsType(source, R.id.text_buyer, "field 'textBuyer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.returnMoneyStatus = null;
    target.textDay = null;
    target.textHour = null;
    target.textMinute = null;
    target.textSecond = null;
    target.textClose = null;
    target.returnMoneyStatusGoodImg = null;
    target.returnMoneyStatusGoodName = null;
    target.returnMoneyStatusNorms = null;
    target.returnMoneyStatusGoodPrice = null;
    target.returnMoneyStatusGoodVours = null;
    target.returnMoneyStatusGoodNum = null;
    target.textTime1 = null;
    target.textNote = null;
    target.llSeller = null;
    target.textTime = null;
    target.returnMoneyStatusCause = null;
    target.returnMoney = null;
    target.returnMoneyStatusExplain = null;
    target.llBuyer = null;
    target.returnMoenyCancelbtn = null;
    target.returnGoodProofimg1 = null;
    target.returnGoodProofimg2 = null;
    target.returnGoodProofimg3 = null;
    target.textSeller = null;
    target.textBuyer = null;

    // Detaching the listener stops the button from holding it, and through it this binding and the
    // activity.
    cancelReturnView.setOnClickListener(null);
    cancelReturnView = null;

    // Clearing target last marks the binding as used, so the guard above trips on any later call.
    this.target = null;
  }
}
