/*
 * Binds the goods row of the order-detail list into MallOrderDetailGoodListAdapter's ViewHolder.
 * The bound views are the image, name, price, vouchers, quantity and spec texts, eight refund or
 * return-goods state buttons, and two LinearLayouts. The constructor resolves each by id through
 * the Finder, and unbind nulls every one. Binding is one-shot: once unbind has cleared the holder,
 * a further unbind throws.
 */
package com.cytadex.android.adapter.order;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

/**
 * The generic bound ties this binder to holders that declare all sixteen fields below.
 */
public class MallOrderDetailGoodViewHolderUnbinder<T extends MallOrderDetailGoodListAdapter.ViewHolder> implements Unbinder {
  /**
   * This reference is set once in the constructor and becomes null on unbind.
   */
  protected T viewHolder;

  /**
   * All lookups are required, so the inflated row must contain every id below or construction
   * stops at the first missing one.
   */
  public MallOrderDetailGoodViewHolderUnbinder(T viewHolder, Finder finder, Object source) {
    this.viewHolder = viewHolder;

    // These ids share the mall_confirmorder_ prefix with the confirm-order row, but each binder
    // looks only in its own source.
    viewHolder.mallConfirmorderGoodimg = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodimg, "field 'mallConfirmorderGoodimg'", ImageView.class);
    viewHolder.mallConfirmorderGoodname = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodname, "field 'mallConfirmorderGoodname'", TextView.class);
    viewHolder.mallConfirmorderGoodprice = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodprice, "field 'mallConfirmorderGoodprice'", PriceView.class);
    // Here the vouchers view is requested as a TextView. The confirm-order binder asks for the
    // same id as a PriceView, so each row layout must use the class its binder expects.
    viewHolder.mallConfirmorderGoodvouchers = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodvouchers, "field 'mallConfirmorderGoodvouchers'", TextView.class);
    viewHolder.mallConfirmorderGoodnum = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodnum, "field 'mallConfirmorderGoodnum'", TextView.class);
    // All eight refund and return-goods buttons are bound together. Which ones show is decided
    // elsewhere, but each must exist in the layout.
    viewHolder.btnApplyRefund = finder.findRequiredViewAsType(source, R.id.btn_apply_refund, "field 'btnApplyRefund'", Button.class);
    viewHolder.btnRefunding = finder.findRequiredViewAsType(source, R.id.btn_refunding, "field 'btnRefunding'", Button.class);
    viewHolder.btnRefundFinish = finder.findRequiredViewAsType(source, R.id.btn_refund_finish, "field 'btnRefundFinish'", Button.class);
    viewHolder.btnApplyReturnGoods = finder.findRequiredViewAsType(source, R.id.btn_apply_return_goods, "field 'btnApplyReturnGoods'", Button.class);
    viewHolder.btnReturningGoods = finder.findRequiredViewAsType(source, R.id.btn_returning_goods, "field 'btnReturningGoods'", Button.class);
    viewHolder.btnReturnGoodsFinish = finder.findRequiredViewAsType(source, R.id.btn_return_goods_finish, "field 'btnReturnGoodsFinish'", Button.class);
    // The lookup requires a LinearLayout under this id, whatever the field name suggests.
    viewHolder.mallOrderdetailLookexpressRelalayout = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_lookexpress_relalayout, "field 'mallOrderdetailLookexpressRelalayout'", LinearLayout.class);
    viewHolder.btnRefundClose = finder.findRequiredViewAsType(source, R.id.btn_refund_close, "field 'btnRefundClose'", Button.class);
    viewHolder.btnReturnGoodsClose = finder.findRequiredViewAsType(source, R.id.btn_return_goods_close, "field 'btnReturnGoodsClose'", Button.class);
    // The field is plainly named linearLayout but reads the id mall_orderdetail_linear.
    viewHolder.linearLayout = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_linear, "field 'linearLayout'", LinearLayout.class);
    // The spec text is read from mall_confirmorder_spec, and this is the last required lookup.
    viewHolder.spec = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_spec, "field 'spec'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy is taken so the check and the clearing use the same holder.
    T viewHolder = this.viewHolder;
    // A null holder means the bindings were already released, and this call throws.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The nulling order matches the binding order, which makes it easy to check that each field is
    // released.
    viewHolder.mallConfirmorderGoodimg = null;
    viewHolder.mallConfirmorderGoodname = null;
    viewHolder.mallConfirmorderGoodprice = null;
    viewHolder.mallConfirmorderGoodvouchers = null;
    viewHolder.mallConfirmorderGoodnum = null;
    viewHolder.btnApplyRefund = null;
    viewHolder.btnRefunding = null;
    viewHolder.btnRefundFinish = null;
    viewHolder.btnApplyReturnGoods = null;
    viewHolder.btnReturningGoods = null;
    viewHolder.btnReturnGoodsFinish = null;
    viewHolder.mallOrderdetailLookexpressRelalayout = null;
    viewHolder.btnRefundClose = null;
    viewHolder.btnReturnGoodsClose = null;
    viewHolder.linearLayout = null;
    viewHolder.spec = null;

    // The binder drops its own holder reference last, after every view field is cleared.
    this.viewHolder = null;
  }
}
