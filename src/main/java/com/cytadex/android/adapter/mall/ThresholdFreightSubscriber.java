/*
 * Applies a freight response to the order adapter. onNext forwards to applyFreight, which sets
 * totalPrice from the returned entries, recomputes grandTotal from unitPrice and the product
 * number, redraws the total and freight views on lastHolder and notifies the adapter's listener. A
 * goods total is also supplied at construction and kept in goodsTotal. All other state is read
 * from and written to the adapter, so its currentGoods, unitPrice, usedVouchers, lastHolder and
 * listener must be set first.
 */
package com.cytadex.android.adapter.mall;

import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.order.ProductFreightResult;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;

class ThresholdFreightSubscriber extends LogSubscriber<ResponseArray> {
    final MallOrderGoodListviewAdapter adapter;
    final double goodsTotal;

    ThresholdFreightSubscriber(MallOrderGoodListviewAdapter adapter, double goodsTotal) {
        this.adapter = adapter;
        this.goodsTotal = goodsTotal;
    }

    @Override
    public void onNext(ResponseArray responseArray) {
        applyFreight(responseArray);
    }

    public void applyFreight(ResponseArray<ProductFreightResult> responseArray) {
        // Failure or a null result shows errorMsg as a toast and skips the update.
        if (responseArray.success && responseArray.result != null) {
            LogUtils.debug("MallOrderGoodListViewAdapterss", "-----------99999999999999----------->");
            // The whole update, including the redraw below, sits inside this check, so a
            // successful empty list changes nothing.
            if (responseArray.result != null && responseArray.result.size() > 0) {
                for (int i = 0; i < responseArray.result.size(); i++) {
                    ProductFreightResult result = responseArray.result.get(i);
                    // Each pass overwrites totalPrice, so the last entry wins; a missing
                    // freight counts as zero.
                    adapter.totalPrice = result.getFreight() != null ? result.getFreight() : BigDecimal.ZERO;
                }
                if(adapter.totalPrice.doubleValue()<99){
                    double delta=99-goodsTotal;
                    BigDecimal temp=new BigDecimal(delta);
                    delta=temp.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }

            Log.e("orderFreiht",adapter.totalPrice.toString());

            //支付总价 = 商品总金额(单价*数量) + 运费 - 优券
            adapter.grandTotal = (adapter.unitPrice.multiply(new BigDecimal(adapter.currentGoods.product.number+"")));
            adapter.lastHolder.mallConfirmorderTotaprice.setPriceTextBold(true);
            adapter.lastHolder.mallConfirmorderTotaprice.setPriceUnit(true);
            int primaryColor = ContextCompat.getColor(adapter.context,R.color.primary);
            adapter.lastHolder.mallConfirmorderTotaprice.setPriceColor(primaryColor);
            // Since the loop runs at least once and assigns a non-null value, totalPrice is set
            // here; with goods 50, freight 6 and 5 vouchers the view shows 51.
            adapter.lastHolder.mallConfirmorderTotaprice.setPrice(adapter.grandTotal.add(adapter.totalPrice).subtract(new BigDecimal(adapter.usedVouchers)));
            if(adapter.usedVouchers>0){
                adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(adapter.usedVouchers+"");
            }else {
                adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(null);
            }
                // Whole freight values print without decimals, e.g. 6.00 gives ¥6, while 6.8 gives
                // ¥6.8.
                if (adapter.totalPrice.doubleValue() - (int) adapter.totalPrice.doubleValue() < 0.000001) {
                    adapter.lastHolder.mallConfirmorderFreight.setText("¥" + (int) adapter.totalPrice.doubleValue());
                } else {
                    adapter.lastHolder.mallConfirmorderFreight.setText("¥" + adapter.totalPrice.doubleValue());
                }
                // The listener receives goods amount, vouchers and freight separately rather than
                // the shown total.
                adapter.listener.onTotalChanged(adapter.grandTotal, adapter.usedVouchers, adapter.totalPrice);
            }

        } else {
            ToastUtils.showReplacing(adapter.mContext, responseArray.errorMsg);
        }

    }

}
