/*
 * Binds the order detail screen's views into fields of the activity and attaches three debounced
 * click handlers. The pay button goes to onPayClick, the change button to onChangeClick, and the
 * give-voucher layout to onLotteryClick. Every lookup is required, so the layout must already be
 * inflated when the constructor runs. unbind nulls every field, removes the three listeners
 * through the views it kept, and throws if it is called again.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

/**
 * target is held only between construction and unbind. The three view fields let unbind reach the
 * clickable views after the target's own fields are cleared.
 */
public class OrderBuyDetailActivityBinding<T extends OrderBuyDetailActivity> implements Unbinder {
    private View view;
    private View view2;
    private View view3;
    protected T target;

    public OrderBuyDetailActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Display-only views are looked up and cast in one step, since nothing is attached to
        // them.
        target.orderBuyDetailTopState = finder.findRequiredViewAsType(source, R.id.order_buy_detail_top_state, "field 'orderBuyDetailTopState'", TextView.class);
        target.orderBuyDetailPayStateLayout = finder.findRequiredViewAsType(source, R.id.order_buy_detail_pay_state_layout, "field 'orderBuyDetailPayStateLayout'", RelativeLayout.class);
        target.orderBuyDetailShopName = finder.findRequiredViewAsType(source, R.id.order_buy_detail_shop_name, "field 'orderBuyDetailShopName'", TextView.class);
        target.orderBuyDetailTotalPrice = finder.findRequiredViewAsType(source, R.id.order_buy_detail_total_price, "field 'orderBuyDetailTotalPrice'", TextView.class);
        target.orderBuyDetailNotPrice = finder.findRequiredViewAsType(source, R.id.order_buy_detail_not_price, "field 'orderBuyDetailNotPrice'", TextView.class);
        target.orderBuyDetailAct = finder.findRequiredViewAsType(source, R.id.order_buy_detail_act, "field 'orderBuyDetailAct'", TextView.class);
        target.orderBuyDetailPay = finder.findRequiredViewAsType(source, R.id.order_buy_detail_pay, "field 'orderBuyDetailPay'", TextView.class);
        target.orderBuyDetailPayTime = finder.findRequiredViewAsType(source, R.id.order_buy_detail_pay_time, "field 'orderBuyDetailPayTime'", TextView.class);
        target.orderBuyDetailChannel = finder.findRequiredViewAsType(source, R.id.order_buy_detail_channel, "field 'orderBuyDetailChannel'", TextView.class);
        target.orderBuyDetailAccount = finder.findRequiredViewAsType(source, R.id.order_buy_detail_account, "field 'orderBuyDetailAccount'", TextView.class);
        target.orderBuyDetailPayState = finder.findRequiredViewAsType(source, R.id.order_buy_detail_pay_state, "field 'orderBuyDetailPayState'", TextView.class);
        target.orderBuyDetailGiveVoucher = finder.findRequiredViewAsType(source, R.id.order_buy_detail_give_voucher, "field 'orderBuyDetailGiveVoucher'", TextView.class);
        target.orderBuyDetailGiveVoucherLayout = finder.findRequiredViewAsType(source, R.id.order_buy_detail_give_voucher_layout, "field 'orderBuyDetailGiveVoucherLayout'", LinearLayout.class);

        // Buttons are fetched as plain views first, then cast for the field. The uncast reference
        // is kept for removing the listener later.
        view = finder.findRequiredView(source, R.id.order_buy_detail_btn_pay, "field 'orderBuyDetailBtnPay' and method 'onPayClick'");
        target.orderBuyDetailBtnPay = finder.castView(view, R.id.order_buy_detail_btn_pay, "field 'orderBuyDetailBtnPay'", Button.class);
        view.setOnClickListener(new PayClickAction(this, target));

        view2 = finder.findRequiredView(source, R.id.order_buy_detail_btn_change, "field 'orderBuyDetailBtnChange' and method 'onChangeClick'");
        target.orderBuyDetailBtnChange = finder.castView(view2, R.id.order_buy_detail_btn_change, "field 'orderBuyDetailBtnChange'", Button.class);
        view2.setOnClickListener(new ChangeClickAction(this, target));


        // The give-voucher layout is bound twice: once as the field
        // orderBuyDetailGiveVoucherLayout above, and again here as a click target, so a tap on
        // that row calls onLotteryClick.
        view3 = finder.findRequiredView(source, R.id.order_buy_detail_give_voucher_layout, "method 'onLotteryClick'");
        view3.setOnClickListener(new LotteryClickAction(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call set target to null at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.orderBuyDetailTopState = null;
            target.orderBuyDetailPayStateLayout = null;
            target.orderBuyDetailShopName = null;
            target.orderBuyDetailTotalPrice = null;
            target.orderBuyDetailNotPrice = null;
            target.orderBuyDetailAct = null;
            target.orderBuyDetailPay = null;
            target.orderBuyDetailPayTime = null;
            target.orderBuyDetailChannel = null;
            target.orderBuyDetailAccount = null;
            target.orderBuyDetailPayState = null;
            target.orderBuyDetailGiveVoucher = null;
            target.orderBuyDetailGiveVoucherLayout = null;
            target.orderBuyDetailBtnPay = null;
            target.orderBuyDetailBtnChange = null;

            // Click listeners are cleared through the saved views, since the matching target
            // fields were nulled just above.
            view.setOnClickListener(null);
            view = null;

            view2.setOnClickListener(null);
            view2 = null;

            view3.setOnClickListener(null);
            view3 = null;

            // Cleared last; this is the value the null check reads on any later call.
            this.target = null;
        }
    }
}
