/*
 * Receives a freight lookup response and writes the freight and the order total into the shared
 * adapter's last row. onNext casts the emitted value and hands it to applyFreight. applyFreight
 * copies each non-null freight into adapter.totalPrice, recomputes adapter.grandTotal as unit
 * price times quantity, and shows subtotal plus freight minus used vouchers before calling the
 * adapter's listener. The adapter's fields are shared state, read and written directly here. A
 * response that failed or has no list shows its error message as a toast; an empty list changes
 * nothing.
 */
package com.cytadex.android.adapter.mall;

import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.cytadex.android.R;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.order.ProductFreightResult;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;

class MallOrderFreightSubscriber extends LogSubscriber {
    /**
     * Adapter whose pricing fields and last row views this subscriber updates in place.
     */
    final MallOrderGoodListviewAdapter adapter;
    final double deductAmount;

    MallOrderFreightSubscriber(MallOrderGoodListviewAdapter adapter, double deductAmount) {
        super();
        this.adapter = adapter;
        this.deductAmount = deductAmount;
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast: a value that is not a ResponseArray throws ClassCastException here.
        applyFreight((ResponseArray<ProductFreightResult>) o);
    }

    public void applyFreight(ResponseArray<ProductFreightResult> result) {
        if (result.success && result.result != null) {
            if (result.result != null && result.result.size() > 0) {
                LogUtils.debug("MallOrderGoodListViewAdapterss", "--------集合大小---------->" + result.result.size());
                // Each non-null freight overwrites totalPrice, so the last one wins; freights 5,
                // null, 8 leave totalPrice at 8.
                for (int i = 0; i < result.result.size(); i++) {
                    ProductFreightResult productFreightResult = result.result.get(i);
                    if (productFreightResult.getFreight() != null) {
                        adapter.totalPrice = productFreightResult.getFreight();
                        LogUtils.debug("MallOrderGoodListViewAdapterss", "--------运费值---------->" + String.valueOf(adapter.totalPrice));
                        if (adapter.totalPrice != null && adapter.totalPrice.intValue() < 99) {
                            LogUtils.debug("MallOrderGoodListViewAdapterss", "--------运费值看你有没有进入1111---------->" + String.valueOf(adapter.totalPrice));
                            double diffMoney = 99 - deductAmount;
                            BigDecimal bigDec = new BigDecimal(diffMoney);
                            bigDec = bigDec.setScale(2, BigDecimal.ROUND_HALF_UP);
                            if (bigDec.doubleValue() > 0) {
                            }
                            LogUtils.debug("MallOrderGoodListViewAdapterss", "--------运费值看你有没有进入2222---------->" + String.valueOf(adapter.totalPrice));
                        }
                    }
                }
                // If no entry carried a freight, totalPrice keeps its earlier value, which must be
                // non-null from here on.
                Log.e("orderFreiht", adapter.totalPrice.toString());
                // The quantity goes through a string into BigDecimal; unit price 12.50 times
                // quantity 3 gives 37.50.
                adapter.grandTotal = (adapter.unitPrice.multiply(new BigDecimal(adapter.currentGoods.product.number + "")));
                adapter.lastHolder.mallConfirmorderTotaprice.setPriceTextBold(true);
                adapter.lastHolder.mallConfirmorderTotaprice.setPriceUnit(true);
                adapter.lastHolder.mallConfirmorderTotaprice.setPriceColor(ContextCompat.getColor(adapter.context, R.color.primary));
                // Shown total is subtotal plus freight minus vouchers; 37.50 + 8 - 5 gives 40.50.
                adapter.lastHolder.mallConfirmorderTotaprice.setPrice(adapter.grandTotal.add(adapter.totalPrice).subtract(new BigDecimal(adapter.usedVouchers)));
                if (adapter.usedVouchers > 0) {
                    adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(adapter.usedVouchers + "");
                } else {
                    adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(null);
                }
                // Whole freights drop the fraction: 8.0 shows "¥8", while 8.5 has fraction 0.5 and
                // shows "¥8.5".
                if (adapter.totalPrice.doubleValue() - (int) adapter.totalPrice.doubleValue() < 0.000001) {
                    adapter.lastHolder.mallConfirmorderFreight.setText("¥" + (int) adapter.totalPrice.doubleValue());
                } else {
                    adapter.lastHolder.mallConfirmorderFreight.setText("¥" + adapter.totalPrice.doubleValue());
                }
                // The listener gets the subtotal without freight, with vouchers and freight passed
                // separately.
                adapter.listener.onTotalChanged(
                        adapter.grandTotal,
                        adapter.usedVouchers,
                        adapter.totalPrice
                );

            }
        } else {
            LogUtils.debug("MallOrderGoodListViewAdapterss", "----返回结果无效----");
            // A null result list lands here even when success is true, and its error message is
            // toasted.
            ToastUtils.showReplacing(adapter.mContext, result.errorMsg);
        }
    }
}
