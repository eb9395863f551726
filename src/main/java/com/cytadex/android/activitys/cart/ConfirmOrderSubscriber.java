/*
 * Runs after cart quantities are submitted on the way to checkout. On success it rebuilds the
 * fragment's sellerGroups from the item list it was given. It also closes the purchase-limit
 * dialog if one exists and opens MallOrderCarConfirmActivity with those groups. On failure or
 * error it shows a toast.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 修改数量成功后按商家分组并跳转订单确认
 */
class ConfirmOrderSubscriber extends ProgressSubscriber<ResponseObject> {

    final ShopCartFragment fragment;
    /**
     * Cart items captured at construction; they are grouped by seller only after the server
     * reports success.
     */
    final List items;

    ConfirmOrderSubscriber(ShopCartFragment shopCartFragment, Dialog progressDialog, List list) {
        super(progressDialog);
        this.fragment=shopCartFragment;
        this.items=list;
    }

    @Override
    public void onNext(ResponseObject responseObject) {
        handleOrderList(responseObject);
    }

    public void handleOrderList(ResponseObject response) {
        if (response.success) {
            // This first log reads sellerGroups before the rebuild, so it shows the previous size.
            LogUtils.error("ShopsCarFragment", "resultList.size()--->" + fragment.sellerGroups.size());
            fragment.sellerGroups = fragment.buildSellerGroups(items);
            LogUtils.error("ShopsCarFragment", "resultList.size()--->" + fragment.sellerGroups.size());
            LogUtils.error("ShopsCarFragment", "resultList.size()--->" + fragment.sellerGroups.toString());
            if (fragment.loadingDialog != null) {
                fragment.loadingDialog.dismiss();
            }
            Intent intent = new Intent(fragment.getContext(), MallOrderCarConfirmActivity.class);
            intent.putExtra("ORDER_TYPE_EXTRA", 0);
            // The cast requires the list returned by buildSellerGroups to be Serializable at
            // runtime.
            intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) fragment.sellerGroups);
            fragment.startActivity(intent);
        } else {
            ToastUtils.showReplacing(fragment.getActivity(), response.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // super.onError is not called here, unlike in the other subscribers in this package, so
        // the only effect is a toast with the exception text.
        ToastUtils.showReplacing(fragment.getActivity(), e.toString());
    }
}
