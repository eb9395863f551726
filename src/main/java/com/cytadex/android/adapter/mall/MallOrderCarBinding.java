/*
 * Binds the views of a multi-shop order row to the fields of
 * MallOrderCarListviewAdapter.ViewHolder through Butter Knife's Finder, and clears them again on
 * unbind. The constructor looks up each view by id in the given source and casts it to the field's
 * type. The instance keeps the holder until unbind nulls every field and then its own reference.
 * After that, a second unbind is rejected, so each binding can be released exactly once.
 */
package com.cytadex.android.adapter.mall;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.android.widget.XListView;
import com.cytadex.components.widget.PriceView;

/**
 * One instance exists per bound holder; it holds the holder reference so the same fields can be
 * cleared later.
 */
public final class MallOrderCarBinding implements Unbinder {
    private MallOrderCarListviewAdapter.ViewHolder holder;

    /**
     * Every lookup is required, so a layout lacking any of these ids fails at bind time with an
     * exception naming the field from the description string.
     */
    public MallOrderCarBinding(MallOrderCarListviewAdapter.ViewHolder holder, Finder finder, Object source) {
        this.holder = holder;
        holder.mallConfirmorderShopname = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_shopname, "field 'mallConfirmorderShopname'", TextView.class);
        holder.mallConfirmorderGoodvouchers = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodvouchers, "field 'mallConfirmorderGoodvouchers'", TextView.class);
        // The voucher switch is a third-party SwitchButton, so the layout must declare that widget
        // type under this id for the cast to succeed.
        holder.mallConfirmorderBtnTicket = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_btn_ticket, "field 'mallConfirmorderBtnTicket'", SwitchButton.class);
        holder.mallConfirmorderGivecoupon = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_givecoupon, "field 'mallConfirmorderGivecoupon'", TextView.class);
        holder.mallConfirmorderActivityLl = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_activity_ll, "field 'mallConfirmorderActivityLl'", RelativeLayout.class);
        holder.mallConfirmorderFreight = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_freight, "field 'mallConfirmorderFreight'", TextView.class);
        holder.mallConfirmorderMeno = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_meno, "field 'mallConfirmorderMeno'", EditText.class);
        // The total is a PriceView, which the freight subscribers later style and fill.
        holder.mallConfirmorderTotaprice = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_totaprice, "field 'mallConfirmorderTotaprice'", PriceView.class);
        holder.mallConfirmorderTotalnum = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_totalnum, "field 'mallConfirmorderTotalnum'", TextView.class);
        holder.voucherLayout = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_voucherLayout, "field 'voucherLayout'", RelativeLayout.class);
        holder.maxticket = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_maxticket, "field 'maxticket'", TextView.class);
        holder.mallConfirmorderActivity = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_activity, "field 'mallConfirmorderActivity'", TextView.class);
        holder.mall_confirmorder_goodvoucherstext = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodvoucherstext, "field 'mall_confirmorder_goodvoucherstext'", TextView.class);
        // The nested goods list is an XListView found inside the same row.
        holder.mallSellGoodsList = finder.findRequiredViewAsType(source, R.id.goodsItemList, "field 'mallSellGoodsList'", XListView.class);
        holder.txt_diff_money = finder.findRequiredViewAsType(source, R.id.txt_diff_money, "field 'txt_diff_money'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so that the null check and the clearing both use a single read of the
        // field.
        MallOrderCarListviewAdapter.ViewHolder holder = this.holder;
        // A second call throws, because the first call nulls the field at its end.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling each view field drops the holder's references to the row's views; code that
        // reads these fields after unbind sees null.
        holder.mallConfirmorderShopname = null;
        holder.mallConfirmorderGoodvouchers = null;
        holder.mallConfirmorderBtnTicket = null;
        holder.mallConfirmorderGivecoupon = null;
        holder.mallConfirmorderActivityLl = null;
        holder.mallConfirmorderFreight = null;
        holder.mallConfirmorderMeno = null;
        holder.mallConfirmorderTotaprice = null;
        holder.mallConfirmorderTotalnum = null;
        holder.voucherLayout = null;
        holder.maxticket = null;
        holder.mallConfirmorderActivity = null;
        holder.mall_confirmorder_goodvoucherstext = null;
        holder.mallSellGoodsList = null;
        holder.txt_diff_money = null;
        // Cleared last, after the view fields, which makes any later call fail the check above.
        this.holder = null;
    }
}
