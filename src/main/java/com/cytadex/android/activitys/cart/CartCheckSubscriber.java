/*
 * Receives the server's purchase-limit check for the products chosen at checkout. When the check
 * succeeds and reports any single or multi-item limits, it opens a CheckBuyLimitDialog stored on
 * the fragment, whose callback feeds adjusted quantities back through CartLimitCallback. With no
 * limits, or no result at all, it goes straight to MallOrderCarConfirmActivity with the product
 * list. A failed reply or a stream error shows a replacing toast.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;

import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.ShoppingCartCheckDto;
import com.cytadex.util.LogUtils;

import java.io.Serializable;
import java.util.List;

class CartCheckSubscriber extends LogSubscriber {
    final ShopsCarFragment fragment;
    /**
     * Seller groups passed on unchanged as the order confirmation extra; the list object itself is
     * cast to Serializable, so it must be a serializable implementation such as ArrayList.
     */
    final List products;

    CartCheckSubscriber(ShopsCarFragment fragment, List products) {
        this.fragment = fragment;
        this.products = products;
    }

    @Override
    public void onNext(Object t) {
        handleCheckResult((ResponseObject<ShoppingCartCheckDto>) t);
    }

    public void handleCheckResult(ResponseObject<ShoppingCartCheckDto> response) {
        LogUtils.debug("ShopCarFragment", "response-->" + response.toString());
        if (response.success) {
            if (response.result != null) {
                //请求购物车限制
                if ((response.result.multiLimitList != null && !response.result.multiLimitList.isEmpty()) ||
                        response.result.singleLimitList != null && !response.result.singleLimitList.isEmpty()) {
                    LogUtils.debug("ShopCarFragment", "response-->" + response.toString());
                    // Kept on the fragment so CartModifySubscriber can dismiss it once the
                    // adjusted quantities have been saved.
                    fragment.loadingDialog = new CheckBuyLimitDialog(fragment.getActivity(), response.result);
                    fragment.loadingDialog.setCallback(new CartLimitCallback(this));
                    fragment.loadingDialog.show();
                } else if ((response.result.multiLimitList == null || response.result.multiLimitList.isEmpty()) &&
                        (response.result.singleLimitList == null || response.result.singleLimitList.isEmpty())) {
                    Intent intent = new Intent(fragment.getContext(), MallOrderCarConfirmActivity.class);
                    intent.putExtra("ORDER_TYPE_EXTRA", 0);
                    intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) products);
                    fragment.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(fragment.getContext(), MallOrderCarConfirmActivity.class);
                intent.putExtra("ORDER_TYPE_EXTRA", 0);
                intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) products);
                fragment.startActivity(intent);

            }
        } else {
            ToastUtils.showReplacing(fragment.getActivity(),response.errorMsg);
        }

    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString text after the base handler has run.
        super.onError(e);
        ToastUtils.showReplacing(fragment.getActivity(), e.toString());
    }
}
