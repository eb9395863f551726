/*
 * Handles the freight response for a single-goods order, with all state kept on the shared
 * adapter. onNext casts the Rx payload and hands it on. applyFreightResult keeps the freight of
 * the last entry that has one, recomputes the subtotal and payable total, restyles and fills the
 * total price view and freight label on the adapter's last holder, and passes the figures to the
 * adapter's listener. A failed response or null list ends in a toast of the server message.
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

class GoodFreightSubscriber extends LogSubscriber {
    final MallOrderGoodListviewAdapter adapter;

    GoodFreightSubscriber(MallOrderGoodListviewAdapter mallOrderGoodListviewAdapter) {
        this.adapter = mallOrderGoodListviewAdapter;
    }

    @Override
    public void onNext(Object result) {
        applyFreightResult((ResponseArray<ProductFreightResult>) (ResponseArray) result);
    }

    public void applyFreightResult(ResponseArray<ProductFreightResult> result) {
        if (result.success && result.result != null) {
            // Only a non-empty list reaches the update; an empty one falls through to the silent
            // return below.
            if (!(result.result == null || result.result.size() <= 0 || result.result == null)) {
                for (int i = 0; i < result.result.size(); i++) {
                    ProductFreightResult res = result.result.get(i);
                    if (res.getFreight() != null) {
                        // No shop filter is applied: every entry is considered and the last
                        // non-null freight is kept.
                        this.adapter.totalPrice = res.getFreight();
                    }
                }
                Log.e("orderFreiht", this.adapter.totalPrice.toString());
                // Recomputed on every response, so the current product quantity is used each time
                // freight is fetched again.
                this.adapter.grandTotal = this.adapter.unitPrice.multiply(new BigDecimal("" + this.adapter.currentGoods.product.number));
                this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceTextBold(true);
                this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceUnit(true);
                this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceColor(ContextCompat.getColor(this.adapter.context, R.color.primary));
                // Vouchers are subtracted as whole currency units: subtotal 20, freight 6 and 3
                // vouchers give 23.
                this.adapter.lastHolder.mallConfirmorderTotaprice.setPrice(this.adapter.grandTotal.add(this.adapter.totalPrice).subtract(new BigDecimal(this.adapter.usedVouchers)));
                if (this.adapter.usedVouchers > 0) {
                    this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui("" + this.adapter.usedVouchers);
                } else {
                    this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(null);
                }
                // A freight of 6.0 has a fractional part of 0, so the label reads ¥6 rather than
                // ¥6.0.
                if (this.adapter.totalPrice.doubleValue() - ((int) this.adapter.totalPrice.doubleValue()) < 1.0E-6d) {
                    this.adapter.lastHolder.mallConfirmorderFreight.setText("¥" + (int) this.adapter.totalPrice.doubleValue());
                } else {
                    this.adapter.lastHolder.mallConfirmorderFreight.setText("¥" + this.adapter.totalPrice.doubleValue());
                }
                this.adapter.listener.onTotalChanged(this.adapter.grandTotal, this.adapter.usedVouchers, this.adapter.totalPrice);
                return;
            }
            return;
        }
        // Shown for an unsuccessful response or a missing result list.
        ToastUtils.showReplacing(this.adapter.mContext, result.errorMsg);
    }
}
