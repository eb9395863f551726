/*
 * Connects the eighteen view fields of an order list row holder to the views inside a row, and
 * later releases them. The constructor stores the holder and fills each field by id through the
 * Finder, so the row layout must contain every listed id with a matching widget type. unbind
 * reverses this by nulling the same fields and then the stored holder, which makes each instance
 * single-use.
 */
package com.cytadex.android.adapter.order;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.XListView;
import com.cytadex.components.widget.PriceView;

/**
 * The holder type is a bound parameter so the same assignments serve subclasses of the holder;
 * because this class writes the fields directly, they must stay visible to this package.
 */
public class OrderListItemUnbinder<T extends OrderListAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being bound; it becomes null once unbind has run, and that null is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * source is whatever the Finder searches, such as the row View. Each findRequiredViewAsType
     * call throws if the id is absent or the view is not of the requested class, and the quoted
     * text names the field in that error. A layout edit that drops or retypes one of these ids
     * therefore fails here, at bind time.
     */
    public OrderListItemUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.orderListItemNo = finder.findRequiredViewAsType(source, R.id.order_list_item_no, "field 'orderListItemNo'", TextView.class);
        target.orderListItemStatus = finder.findRequiredViewAsType(source, R.id.order_list_item_status, "field 'orderListItemStatus'", TextView.class);
        target.goodsListItemGoods = finder.findRequiredViewAsType(source, R.id.goods_list_item_goods, "field 'goodsListItemGoods'", XListView.class);
        target.goodsListItemNumber = finder.findRequiredViewAsType(source, R.id.goods_list_item_number, "field 'goodsListItemNumber'", TextView.class);
        target.goodsItemViewPrice = finder.findRequiredViewAsType(source, R.id.goods_item_view_price, "field 'goodsItemViewPrice'", PriceView.class);
        // Field names and ids are paired by hand: this field reads from order_mallgood_feight
        // rather than an id shaped like its name, so renaming either side means updating this
        // line.
        target.goodsItemViewFeight = finder.findRequiredViewAsType(source, R.id.order_mallgood_feight, "field 'goodsItemViewFeight'", TextView.class);
        target.textIsDelegatedPay = finder.findRequiredViewAsType(source, R.id.text_isDelegatedPay, "field 'textIsDelegatedPay'", TextView.class);
        target.orderListItemBtnCancel = finder.findRequiredViewAsType(source, R.id.order_list_item_btn_cancel, "field 'orderListItemBtnCancel'", Button.class);
        target.orderListItemBtnDetail = finder.findRequiredViewAsType(source, R.id.order_list_item_btn_detail, "field 'orderListItemBtnDetail'", Button.class);
        target.orderListItemBtnExpress = finder.findRequiredViewAsType(source, R.id.order_list_item_btn_express, "field 'orderListItemBtnExpress'", Button.class);
        target.orderListItemBtnFinish = finder.findRequiredViewAsType(source, R.id.order_list_item_btn_finish, "field 'orderListItemBtnFinish'", Button.class);
        target.orderListItemBtnPay = finder.findRequiredViewAsType(source, R.id.order_list_item_btn_pay, "field 'orderListItemBtnPay'", Button.class);
        target.orderListItemBtnQrcode = finder.findRequiredViewAsType(source, R.id.order_list_item_btn_qrcode, "field 'orderListItemBtnQrcode'", Button.class);
        target.orderListItemBtnEvaluate = finder.findRequiredViewAsType(source, R.id.order_list_item_btn_evaluate, "field 'orderListItemBtnEvaluate'", Button.class);
        target.orderListItemBtnHaveEvaluate = finder.findRequiredViewAsType(source, R.id.order_list_item_btn_have_evaluate, "field 'orderListItemBtnHaveEvaluate'", Button.class);
        target.orderListItemBtnShare = finder.findRequiredViewAsType(source, R.id.order_list_item_btn_share, "field 'orderListItemBtnShare'", Button.class);
        target.orderStatLl = finder.findRequiredViewAsType(source, R.id.order_state_ll, "field 'orderStatLl'", LinearLayout.class);
        target.orderAllStatLl = finder.findRequiredViewAsType(source, R.id.order_all_state_ll, "field 'orderAllStatLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local so the check and the clearing below use one reference; a
        // second call finds null and throws IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderListItemNo = null;
        target.orderListItemStatus = null;
        target.goodsListItemGoods = null;
        target.goodsListItemNumber = null;
        target.goodsItemViewPrice = null;
        target.goodsItemViewFeight = null;
        target.textIsDelegatedPay = null;
        target.orderListItemBtnCancel = null;
        target.orderListItemBtnDetail = null;
        target.orderListItemBtnExpress = null;
        target.orderListItemBtnFinish = null;
        target.orderListItemBtnPay = null;
        target.orderListItemBtnQrcode = null;
        target.orderListItemBtnEvaluate = null;
        target.orderListItemBtnHaveEvaluate = null;
        target.orderListItemBtnShare = null;
        target.orderStatLl = null;
        target.orderAllStatLl = null;

        // Dropping the holder last releases it for collection and marks this unbinder as spent.
        this.target = null;
    }
}
