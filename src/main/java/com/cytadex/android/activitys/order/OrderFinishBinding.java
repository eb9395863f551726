/*
 * Wires the finished-order screen's views into the activity's fields and hooks the change button
 * to a click handler, then undoes both on unbind. The constructor looks up each view by resource
 * id through the ButterKnife Finder, which throws if a required view is missing, and assigns it
 * straight into the target. Unbind nulls those fields and detaches the button's listener.
 * Construction must come first, and unbind works only once, since a second call finds no target.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.goods.GoodsItemView;

public class OrderFinishBinding<T extends OrderFinishActivity> implements Unbinder {
    /**
     * This is set in the constructor and cleared at the end of unbind; a null value marks the
     * bindings as already released.
     */
    protected T target;

    /**
     * This is kept only so unbind can remove the click listener; the activity gets no field for
     * this button.
     */
    private View changeButton;

    public OrderFinishBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The string argument names the field in the error the Finder raises when the id is
        // absent, and the class argument fixes the type the found view is cast to.
        target.orderFinishNo = finder.findRequiredViewAsType(source, R.id.order_finish_no, "field 'orderFinishNo'", TextView.class);
        target.orderFinishCreateTime = finder.findRequiredViewAsType(source, R.id.order_finish_create_time, "field 'orderFinishCreateTime'", TextView.class);
        target.orderFinishPayTime = finder.findRequiredViewAsType(source, R.id.order_finish_pay_time, "field 'orderFinishPayTime'", TextView.class);
        target.orderFinishChannel = finder.findRequiredViewAsType(source, R.id.order_finish_channel, "field 'orderFinishChannel'", TextView.class);
        target.orderFinishAccount = finder.findRequiredViewAsType(source, R.id.order_finish_account, "field 'orderFinishAccount'", TextView.class);
        target.orderFinishUseTime = finder.findRequiredViewAsType(source, R.id.order_finish_use_time, "field 'orderFinishUseTime'", TextView.class);
        target.orderFinishUserTimeLayout = finder.findRequiredViewAsType(source, R.id.order_finish_use_time_layout, "field 'orderFinishUserTimeLayout'", LinearLayout.class);
        target.orderFinishTotalPrice = finder.findRequiredViewAsType(source, R.id.order_finish_total_price, "field 'orderFinishTotalPrice'", TextView.class);
        target.orderFinishAct = finder.findRequiredViewAsType(source, R.id.order_finish_act, "field 'orderFinishAct'", TextView.class);
        target.orderFinishPrice = finder.findRequiredViewAsType(source, R.id.order_finish_price, "field 'orderFinishPrice'", TextView.class);
        target.orderFinishGiveVoucher = finder.findRequiredViewAsType(source, R.id.order_finish_give_voucher, "field 'orderFinishGiveVoucher'", TextView.class);
        target.orderFinishGiveVoucherLayout = finder.findRequiredViewAsType(source, R.id.order_finish_give_voucher_layout, "field 'orderFinishGiveVoucherLayout'", LinearLayout.class);
        target.mGoodsItemView = finder.findRequiredViewAsType(source, R.id.order_finish_goods, "field 'mGoodsItemView'", GoodsItemView.class);
        target.orderFinishBtnChangeLayout = finder.findRequiredViewAsType(source, R.id.order_finish_btn_change_layout, "field 'orderFinishBtnChangeLayout'", LinearLayout.class);
        // The button is looked up as a plain View because only its click is used; the description
        // names the handler method for the missing-view error.
        this.changeButton = finder.findRequiredView(source, R.id.order_finish_btn_change, "method 'onBtnChangeClick'");
        changeButton.setOnClickListener(new OrderFinishChangeClick(this,target));
    }

    @Override
    public void unbind() {
        T t = this.target;
        // This guards against a second unbind: the target is nulled at the end of the first call,
        // so a repeat call throws instead of touching cleared fields.
        if (null == t) throw new IllegalStateException("Bindings already cleared.");
        t.orderFinishNo = null;
        t.orderFinishCreateTime = null;
        t.orderFinishPayTime = null;
        t.orderFinishChannel = null;
        t.orderFinishAccount = null;
        t.orderFinishUseTime = null;
        t.orderFinishUserTimeLayout = null;
        t.orderFinishTotalPrice = null;
        t.orderFinishAct = null;
        t.orderFinishPrice = null;
        t.orderFinishGiveVoucher = null;
        t.orderFinishGiveVoucherLayout = null;
        t.mGoodsItemView = null;
        t.orderFinishBtnChangeLayout = null;
        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity after unbind.
        changeButton.setOnClickListener(null);
        changeButton = null;
        this.target = null;
    }
}
