/*
 * Applies a freight response to a single-goods order held by the shared adapter. Rx hands the
 * response to onNext, which casts it and passes it to applyFreightResult. That method stores the
 * chosen freight in totalPrice, recomputes the subtotal and payable total, redraws the total price
 * view and freight label on the adapter's last holder, and reports the figures to the adapter's
 * listener. An unsuccessful response or a null result list only shows the server message as a
 * toast. An empty list changes nothing.
 */
package com.cytadex.android.adapter.mall;

import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.order.ProductFreightResult;

import java.math.BigDecimal;

class GoodFreightRuleSubscriber extends LogSubscriber {
    final MallOrderGoodListviewAdapter adapter;

    GoodFreightRuleSubscriber(MallOrderGoodListviewAdapter mallOrderGoodListviewAdapter) {
        this.adapter = mallOrderGoodListviewAdapter;
    }

    @Override
    public void onNext(Object result) {
        // The cast through the raw ResponseArray type lets the Object payload be used as
        // ResponseArray<ProductFreightResult>; the element type is not checked at runtime.
        applyFreightResult((ResponseArray<ProductFreightResult>) (ResponseArray) result);
    }

    public void applyFreightResult(ResponseArray<ProductFreightResult> result) {
        if (result.success && result.result != null) {
            if (!(result.result == null || result.result.size() <= 0 || result.result == null)) {
                // Each entry with a non-null freight overwrites totalPrice, so the last such entry
                // wins; if none has one, the value from an earlier response is kept.
                for (int i = 0; i < result.result.size(); i++) {
                    ProductFreightResult res = result.result.get(i);
                    if (res.getFreight() != null) {
                        this.adapter.totalPrice = res.getFreight();
                        if (this.adapter.totalPrice != null && this.adapter.totalPrice.doubleValue() < 99.0) {
                            // the difference to 99 is computed but not used
                            new BigDecimal(99.0 - this.adapter.currentGoods.product.price.doubleValue()).setScale(2, 4).doubleValue();
                        }
                    }
                }
                Log.e("orderFreiht", this.adapter.totalPrice.toString());
                // The subtotal is unitPrice times the quantity, which is converted through its
                // string form; unitPrice 12.50 and number 3 give 37.50.
                this.adapter.grandTotal = this.adapter.unitPrice.multiply(new BigDecimal("" + this.adapter.currentGoods.product.number));
                this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceTextBold(true);
                this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceUnit(true);
                this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceColor(ContextCompat.getColor(this.adapter.context, R.color.primary));
                // Payable total is subtotal plus freight minus vouchers, each voucher counting as
                // one currency unit: 37.50 + 8 − 5 = 40.50.
                this.adapter.lastHolder.mallConfirmorderTotaprice.setPrice(this.adapter.grandTotal.add(this.adapter.totalPrice).subtract(new BigDecimal(this.adapter.usedVouchers)));
                // A voucher count of zero or less passes null instead of a count string.
                if (this.adapter.usedVouchers > 0) {
                    this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui("" + this.adapter.usedVouchers);
                } else {
                    this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(null);
                }
                // Whole freight amounts print without decimals: 8.00 leaves a fractional part of 0
                // and shows ¥8, while 8.5 shows ¥8.5.
                if (this.adapter.totalPrice.doubleValue() - ((int) this.adapter.totalPrice.doubleValue()) < 1.0E-6d) {
                    this.adapter.lastHolder.mallConfirmorderFreight.setText("¥" + (int) this.adapter.totalPrice.doubleValue());
                } else {
                    this.adapter.lastHolder.mallConfirmorderFreight.setText("¥" + this.adapter.totalPrice.doubleValue());
                }
                // The listener gets the subtotal, the voucher count and the freight separately,
                // not the combined total.
                this.adapter.listener.onTotalChanged(this.adapter.grandTotal, this.adapter.usedVouchers, this.adapter.totalPrice);
                return;
            }
            return;
        }
        // Reached when the response is unsuccessful or its result list is null.
        ToastUtils.showReplacing(this.adapter.mContext, result.errorMsg);
    }
}
