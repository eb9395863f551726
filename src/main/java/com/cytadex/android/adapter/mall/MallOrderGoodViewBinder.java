/*
 * Binds every view of an order confirmation goods row onto MallOrderGoodListviewAdapter.ViewHolder
 * with required ButterKnife lookups, and clears them all on unbind. The fields filled here include
 * mallConfirmorderFreight and mallConfirmorderTotaprice, which the freight subscribers later write
 * through the adapter's lastHolder. A layout missing any listed id fails when binding, and the
 * error message carries the quoted field name.
 */
package com.cytadex.android.adapter.mall;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class MallOrderGoodViewBinder<T extends MallOrderGoodListviewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MallOrderGoodViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mallConfirmorderShopname = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_shopname, "field 'mallConfirmorderShopname'", TextView.class);
    target.mallConfirmorderGoodimg = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodimg, "field 'mallConfirmorderGoodimg'", ImageView.class);
    target.mallConfirmorderGoodname = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodname, "field 'mallConfirmorderGoodname'", TextView.class);
    // The goods price is bound to order_pay_price, unlike the other fields, which use
    // mall_confirmorder ids; changing that layout id breaks this lookup.
    target.mallConfirmorderGoodprice = finder.findRequiredViewAsType(source, R.id.order_pay_price, "field 'mallConfirmorderGoodprice'", PriceView.class);
    target.mallConfirmorderGoodnum = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodnum, "field 'mallConfirmorderGoodnum'", TextView.class);
    // The id here ends in goodvoucherss, with a doubled s, and must match the layout exactly.
    target.mallConfirmorderGoodvouchers = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodvoucherss, "field 'mallConfirmorderGoodvouchers'", TextView.class);
    // This lookup expects a SwitchButton from the switchbutton library, so a plain view with this
    // id fails the type check.
    target.mallConfirmorderBtnTicket = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_btn_ticket, "field 'mallConfirmorderBtnTicket'", SwitchButton.class);
    target.mallConfirmorderGivecoupon = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_givecoupon, "field 'mallConfirmorderGivecoupon'", TextView.class);
    // Freight text is written here by the freight subscribers, as ¥ plus a whole or decimal
    // amount.
    target.mallConfirmorderFreight = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_freight, "field 'mallConfirmorderFreight'", TextView.class);
    target.mallConfirmorderMeno = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_meno, "field 'mallConfirmorderMeno'", EditText.class);
    // PriceView for the payable amount; the freight subscribers style it and set its price and
    // voucher label.
    target.mallConfirmorderTotaprice = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_totaprice, "field 'mallConfirmorderTotaprice'", PriceView.class);
    target.mallConfirmorderTotalnum = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_totalnum, "field 'mallConfirmorderTotalnum'", TextView.class);
    target.voucherLayout = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_voucherLayout, "field 'voucherLayout'", RelativeLayout.class);

    // maxticket, mallConfirmorderActivity, activitylayout, productSpec and goodvoucherstext are
    // also required, so each needs a matching id in the row layout.
    target.maxticket = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_maxticket, "field 'maxticket'", TextView.class);

    target.mallConfirmorderActivity = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_activity, "field 'mallConfirmorderActivity'", TextView.class);
    target.activitylayout = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_activitylayout, "field 'activitylayout'", RelativeLayout.class);
    target.productSpec = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_spec, "field 'productSpec'", TextView.class);
    target.goodvoucherstext = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodvoucherstext, "field 'goodvoucherstext'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallConfirmorderShopname = null;
    target.mallConfirmorderGoodimg = null;
    target.mallConfirmorderGoodname = null;
    target.mallConfirmorderGoodprice = null;
    target.mallConfirmorderGoodnum = null;
    target.mallConfirmorderGoodvouchers = null;
    target.mallConfirmorderBtnTicket = null;
    target.mallConfirmorderGivecoupon = null;
    target.mallConfirmorderFreight = null;
    target.mallConfirmorderMeno = null;
    target.mallConfirmorderTotaprice = null;
    target.mallConfirmorderTotalnum = null;
    target.voucherLayout = null;
    target.maxticket = null;
    target.mallConfirmorderActivity = null;
    target.activitylayout = null;
    target.productSpec = null;
    target.goodvoucherstext = null;

    // Target is cleared only after every field is nulled, which is what makes the check above
    // catch a second unbind.
    this.target = null;
  }
}
