/*
 * Applies a freight response to a single-goods order, keeping only the entries whose shop id
 * equals that of the current goods' shop. An unsuccessful response shows a toast and then still
 * recomputes and redraws the totals. When no entry matches, the freight already held in the
 * adapter's totalPrice is used. The subtotal, the payable total on the last holder's price view,
 * the freight label and the listener call follow the same formulas as the other freight
 * subscribers in the adapter.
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

class ShopFreightResultSubscriber extends LogSubscriber {
    final MallOrderGoodListviewAdapter adapter;

    ShopFreightResultSubscriber(MallOrderGoodListviewAdapter mallOrderGoodListviewAdapter) {
        this.adapter = mallOrderGoodListviewAdapter;
    }

    @Override
    public void onNext(Object result) {
        applyFreightResult((ResponseArray<ProductFreightResult>) (ResponseArray) result);
    }

    public void applyFreightResult(ResponseArray<ProductFreightResult> result) {
        // There is no return after the toast, so execution continues to the recomputation below.
        if (!result.success) {
            ToastUtils.showReplacing(this.adapter.mContext, result.errorMsg);
        }
        if (result.result != null) {
            for (ProductFreightResult res : result.result) {
                // Entries for other shops are ignored even when they carry a freight; among
                // matching entries, the last with a non-null freight wins.
                if (res.getShopId() == this.adapter.currentGoods.shop.shopId.longValue() && res.getFreight() != null) {
                    this.adapter.totalPrice = res.getFreight();
                }
            }
        }
        Log.e("orderFreiht", this.adapter.totalPrice.toString());
        // Unit price 9.90 and quantity 2 give a subtotal of 19.80.
        this.adapter.grandTotal = this.adapter.unitPrice.multiply(new BigDecimal("" + this.adapter.currentGoods.product.number));
        this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceTextBold(true);
        this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceUnit(true);
        this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceColor(ContextCompat.getColor(this.adapter.context, R.color.primary));
        // Total is subtotal plus freight minus vouchers: 19.80 + 5 − 2 = 22.80.
        this.adapter.lastHolder.mallConfirmorderTotaprice.setPrice(this.adapter.grandTotal.add(this.adapter.totalPrice).subtract(new BigDecimal(this.adapter.usedVouchers)));
        if (this.adapter.usedVouchers > 0) {
            this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui("" + this.adapter.usedVouchers);
        } else {
            this.adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(null);
        }
        // Whole freight prints as an integer, so 5.00 shows as ¥5, while 5.5 keeps its decimal.
        if (this.adapter.totalPrice.doubleValue() - ((int) this.adapter.totalPrice.doubleValue()) < 1.0E-6d) {
            this.adapter.lastHolder.mallConfirmorderFreight.setText("¥" + (int) this.adapter.totalPrice.doubleValue());
        } else {
            this.adapter.lastHolder.mallConfirmorderFreight.setText("¥" + this.adapter.totalPrice.doubleValue());
        }
        this.adapter.listener.onTotalChanged(this.adapter.grandTotal, this.adapter.usedVouchers, this.adapter.totalPrice);
    }
}
