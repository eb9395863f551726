/*
 * Handles the delete-cart response. On success it takes the cart screen out of edit mode: it
 * clears the checked set, restores the total-price bar and bottom views, hides the edit bar,
 * zeroes the displayed total and selectedTotal, resets the edit button label, and reloads the
 * cart. A failure changes nothing on screen and only logs the success flag, the error message and
 * the code.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;

class DeleteCartSubscriber3 extends LogSubscriber {
    final NewShopCartActivity activity;
    
    DeleteCartSubscriber3(NewShopCartActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onNext(Object response) {
        handleDeleteResponse((ResponseObject) response);
    }
    
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.error(NewShopCartActivity.TAG, "删除结果error-->" + e.toString());
    }
    
    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.error(NewShopCartActivity.TAG, "删除结果完成-->");
    }
    
    public void handleDeleteResponse(ResponseObject response) {
        if (response.success) {
            activity.checkedItems.clear();
            activity.linearTotalPrice.setVisibility(View.VISIBLE);
            if (activity.noContain != null) {
                activity.noContain.setVisibility(View.VISIBLE);
            }
            // The adapter receives the field's new value, so the list and the activity agree that
            // edit mode is off.
            activity.editMode = false;
            activity.cartAdapter.setEditMode(activity.editMode);
            activity.linearBottomTxt.setVisibility(View.VISIBLE);
            activity.relativeEditAccount.setVisibility(View.GONE);
            // new BigDecimal(0.0) has scale 0, so setScale(2) needs no rounding and yields 0.00
            // for display.
            activity.pvTotalPrice.setPrice(new BigDecimal(0.0).setScale(2));
            activity.selectedTotal = 0;
            activity.txtEdit.setText("编辑");
            activity.loadCart();
            LogUtils.error(NewShopCartActivity.TAG, "删除结果0-->" + response.success);
        } else {
            LogUtils.error(NewShopCartActivity.TAG, "删除结果1-->" + response.success);
            LogUtils.debug(NewShopCartActivity.TAG, "删除结果2-->" + response.errorMsg);
            LogUtils.debug(NewShopCartActivity.TAG, "删除结果3-->" + response.code);
        }
    }
}
