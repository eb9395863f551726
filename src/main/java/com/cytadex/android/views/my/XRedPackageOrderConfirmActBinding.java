/*
 * Binds the red-package order confirmation screen. The constructor looks up each required view by
 * id, stores it in a field of XRedPackageOrderConfirmAct, and attaches debounced click listeners
 * to the empty-address button, the select-address row and the confirm button. Those three views
 * are also kept here so unbind can detach their listeners after nulling every target field. A
 * missing view, or a view of the wrong type, makes the finder throw with the field named in its
 * message, and a second unbind throws.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;

public class XRedPackageOrderConfirmActBinding<T extends XRedPackageOrderConfirmAct> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
   * released.
   */
  protected T target;

  /**
   * The three views with listeners are held here rather than read back from target, because unbind
   * nulls the target fields first.
   */
  private View emptyAddressView;

  private View selectAddressView;

  private View confirmView;

  public XRedPackageOrderConfirmActBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // For a view with both a field and a click handler, findRequiredView gets the plain View,
    // castView converts it for the field, and the same view then receives the listener.
    view = finder.findRequiredView(source, R.id.btn_empty_address, "field 'btnEmptyAddress' and method 'onemptyAddressClick'");
    // castView checks the view type; btnEmptyAddress must be a TextView.
    target.btnEmptyAddress = finder.castView(view, R.id.btn_empty_address, "field 'btnEmptyAddress'", TextView.class);
    emptyAddressView = view;
    view.setOnClickListener(new EmptyAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_select_address, "field 'btnSelectAddress' and method 'selectAddressClick'");
    // The select-address view is a RelativeLayout, so the whole row handles the click.
    target.btnSelectAddress = finder.castView(view, R.id.btn_select_address, "field 'btnSelectAddress'", RelativeLayout.class);
    selectAddressView = view;
    view.setOnClickListener(new SelectAddressClickListener(this, target));
    target.textUsername = finder.findRequiredViewAsType(source, R.id.text_username, "field 'textUsername'", TextView.class);
    target.textMobile = finder.findRequiredViewAsType(source, R.id.text_mobile, "field 'textMobile'", TextView.class);
    target.textAddress = finder.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textShopName = finder.findRequiredViewAsType(source, R.id.text_shop_name, "field 'textShopName'", TextView.class);
    target.imageIcon = finder.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.textGoodName = finder.findRequiredViewAsType(source, R.id.text_good_name, "field 'textGoodName'", TextView.class);
    // The price fields use PriceView rather than TextView, so the layout must declare that type
    // for the cast to succeed.
    target.textGoodPrice = finder.findRequiredViewAsType(source, R.id.text_good_price, "field 'textGoodPrice'", PriceView.class);
    target.rlGoodVouchers = finder.findRequiredViewAsType(source, R.id.rl_good_vouchers, "field 'rlGoodVouchers'", RelativeLayout.class);
    target.textGoodVouchers = finder.findRequiredViewAsType(source, R.id.text_good_vouchers, "field 'textGoodVouchers'", PriceView.class);
    target.textMaxTicket = finder.findRequiredViewAsType(source, R.id.text_max_ticket, "field 'textMaxTicket'", TextView.class);
    // btnTicket is a SwitchButton from the kyleduo library.
    target.btnTicket = finder.findRequiredViewAsType(source, R.id.btn_ticket, "field 'btnTicket'", SwitchButton.class);

    target.textPresentation = finder.findRequiredViewAsType(source, R.id.text_presentation, "field 'textPresentation'", TextView.class);
    target.textDeduction = finder.findRequiredViewAsType(source, R.id.text_deduction, "field 'textDeduction'", PriceView.class);
    target.rlDeduction = finder.findRequiredViewAsType(source, R.id.rl_deduction, "field 'rlDeduction'", RelativeLayout.class);
    target.textFreight = finder.findRequiredViewAsType(source, R.id.text_freight, "field 'textFreight'", TextView.class);
    target.editMeno = finder.findRequiredViewAsType(source, R.id.edit_meno, "field 'editMeno'", EditText.class);
    target.textTotalPrice = finder.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", PriceView.class);
    target.textTotalNum = finder.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    target.textBottomTotalPay = finder.findRequiredViewAsType(source, R.id.text_bottom_total_pay, "field 'textBottomTotalPay'", TextView.class);
    // Confirm clicks reach onConfirmClick through ConfirmOrderClickListener.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmOrderClickListener(this, target));
    target.goodSpec = finder.findRequiredViewAsType(source, R.id.text_good_spec, "field 'goodSpec'", TextView.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.txt_red_package_money = finder.findRequiredViewAsType(source, R.id.txt_red_package_money, "field 'txt_red_package_money'", TextView.class);
    target.relative_redPackge_go_order = finder.findRequiredViewAsType(source, R.id.relative_redPackge_go_order, "field 'relative_redPackge_go_order'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast when called again after the bindings have been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnEmptyAddress = null;
    target.btnSelectAddress = null;
    target.textUsername = null;
    target.textMobile = null;
    target.textAddress = null;
    target.textShopName = null;
    target.imageIcon = null;
    target.textGoodName = null;
    target.textGoodPrice = null;
    target.rlGoodVouchers = null;
    target.textGoodVouchers = null;
    target.textMaxTicket = null;
    target.btnTicket = null;
    target.textPresentation = null;
    target.textDeduction = null;
    target.rlDeduction = null;
    target.textFreight = null;
    target.editMeno = null;
    target.textTotalPrice = null;
    target.textTotalNum = null;
    target.textBottomTotalPay = null;
    target.btnConfirm = null;
    target.goodSpec = null;
    target.title_bar = null;
    target.txt_red_package_money = null;
    target.relative_redPackge_go_order = null;

    // The listeners are removed so the views stop holding references to this binding and its
    // activity after release.
    emptyAddressView.setOnClickListener(null);
    emptyAddressView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
