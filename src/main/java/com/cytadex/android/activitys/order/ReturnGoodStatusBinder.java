/*
 * Binds the return-goods status layout to the fields of a ReturnGoodStatusActivity and wires its
 * two buttons. The constructor looks up each required view in source through the Finder, stores it
 * on the target and attaches debounced click listeners to the confirm-send-back and cancel-return
 * buttons. unbind reverses this by nulling every view field, removing both listeners and clearing
 * the target. The constructor must run after the layout exists, and unbind may run only once.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;

public class ReturnGoodStatusBinder<T extends ReturnGoodStatusActivity> implements Unbinder {
  /**
   * target is set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The raw button view is kept so that unbind can remove its click listener.
   */
  private android.view.View confirmComebackView;

  /**
   * This field is kept for the same reason, for the cancel-return button.
   */
  private android.view.View goodCancelView;

  /**
   * source is what finder searches, typically the activity or its root view. Each findRequired
   * call throws if the id is absent, and the quoted description is used in that error.
   */
  public ReturnGoodStatusBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // One local variable is reused for both clickable views, and each view is saved to its own
    // field before the variable is reassigned.
    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.returnGoodStatus = finder.findRequiredViewAsType(source, R.id.return_good_status, "field 'returnGoodStatus'", TextView.class);
    target.returnGoodStatusGoodImg = finder.findRequiredViewAsType(source, R.id.return_good_status_good_img, "field 'returnGoodStatusGoodImg'", ImageView.class);
    target.returnGoodStatusGoodName = finder.findRequiredViewAsType(source, R.id.return_good_status_good_name, "field 'returnGoodStatusGoodName'", TextView.class);
    target.returnGoodStatusNorms = finder.findRequiredViewAsType(source, R.id.return_good_status_norms, "field 'returnGoodStatusNorms'", TextView.class);
    target.returnGoodStatusGoodPrice = finder.findRequiredViewAsType(source, R.id.return_good_status_good_price, "field 'returnGoodStatusGoodPrice'", PriceView.class);
    target.returnGoodStatusGoodVours = finder.findRequiredViewAsType(source, R.id.return_good_status_good_vours, "field 'returnGoodStatusGoodVours'", TextView.class);
    target.returnGoodStatusGoodNum = finder.findRequiredViewAsType(source, R.id.return_good_status_good_num, "field 'returnGoodStatusGoodNum'", TextView.class);
    target.spinnerExpressCompany = finder.findRequiredViewAsType(source, R.id.spinner_express_company, "field 'spinnerExpressCompany'", Spinner.class);
    target.expressNo = finder.findRequiredViewAsType(source, R.id.express_no, "field 'expressNo'", EditText.class);
    target.llExpress = finder.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.textTime4 = finder.findRequiredViewAsType(source, R.id.text_time4, "field 'textTime4'", TextView.class);
    target.returnMoneyStatusCause = finder.findRequiredViewAsType(source, R.id.return_money_status_cause, "field 'returnMoneyStatusCause'", TextView.class);
    target.returnMoney = finder.findRequiredViewAsType(source, R.id.return_money, "field 'returnMoney'", TextView.class);
    target.returnMoneyStatusExplain = finder.findRequiredViewAsType(source, R.id.return_money_status_explain, "field 'returnMoneyStatusExplain'", TextView.class);
    target.returnGoodProofimg1 = finder.findRequiredViewAsType(source, R.id.return_good_proofimg1, "field 'returnGoodProofimg1'", ImageView.class);
    target.returnGoodProofimg2 = finder.findRequiredViewAsType(source, R.id.return_good_proofimg2, "field 'returnGoodProofimg2'", ImageView.class);
    target.returnGoodProofimg3 = finder.findRequiredViewAsType(source, R.id.return_good_proofimg3, "field 'returnGoodProofimg3'", ImageView.class);
    target.llBuyer = finder.findRequiredViewAsType(source, R.id.ll_buyer, "field 'llBuyer'", LinearLayout.class);
    // The view is looked up untyped first and cast afterwards, because the untyped reference is
    // needed to attach the listener and to clear it in unbind.
    view = finder.findRequiredView(source, R.id.btn_confirm_comeback, "field 'btnConfirmComeback' and method 'onComeBackClick'");
    target.btnConfirmComeback = finder.castView(view, R.id.btn_confirm_comeback, "field 'btnConfirmComeback'", TextView.class);
    confirmComebackView = view;
    // Taps reach target.onComeBackClick through ComeBackClickListener.
    view.setOnClickListener(new ComeBackClickListener(this,target));

    view = finder.findRequiredView(source, R.id.return_good_cancelbtn, "field 'returnGoodCancelbtn' and method 'OnGoodCancelClick'");
    target.returnGoodCancelbtn = finder.castView(view, R.id.return_good_cancelbtn, "field 'returnGoodCancelbtn'", TextView.class);
    goodCancelView = view;
    // Taps reach target.OnGoodCancelClick through GoodCancelClickListener.
    view.setOnClickListener(new GoodCancelClickListener(this,target));

    target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the null check and the clearing below work on one reference.
    T target = this.target;
    // A second unbind throws here instead of failing on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // The view fields are nulled so the activity no longer refers to the views after unbind.
    target.titleBar = null;
    target.returnGoodStatus = null;
    target.returnGoodStatusGoodImg = null;
    target.returnGoodStatusGoodName = null;
    target.returnGoodStatusNorms = null;
    target.returnGoodStatusGoodPrice = null;
    target.returnGoodStatusGoodVours = null;
    target.returnGoodStatusGoodNum = null;
    target.spinnerExpressCompany = null;
    target.expressNo = null;
    target.llExpress = null;
    target.textTime4 = null;
    target.returnMoneyStatusCause = null;
    target.returnMoney = null;
    target.returnMoneyStatusExplain = null;
    target.returnGoodProofimg1 = null;
    target.returnGoodProofimg2 = null;
    target.returnGoodProofimg3 = null;
    target.llBuyer = null;
    target.btnConfirmComeback = null;
    target.returnGoodCancelbtn = null;
    target.listView = null;
    target.scrollView = null;

    // Each listener is removed before its view reference is dropped, so the listener, which holds
    // the target, does not outlive the unbind.
    confirmComebackView.setOnClickListener(null);
    confirmComebackView = null;
    goodCancelView.setOnClickListener(null);
    goodCancelView = null;


    // Clearing target last marks this binder as unbound for the check above.
    this.target = null;
  }
}
