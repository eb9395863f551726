/*
 * Receives the freight response that is requested after a shop's voucher switch changes in the
 * multi-shop order list. It picks the freight for the listener's seller and stores it in the
 * adapter's discountAmounts at the listener's position. It then writes the freight label and the
 * shop's total price into that row's holder. Finally it hands the adapter's per-shop totals,
 * voucher amounts and freights, together with the switch state, to totalsListener. A failed
 * response or null list shows a toast and stores zero freight for the position.
 */
package com.cytadex.android.adapter.mall;

import android.support.v4.content.ContextCompat;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.order.ProductFreightResult;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;

class ShopFreightSubscriber2 extends LogSubscriber {
    /**
     * The switch state at the time of the request, passed unchanged to updateTotals.
     */
    final boolean isChecked;
    final VoucherCheckListener listener;

    ShopFreightSubscriber2(VoucherCheckListener voucherCheckListener, boolean isChecked) {
        this.listener = voucherCheckListener;
        this.isChecked = isChecked;
    }

    @Override
    public void onNext(Object result) {
        applyFreightResult((ResponseArray<ProductFreightResult>) (ResponseArray) result);
    }

    public void applyFreightResult(ResponseArray<ProductFreightResult> result) {
        // Starts at zero, so a response with no matching entry, or a failed one, records zero
        // freight.
        BigDecimal freight = new BigDecimal(0.0d);
        if (result.success && result.result != null) {
            // the last entry matching this shop wins
            for (ProductFreightResult res : result.result) {
                freight = res.getShopId() == this.listener.bean.getSellerId().intValue() && res.getFreight() != null ? res.getFreight() : freight;
            }
            // Freight goes into discountAmounts, the list later passed to updateTotals as its
            // fourth argument.
            this.listener.adapter.discountAmounts.set(this.listener.position, freight);
            LogUtils.debug("运费--------------===------", "" + freight);
            LogUtils.debug("总价--------------====-----", "" + String.valueOf(this.listener.adapter.totalPrices.get(this.listener.position)));
            if (freight.doubleValue() - ((int) freight.doubleValue()) < 1.0E-6d) {
                this.listener.holder.mallConfirmorderFreight.setText("¥" + (int) freight.doubleValue());
            } else {
                this.listener.holder.mallConfirmorderFreight.setText("¥" + freight.doubleValue());
            }
            this.listener.holder.mallConfirmorderTotaprice.setPriceTextBold(true);
            this.listener.holder.mallConfirmorderTotaprice.setPriceUnit(true);
            this.listener.holder.mallConfirmorderTotaprice.setPriceColor(ContextCompat.getColor(this.listener.adapter.context, R.color.primary));
            // The row total comes from totalPrices, which the voucher listener set before the
            // request; the new freight is not added to it here.
            this.listener.holder.mallConfirmorderTotaprice.setPrice(this.listener.adapter.totalPrices.get(this.listener.position));
            // A positive voucher amount for this shop is shown with the price; zero passes null.
            if (this.listener.adapter.voucherAmounts.get(this.listener.position).intValue() > 0) {
                this.listener.holder.mallConfirmorderTotaprice.setPriceUDui("" + String.valueOf(this.listener.adapter.voucherAmounts.get(this.listener.position)));
            } else {
                this.listener.holder.mallConfirmorderTotaprice.setPriceUDui(null);
            }
            // The receiver gets the whole per-position lists, not just this row's values.
            this.listener.adapter.totalsListener.updateTotals(this.listener.adapter.totalPrices, this.listener.adapter.voucherAmounts, this.isChecked, this.listener.adapter.discountAmounts);
            return;
        }
        ToastUtils.showReplacing(this.listener.adapter.context, result.errorMsg);
        // Stored after the toast so that the position holds zero rather than a freight from an
        // earlier response.
        this.listener.adapter.discountAmounts.set(this.listener.position, freight);
    }
}
