/*
 * Handles the purchase-limit check made before going to order confirmation. A successful result
 * with a non-empty multiLimitList or singleLimitList opens CheckBuyLimitDialog, whose confirm
 * callback sends revised quantities back through the fragment. A successful result with both lists
 * null or empty, or with no result at all, opens MallOrderCarConfirmActivity with the fragment's
 * items grouped by seller. A failed response shows the server's error message.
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

/**
 * 提交购物车进行订单确认前验证限购
 */
class CheckBuyLimitSubscriber extends LogSubscriber<ResponseObject<ShoppingCartCheckDto>> {

    /**
     * Read by CartLimitDialogListener to reach the fragment.
     */
    final ShopCartFragment fragment;

    CheckBuyLimitSubscriber(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onNext(ResponseObject<ShoppingCartCheckDto> shoppingCartCheckDtoResponseObject) {
        checkBuyLimit2(shoppingCartCheckDtoResponseObject);
    }

    public void checkBuyLimit2(ResponseObject<ShoppingCartCheckDto> response) {
        LogUtils.debug("ShopCarFragment", "response-->" + response.toString());
        //success
        if (response.success) {
            if (response.result != null) {
                //限购信息列表
                if ((response.result.multiLimitList != null && !response.result.multiLimitList.isEmpty()) ||
                        (response.result.singleLimitList != null && !response.result.singleLimitList.isEmpty())) {
                    LogUtils.debug("ShopCarFragment", "response-->" + response.toString());
                    // Stored as the fragment's loadingDialog so ConfirmOrderSubscriber can dismiss
                    // it once the new quantities are saved.
                    fragment.loadingDialog = new CheckBuyLimitDialog(fragment.getActivity(), response.result);
                    fragment.loadingDialog.setCallback(new CartLimitDialogListener(this));
                    fragment.loadingDialog.show();
                } else if ((response.result.multiLimitList == null || response.result.multiLimitList.isEmpty()) &&
                        (response.result.singleLimitList == null || response.result.singleLimitList.isEmpty())) {
                    //列表没数据，直接跳转
                    Intent intent = new Intent(fragment.getContext(), MallOrderCarConfirmActivity.class);
                    // Order type 0 and the seller-grouped list are the same two extras set
                    // wherever this package opens the confirmation screen; the cast requires
                    // groupBySeller's result to be Serializable at runtime.
                    intent.putExtra("ORDER_TYPE_EXTRA", 0);
                    intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) fragment.groupBySeller());
                    fragment.startActivity(intent);
                }
            } else {
                //result为空，直接跳转
                Intent intent = new Intent(fragment.getContext(), MallOrderCarConfirmActivity.class);
                intent.putExtra("ORDER_TYPE_EXTRA", 0);
                intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) fragment.groupBySeller());
                fragment.startActivity(intent);
            }

        } else {
            ToastUtils.showReplacing(fragment.getActivity(), response.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // After the base handling the error is only logged; no message is shown to the user.
        super.onError(e);
        LogUtils.error(ShopCartFragment.TAG2, "checkBuyLimit()-onError()--->" + e.toString());
    }
}
