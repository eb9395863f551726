/*
 * Reacts to the voucher switch of a single-goods order. Each change records the switch state for
 * the adapter's lastPosition, decides how many vouchers apply, and updates the voucher,
 * gift-coupon and activity views. It then calls refreshFreight on the adapter so that the freight
 * and total are fetched again. With no ticket limit or no maximum, the switch is forced off and
 * disabled and the used count is reset to zero; otherwise checking applies the smaller of the two
 * limits, and unchecking applies none.
 */
package com.cytadex.android.adapter.mall;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.cytadex.util.LogUtils;

class GoodVoucherCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MallOrderGoodListviewAdapter adapter;
    final MallOrderGoodListviewAdapter.ViewHolder holder;

    GoodVoucherCheckListener(MallOrderGoodListviewAdapter mallOrderGoodListviewAdapter, MallOrderGoodListviewAdapter.ViewHolder viewHolder) {
        this.adapter = mallOrderGoodListviewAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtils.debug("MallOrderGoodListViewAdapter", "1111111111111111111111");
        // Recorded before the checks; the locked-off branch below overwrites it with false.
        this.adapter.checkedStates.put(this.adapter.lastPosition, isChecked);
        // no vouchers available: lock the switch off
        if (this.adapter.ticketLimit <= 0 || this.adapter.maxVouchers <= 0) {
            Log.e("vou", "" + this.adapter.ticketLimit);
            // If the switch was on, this fires the listener again with isChecked false; that
            // nested call takes this same branch, because the limits are unchanged.
            buttonView.setChecked(false);
            buttonView.setEnabled(false);
            this.holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可用0优劵抵用<font color='#ff2772'>0</font>元"));
            this.adapter.lastHolder.goodvoucherstext.setTextColor(this.adapter.fontColor);
            this.adapter.usedVouchers = 0;
            this.adapter.checkedStates.put(this.adapter.lastPosition, false);
            this.adapter.refreshFreight();
            return;
        }
        if (isChecked) {
            this.adapter.lastHolder.activitylayout.setVisibility(View.VISIBLE);
            this.adapter.lastHolder.mallConfirmorderGivecoupon.setText("赠送0优券");
            this.adapter.lastHolder.mallConfirmorderGivecoupon.setVisibility(View.GONE);
            // Uses the smaller of the two limits: ticketLimit 30 and maxVouchers 20 give 20, while
            // ticketLimit 10 gives 10.
            if (this.adapter.ticketLimit >= this.adapter.maxVouchers) {
                this.adapter.usedVouchers = this.adapter.maxVouchers;
            } else {
                this.adapter.usedVouchers = this.adapter.ticketLimit;
            }
            // deductedVouchers keeps the last applied count; unchecking resets usedVouchers but
            // not this field.
            this.adapter.deductedVouchers = this.adapter.usedVouchers;
            this.adapter.lastHolder.goodvoucherstext.setTextColor(this.adapter.minorColor);
            LogUtils.debug("MallOrderGoodListViewAdapter", "22222222222222222");
        } else {
            this.adapter.lastHolder.activitylayout.setVisibility(View.GONE);
            int count = this.adapter.currentGoods.product.number != null ? this.adapter.currentGoods.product.number : 0;
            // The gift count is the integer part of unitPrice times the quantity, with a null
            // quantity counted as 0: unitPrice 12.8 and 3 items give 12 × 3 = 36.
            this.adapter.lastHolder.mallConfirmorderGivecoupon.setText(Html.fromHtml("赠送<font color='#FF2772'>" + ((int) this.adapter.unitPrice.doubleValue() * count) + "</font>优券"));
            int visibility = View.VISIBLE;
            // A gift count of zero or less hides the label.
            if (((int) this.adapter.unitPrice.doubleValue() * count) <= 0) {
                visibility = View.GONE;
            }
            this.adapter.lastHolder.mallConfirmorderGivecoupon.setVisibility(visibility);
            this.adapter.usedVouchers = 0;
            this.adapter.lastHolder.goodvoucherstext.setTextColor(this.adapter.fontColor);
            LogUtils.debug("MallOrderGoodListViewAdapter", "333333333333333");
        }
        LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------11111111----------->" + this.adapter.currentGoods.product.resource);
        // Both branches end here, so the freight and the total are fetched again with the new
        // usedVouchers.
        this.adapter.refreshFreight();
    }
}
