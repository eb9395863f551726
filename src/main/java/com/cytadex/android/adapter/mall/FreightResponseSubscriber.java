/*
 * Applies a freight lookup to the order confirmation row. It takes the freight from the returned
 * results and recomputes the goods total, then fills the total-price and freight views of the
 * adapter's last holder and reports to the adapter's listener. It reads and writes fields of
 * MallOrderGoodListviewAdapter, so unitPrice, currentGoods, lastHolder and listener must already
 * be set. Results without a freight are skipped rather than counted as zero.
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

class FreightResponseSubscriber extends LogSubscriber {
    final MallOrderGoodListviewAdapter adapter;
    final double subtotal;

    FreightResponseSubscriber(MallOrderGoodListviewAdapter adapter, double subtotal) {
        super();
        this.adapter = adapter;
        this.subtotal = subtotal;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes each emitted item is a ResponseArray of ProductFreightResult; any other
        // type throws ClassCastException.
        applyFreight((ResponseArray<ProductFreightResult>) o);
    }

    public void applyFreight(ResponseArray<ProductFreightResult> response) {
        // Only a successful response with a non-null result updates anything. A non-empty list is
        // needed as well; an empty one returns without changes.
        if (response.success && response.result != null) {
            if ( null != response.result && response.result.size() > 0 ) {
                LogUtils.debug("MallOrderGoodListViewAdapterss","--------集合大小---------->"+response.result.size());
                for ( int i = 0; i < response.result.size(); i++ ) {
                    ProductFreightResult productFreightResult = response.result.get(i);
                    // Null freights are skipped, so the last non-null freight in the list wins. If
                    // every freight is null, totalPrice keeps whatever value the adapter already
                    // held.
                    if(productFreightResult.getFreight() != null){
                        adapter.totalPrice = productFreightResult.getFreight();//运费
                        LogUtils.debug("MallOrderGoodListViewAdapterss","--------运费值---------->"+adapter.totalPrice);
                        if(adapter.totalPrice != null && adapter.totalPrice.intValue() < 99){
                            LogUtils.debug("MallOrderGoodListViewAdapterss","--------运费值看你有没有进入1111---------->"+adapter.totalPrice);
                            double d = 99-subtotal;
                            BigDecimal bd = new BigDecimal(d);
                            double mantissa=bd.setScale(2,  BigDecimal.ROUND_HALF_UP).doubleValue();
                            LogUtils.debug("MallOrderGoodListViewAdapterss","--------运费值看你有没有进入2222---------->"+adapter.totalPrice);
                        }
                    }
                }

                // The next statement sets grandTotal to unitPrice times quantity, the quantity
                // passed through a string so the product is exact: 20.00 × 2 gives 40.00.
                Log.e("orderFreiht",adapter.totalPrice.toString());
                //总金额
                adapter.grandTotal = adapter.unitPrice.multiply(new BigDecimal(adapter.currentGoods.product.number + ""));

                adapter.lastHolder.mallConfirmorderTotaprice.setPriceTextBold(true);
                adapter.lastHolder.mallConfirmorderTotaprice.setPriceUnit(true);
                adapter.lastHolder.mallConfirmorderTotaprice.setPriceColor(ContextCompat.getColor(adapter.context, R.color.primary));
                // Payable amount = goods total + freight − used vouchers; for example 40.00 + 6 −
                // 10 = 36.00.
                adapter.lastHolder.mallConfirmorderTotaprice.setPrice(adapter.grandTotal.add(adapter.totalPrice).subtract(new BigDecimal(adapter.usedVouchers)));
                // The voucher label is shown only for a positive amount and is cleared with null
                // otherwise.
                if ( adapter.usedVouchers > 0 ) {
                    adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(adapter.usedVouchers + "");
                } else {
                    adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(null);
                }
                // whole freight amounts are shown without decimals
                if ( adapter.totalPrice.doubleValue() - (int) adapter.totalPrice.doubleValue() < 1E-6 ) {
                    // The integer cast drops the fraction only when it is below 1E-6, so 6.00
                    // shows ¥6 and 6.5 shows ¥6.5.
                    adapter.lastHolder.mallConfirmorderFreight.setText("¥" + (int) adapter.totalPrice.doubleValue());
                } else {
                    adapter.lastHolder.mallConfirmorderFreight.setText("¥" + adapter.totalPrice.doubleValue());
                }

                // Goods total, vouchers and freight are reported separately so the listener can
                // combine them itself.
                adapter.listener.onTotalChanged(adapter.grandTotal, adapter.usedVouchers,adapter.totalPrice);
            }

        } else {
            // Both a failed response and a null result land here: the error is logged, then
            // errorMsg is shown as a toast.
            LogUtils.debug("MallOrderGoodListViewAdapterss","----返回结果无效----");
            ToastUtils.showReplacing(adapter.mContext, response.errorMsg);
        }
    }


}
