/*
 * Handles the voucher switch of one shop row in a multi-shop order by splitting the user's voucher
 * balance across shops. The amounts already assigned to all rows are summed, and this row gets no
 * more than its own maximum deduction and no more than what is left. It then rewrites the row's
 * gift-coupon and voucher labels, records the switch state, and recomputes the row's entry in
 * totalPrices. Finally it requests freight for the new split, and ShopFreightSubscriber2 applies
 * the response. If no freight request can be built, it stores zero freight and prompts for a
 * delivery address.
 */
package com.cytadex.android.adapter.mall;

import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import com.cytadex.api.ApiClient;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.order.ProductFreight;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;

class VoucherCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MallOrderCarListviewAdapter adapter;
    final ShopCarBean.CarBean.CartBySellerListBean bean;
    final MallOrderCarListviewAdapter.ViewHolder holder;
    /**
     * Index into the adapter's parallel per-shop lists, such as voucherAmounts,
     * maxVoucherDeductions, giveCouponAmounts, totalPrices and discountAmounts.
     */
    final int position;

    VoucherCheckListener(MallOrderCarListviewAdapter mallOrderCarListviewAdapter, int position, MallOrderCarListviewAdapter.ViewHolder viewHolder, ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean) {
        this.adapter = mallOrderCarListviewAdapter;
        this.position = position;
        this.holder = viewHolder;
        this.bean = cartBySellerListBean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.adapter.ticketsChecked = isChecked;
        int voucherUsed = 0;
        // The sum includes this row's own current amount; for a balance of 50 with this row at 0
        // and another at 35, vouTem is 15.
        Iterator it = this.adapter.voucherAmounts.iterator();
        while (it.hasNext()) {
            voucherUsed += ((Integer) it.next()).intValue();
        }
        LogUtils.debug("voucherUsed---------------", "" + voucherUsed);
        // vouchers still free for this shop after the other shops' deductions
        int vouTem = this.adapter.userVouchers - voucherUsed;
        if (isChecked) {
            // A shop that allows no deduction cannot stay checked: its amount is zeroed, the gift
            // label shows the full gift amount, and the switch is turned back off.
            if (this.adapter.maxVoucherDeductions.get(this.position).intValue() <= 0) {
                this.adapter.voucherAmounts.set(this.position, 0);
                this.holder.mallConfirmorderGivecoupon.setText(Html.fromHtml("赠送<font color='#FF2772'>" + ((int) this.adapter.giveCouponAmounts.get(this.position).doubleValue()) + "</font>优券"));
                int visibility = View.VISIBLE;
                // Only a gift amount above zero keeps the label; zero or negative sets visibility
                // GONE.
                if (this.adapter.giveCouponAmounts.get(this.position).compareTo(BigDecimal.ZERO) != 1) {
                    visibility = View.GONE;
                }
                this.holder.mallConfirmorderGivecoupon.setVisibility(visibility);
                this.holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可使用0优劵抵用<font color='#FF2772'>0</font>元"));
                // Here !isChecked is false, since this branch runs only when isChecked is true.
                this.adapter.checkedStates.put(this.position, !isChecked);
                // Turning the switch off calls onCheckedChanged again with isChecked false, which
                // runs the unchecked branch and sends its own freight request before this call
                // continues.
                buttonView.setChecked(false);
            } else if (vouTem > 0) {
                this.holder.mallConfirmorderGivecoupon.setText(Html.fromHtml("赠送<font color='#FF2772'>0</font>优券"));
                this.holder.mallConfirmorderGivecoupon.setVisibility(View.GONE);
                // The row takes the smaller of its maximum and the remainder: a maximum of 15 with
                // 40 left assigns 15, while a maximum of 15 with 8 left assigns 8.
                if (this.adapter.maxVoucherDeductions.get(this.position).intValue() <= vouTem) {
                    this.adapter.voucherAmounts.set(this.position, this.adapter.maxVoucherDeductions.get(this.position));
                    this.holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可使用" + ((int) this.adapter.maxVoucherDeductions.get(this.position).doubleValue()) + "优劵抵用<font color='#FF2772'>" + ((int) this.adapter.maxVoucherDeductions.get(this.position).doubleValue()) + "</font>元"));
                } else {
                    this.adapter.voucherAmounts.set(this.position, Integer.valueOf(vouTem));
                    this.holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可使用" + vouTem + "优劵抵用<font color='#FF2772'>" + vouTem + "</font>元"));
                }
                this.adapter.checkedStates.put(this.position, true);
                // The switch is already on here, so this call changes nothing and fires no
                // callback.
                buttonView.setChecked(true);
            } else {
                // No balance is left: nothing is assigned and the switch goes off, but the voucher
                // label still shows what the shop could take against the whole balance.
                this.holder.mallConfirmorderGivecoupon.setText(Html.fromHtml("赠送<font color='#FF2772'>" + ((int) this.adapter.giveCouponAmounts.get(this.position).doubleValue()) + "</font>优券"));
                this.holder.mallConfirmorderGivecoupon.setVisibility(this.adapter.giveCouponAmounts.get(this.position).compareTo(BigDecimal.ZERO) == 1 ? View.VISIBLE : View.GONE);
                this.adapter.voucherAmounts.set(this.position, 0);
                // The label uses the smaller of the shop maximum and the full userVouchers,
                // ignoring the amounts held by other shops.
                if (this.adapter.maxVoucherDeductions.get(this.position).intValue() <= this.adapter.userVouchers) {
                    this.holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可使用" + ((int) this.adapter.maxVoucherDeductions.get(this.position).doubleValue()) + "优劵抵用<font color='#FF2772'>" + ((int) this.adapter.maxVoucherDeductions.get(this.position).doubleValue()) + "</font>元"));
                } else {
                    this.holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可使用" + this.adapter.userVouchers + "优劵抵用<font color='#FF2772'>" + this.adapter.userVouchers + "</font>元"));
                }
                this.adapter.checkedStates.put(this.position, !isChecked);
                buttonView.setChecked(false);
            }
        } else {
            // Unchecking frees this row's amount before the remainder is summed again, so the
            // label shows what the row could take now.
            this.holder.mallConfirmorderGivecoupon.setText(Html.fromHtml("赠送<font color='#FF2772'>" + ((int) this.adapter.giveCouponAmounts.get(this.position).doubleValue()) + "</font>优券"));
            this.holder.mallConfirmorderGivecoupon.setVisibility(this.adapter.giveCouponAmounts.get(this.position).compareTo(BigDecimal.ZERO) == 1 ? View.VISIBLE : View.GONE);
            this.adapter.voucherAmounts.set(this.position, 0);
            // Recounted after this row is zeroed, so it covers only the other shops.
            int usedByAllShop = 0;
            Iterator it2 = this.adapter.voucherAmounts.iterator();
            while (it2.hasNext()) {
                usedByAllShop += ((Integer) it2.next()).intValue();
            }
            // With a balance of 50 and 35 used by the others, 15 is left, and the label shows the
            // smaller of the shop maximum and 15.
            if (this.adapter.userVouchers - usedByAllShop > 0) {
                if (this.adapter.maxVoucherDeductions.get(this.position).intValue() <= this.adapter.userVouchers - usedByAllShop) {
                    this.holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可使用" + ((int) this.adapter.maxVoucherDeductions.get(this.position).doubleValue()) + "优劵抵用<font color='#FF2772'>" + ((int) this.adapter.maxVoucherDeductions.get(this.position).doubleValue()) + "</font>元"));
                } else {
                    this.holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可使用" + (this.adapter.userVouchers - usedByAllShop) + "优劵抵用<font color='#FF2772'>" + (this.adapter.userVouchers - usedByAllShop) + "</font>元"));
                }
            } else if (this.adapter.maxVoucherDeductions.get(this.position).intValue() <= this.adapter.userVouchers) {
                // When the other shops use the whole balance, the label compares the maximum with
                // the full balance instead.
                this.holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可使用" + ((int) this.adapter.maxVoucherDeductions.get(this.position).doubleValue()) + "优劵抵用<font color='#FF2772'>" + ((int) this.adapter.maxVoucherDeductions.get(this.position).doubleValue()) + "</font>元"));
            } else {
                this.holder.mallConfirmorderGoodvouchers.setText(Html.fromHtml("可使用" + this.adapter.userVouchers + "优劵抵用<font color='#FF2772'>" + this.adapter.userVouchers + "</font>元"));
            }
            this.adapter.checkedStates.put(this.position, false);
            // The switch is already off when this branch runs, so this call fires no further
            // callback.
            buttonView.setChecked(false);
        }
        Iterator it3 = this.adapter.voucherAmounts.iterator();
        while (it3.hasNext()) {
            LogUtils.debug("=====----------------======-===", "" + ((Integer) it3.next()).intValue());
        }
        // The row total is the gift amount minus the assigned vouchers, e.g. 120.00 − 15 = 105.00;
        // the Integer goes through a string to become a BigDecimal.
        BigDecimal totalPrice = this.adapter.giveCouponAmounts.get(this.position).subtract(new BigDecimal("" + String.valueOf(this.adapter.voucherAmounts.get(this.position))));
        this.adapter.totalPrices.set(this.position, totalPrice);
        // The deduction is shown with a leading minus sign, and its line is visible only when the
        // amount is positive.
        this.holder.mallConfirmorderActivity.setText("﹣¥" + String.valueOf(this.adapter.voucherAmounts.get(this.position)));
        this.holder.mallConfirmorderActivityLl.setVisibility(this.adapter.voucherAmounts.get(this.position).intValue() > 0 ? View.VISIBLE : View.GONE);
        // The request is built from every row's voucher amount and buyer message, not just this
        // row's.
        ProductFreight productFreight = this.adapter.buildFreight(this.adapter.voucherAmounts, this.adapter.buyerMessages);
        // A null request leads to the address prompt below.
        if (productFreight != null) {
            // request the freight again for the new voucher split
            ApiClient.getInstance().getOrderService().getFreight(productFreight).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShopFreightSubscriber2(this, isChecked));
        } else {
            // Zero freight keeps this position in discountAmounts set when no request is sent.
            this.adapter.discountAmounts.set(this.position, new BigDecimal(0.0));
            ToastUtils.showReplacing(this.adapter.mContext, "未设置收货地址，请添加");
        }
    }
}
