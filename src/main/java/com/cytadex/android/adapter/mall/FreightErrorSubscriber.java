/*
 * Handles a freight response for the order confirmation row. It takes the freight from the
 * returned results and recomputes the goods total from unit price and quantity. It then writes the
 * payable amount, voucher deduction and freight into the adapter's last view holder and notifies
 * the adapter's listener. State lives in fields of MallOrderGoodListviewAdapter, so unitPrice,
 * currentGoods, lastHolder and listener must be set before a response arrives.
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

class FreightErrorSubscriber extends LogSubscriber {

    final MallOrderGoodListviewAdapter adapter;
    final double subtotal;

    FreightErrorSubscriber(MallOrderGoodListviewAdapter adapter, double subtotal) {
        super();
        this.adapter = adapter;
        this.subtotal = subtotal;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes each emitted item is a ResponseArray of ProductFreightResult; any other
        // type throws ClassCastException here.
        applyFreight((ResponseArray<ProductFreightResult>) o);
    }

    public void applyFreight(ResponseArray<ProductFreightResult> response) {
        // A failed response, or a successful one with a null result, shows errorMsg as a toast. A
        // successful but empty list leaves the views and adapter fields untouched.
        if (response.success && response.result != null) {
            LogUtils.debug("MallOrderGoodListViewAdapterss","-----------99999999999999----------->");
            if ( null != response.result && response.result.size() > 0 ) {
                for ( int i = 0; i < response.result.size(); i++ ) {
                    ProductFreightResult productFreightResult = response.result.get(i);
                    // Every result overwrites totalPrice, a missing freight counting as zero, so the
                    // last result in the list decides the freight.
                    adapter.totalPrice = productFreightResult.getFreight() != null ? productFreightResult.getFreight() : BigDecimal.ZERO;//运费
                    if(adapter.totalPrice.doubleValue() < 99){
                        double d = 99-subtotal;
                        BigDecimal bd = new BigDecimal(d);
                        double mantissa=bd.setScale(2,  BigDecimal.ROUND_HALF_UP).doubleValue();
                    }

                }

                // After the loop totalPrice holds the freight. The next statement sets grandTotal
                // to unitPrice times quantity, passing the quantity as a string so the BigDecimal
                // product is exact: 12.50 × 3 gives 37.50.
                Log.e("orderFreiht",adapter.totalPrice.toString());
                //总金额
                adapter.grandTotal = adapter.unitPrice.multiply(new BigDecimal(adapter.currentGoods.product.number + ""));

                adapter.lastHolder.mallConfirmorderTotaprice.setPriceTextBold(true);
                adapter.lastHolder.mallConfirmorderTotaprice.setPriceUnit(true);
                adapter.lastHolder.mallConfirmorderTotaprice.setPriceColor(ContextCompat.getColor(adapter.context, R.color.primary));
                // Payable amount is goods total plus freight minus used vouchers: 37.50 + 8 − 5 =
                // 40.50.
                adapter.lastHolder.mallConfirmorderTotaprice.setPrice(adapter.grandTotal.add(adapter.totalPrice).subtract(new BigDecimal(adapter.usedVouchers)));
                // A positive voucher amount is shown beside the price; zero or less clears that
                // label by passing null.
                if ( adapter.usedVouchers > 0 ) {
                    adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(adapter.usedVouchers + "");
                } else {
                    adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(null);
                }
                // whole freight amounts are shown without decimals
                if ( adapter.totalPrice.doubleValue() - (int) adapter.totalPrice.doubleValue() < 1E-6 ) {
                    // The fractional part is tested against 1E-6: freight 8.00 gives 8.0 − 8 = 0
                    // and shows ¥8, while 8.5 shows ¥8.5.
                    adapter.lastHolder.mallConfirmorderFreight.setText("¥" + (int) adapter.totalPrice.doubleValue());
                } else {
                    adapter.lastHolder.mallConfirmorderFreight.setText("¥" + adapter.totalPrice.doubleValue());
                }

                // The listener receives goods total, vouchers and freight separately, not the
                // combined payable amount.
                adapter.listener.onTotalChanged(adapter.grandTotal, adapter.usedVouchers,adapter.totalPrice);
            }
        } else {
            ToastUtils.showReplacing(adapter.mContext, response.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base LogSubscriber handling runs first, then the message goes to the debug log; the
        // views keep their previous values.
        super.onError(e);
        LogUtils.debug("MallOrderGoodListViewAdapterss","-----------我看你错误是出现在哪里？----------->"+e.getMessage());
    }
}
