/*
 * Applies a freight response for one shop to the order adapter. onNext forwards to applyFreight,
 * which picks the freight of entries whose shop id matches the current goods' shop, stores it in
 * totalPrice, recomputes grandTotal and redraws the total and freight views on lastHolder before
 * notifying the listener. All state is on the adapter, so currentGoods, unitPrice, usedVouchers,
 * lastHolder and listener must be set first.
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

class ShopFreightSubscriber extends LogSubscriber<ResponseArray> {
    final MallOrderGoodListviewAdapter adapter;

    ShopFreightSubscriber(MallOrderGoodListviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNext(ResponseArray responseArray) {
        applyFreight(responseArray);
    }

    public void applyFreight(ResponseArray<ProductFreightResult> responseArray) {
        // A failed response shows errorMsg but does not return; the update below still runs with
        // whatever result came back.
        if (!responseArray.success) {
            ToastUtils.showReplacing(adapter.mContext, responseArray.errorMsg);
        }
        if (responseArray.result != null) {

            for (ProductFreightResult result : responseArray.result) {
                // Only entries for the current shop count, and among them the last non-null
                // freight wins; with no match or a null result, totalPrice keeps its earlier
                // value.
                if (result.getShopId() == adapter.currentGoods.shop.shopId) {
                    if (result.getFreight() != null) {
                        adapter.totalPrice = result.getFreight();
                    }
                }
            }
        }

        Log.e("orderFreiht",adapter.totalPrice.toString());

        //支付总价 = 商品总金额(单价*数量) + 运费 - 优券
        adapter.grandTotal = (adapter.unitPrice.multiply(new BigDecimal(adapter.currentGoods.product.number + "")));
        adapter.lastHolder.mallConfirmorderTotaprice.setPriceTextBold(true);
        adapter.lastHolder.mallConfirmorderTotaprice.setPriceUnit(true);
        int primaryColor = ContextCompat.getColor(adapter.context,R.color.primary);
        adapter.lastHolder.mallConfirmorderTotaprice.setPriceColor(primaryColor);
        // With 45 in goods, freight 5 and 20 vouchers the shown total is 45 + 5 - 20 = 30.
        adapter.lastHolder.mallConfirmorderTotaprice.setPrice(adapter.grandTotal.add(adapter.totalPrice).subtract(new BigDecimal(adapter.usedVouchers)));
        if (adapter.usedVouchers > 0) {
            adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(adapter.usedVouchers + "");
        } else {
            adapter.lastHolder.mallConfirmorderTotaprice.setPriceUDui(null);
        }
        // A whole freight prints without decimals, e.g. 5.00 gives ¥5, while 5.25 gives ¥5.25.
        if (adapter.totalPrice.doubleValue() - (int) adapter.totalPrice.doubleValue() < 0.000001) {
            adapter.lastHolder.mallConfirmorderFreight.setText("¥" + (int) adapter.totalPrice.doubleValue());
        } else {
            adapter.lastHolder.mallConfirmorderFreight.setText("¥" + adapter.totalPrice.doubleValue());
        }
        adapter.listener.onTotalChanged(adapter.grandTotal, adapter.usedVouchers, adapter.totalPrice);
    }
}
