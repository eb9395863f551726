/*
 * Binds the goods payment detail screen's views into the activity's fields by resource id and
 * clears them again on unbind. The constructor uses ButterKnife's Finder, which throws when a
 * required view is absent, and writes each view directly into the target; unbind sets each of
 * those fields back to null. No click listeners are attached here, so unbind has nothing to
 * detach. Construction must come before unbind, and unbind works only once.
 */
package com.cytadex.android.activitys.order;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.goods.GoodsItemView;
import com.cytadex.components.titlebar.TitleBar;

public class OrderGoodsPayDetailBinding<T extends OrderGoodsPayDetailActivity> implements Unbinder {
    /**
     * This holds the bound activity until unbind and is null afterwards, which is how a repeat
     * unbind is detected.
     */
    protected T target;

    public OrderGoodsPayDetailBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each third argument names the field for the Finder's missing-view error message, and the
        // class argument sets the type the found view is cast to.
        target.orderGoodsPayDetailPhone = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_phone, "field 'orderGoodsPayDetailPhone'", TextView.class);
        // The goods row must be a GoodsItemView, so a layout with another view type under this id
        // fails here, at bind time.
        target.orderGoodsPayDetailGoods = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_goods, "field 'orderGoodsPayDetailGoods'", GoodsItemView.class);
        target.orderGoodsPayDetailPrice = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_price, "field 'orderGoodsPayDetailPrice'", TextView.class);
        target.orderGoodsPayDetailFreight = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_freight, "field 'orderGoodsPayDetailFreight'", TextView.class);
        target.orderGoodsPayDetailAct = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_act, "field 'orderGoodsPayDetailAct'", TextView.class);
        target.orderGoodsPayDetailTotalPrice = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_total_price, "field 'orderGoodsPayDetailTotalPrice'", TextView.class);
        target.orderGoodsPayDetailGiveVoucher = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_give_voucher, "field 'orderGoodsPayDetailGiveVoucher'", TextView.class);
        target.orderGoodsPayDetailNo = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_no, "field 'orderGoodsPayDetailNo'", TextView.class);
        target.orderGoodsPayDetailCreateTime = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_create_time, "field 'orderGoodsPayDetailCreateTime'", TextView.class);
        target.orderGoodsPayDetailPayTime = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_pay_time, "field 'orderGoodsPayDetailPayTime'", TextView.class);
        target.orderGoodsPayDetailPayChannel = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_pay_channel, "field 'orderGoodsPayDetailPayChannel'", TextView.class);
        target.orderGoodsPayDetailPayAccount = finder.findRequiredViewAsType(source, R.id.order_goods_pay_detail_pay_account, "field 'orderGoodsPayDetailPayAccount'", TextView.class);
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // This throws if unbind is called twice, because the target is set to null at the end of
        // the first call.
        if (null == t) throw new IllegalStateException("Bindings already cleared.");

        t.orderGoodsPayDetailPhone = null;
        t.orderGoodsPayDetailGoods = null;
        t.orderGoodsPayDetailPrice = null;
        t.orderGoodsPayDetailFreight = null;
        t.orderGoodsPayDetailAct = null;
        t.orderGoodsPayDetailTotalPrice = null;
        t.orderGoodsPayDetailGiveVoucher = null;
        t.orderGoodsPayDetailNo = null;
        t.orderGoodsPayDetailCreateTime = null;
        t.orderGoodsPayDetailPayTime = null;
        t.orderGoodsPayDetailPayChannel = null;
        t.orderGoodsPayDetailPayAccount = null;
        t.title_bar = null;

        // Dropping the target last releases the activity reference and arms the repeat-call check
        // above.
        this.target = null;
    }
}
