/*
 * Runs after a batch update of cart quantities and opens the order confirmation screen. On
 * success, the list given at construction is merged into the activity's seller groups by
 * syncModifiedGroups and the result is stored back on the activity. The activity's progressDialog
 * is then dismissed if set, and the updated groups go to MallOrderCarConfirmActivity as a
 * Serializable extra with order type 0. A server error or an exception only shows a replacing
 * toast.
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

class BatchCheckoutSubscriber extends ProgressSubscriber {
    final NewShopCartActivity activity;
    /**
     * Items sent in the batch request; they are applied to the cart groups only after the server
     * reports success.
     */
    final List list;

    BatchCheckoutSubscriber(
            NewShopCartActivity activity,
            Dialog dialog,
            List list) {
        super(dialog);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onNext(Object response) {
        handleBatchCheckout((ResponseObject) response);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showReplacing(activity, e.toString());
    }

    public void handleBatchCheckout(ResponseObject response) {
        NewShopCartActivity activity = this.activity;
        if (response.success) {
            activity.cartSellerGroups = activity.syncModifiedGroups(list);
            LogUtils.error("ShopsCarFragment",
                    "resultList.size()--->" + activity.cartSellerGroups.size());
            LogUtils.error("ShopsCarFragment", "resultList.size()--->" + activity.cartSellerGroups.toString());
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            Intent intent = new Intent(activity, MallOrderCarConfirmActivity.class);
            intent.putExtra("ORDER_TYPE_EXTRA", 0);
            intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) activity.cartSellerGroups);
            activity.startActivity(intent);
        } else {
            ToastUtils.showReplacing(activity, response.errorMsg);
        }
    }
}
