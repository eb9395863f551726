/*
 * Handles the response of changing a cart item's quantity from the quantity dialog, where the new
 * value is read from its number view. Success copies that number to the activity's currentCount,
 * the item and its label, then closes the dialog and recomputes the totals. Failure or a stream
 * error resets the number view to the item's stored count, so the dialog again shows the count the
 * item still holds.
 */
package com.cytadex.android.activitys.cart;

import android.widget.TextView;

import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.LogUtils;

class UpdateCountSubscriber extends LogSubscriber {
    final OldShopsCarActivity activity;
    final ShopCarNumberView numberView;
    final CartBySellerListBean.ShoppingCartDtoListBean cartItem;
    final TextView countView;
    final ShopCarNumDialog2 callback;

    UpdateCountSubscriber(OldShopsCarActivity activity, ShopCarNumberView numberView, CartBySellerListBean.ShoppingCartDtoListBean cartItem, TextView countView, ShopCarNumDialog2 callback) {
        this.activity = activity;
        this.numberView = numberView;
        this.cartItem = cartItem;
        this.countView = countView;
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        this.handleUpdateCountResult((ResponseObject)o);
    }

    public void handleUpdateCountResult(ResponseObject object) {
        if(object.success) {
            this.activity.tv_total_price.setPrice(this.activity.totalPrice.setScale(2));
            LogUtils.debug("lj", "修改购物车的数量返回成功0--->" + object.success);
            // The new count is read from the number view when the response arrives, and it is kept
            // in the activity's currentCount.
            this.activity.currentCount = this.numberView.getNumber();
            LogUtils.debug("han", "currentCount2222 ==" + this.numberView.getNumber());
            this.cartItem.setProductCount(this.activity.currentCount);
            this.countView.setText("" + this.activity.currentCount);
            // The dialog is closed only on success, so a failed update leaves it open for another
            // try.
            this.callback.dismiss();
            this.activity.expandAdapter.notifyDataSetChanged();
            this.activity.updateTotal();
        } else {
            if(object.errorMsg != null) {
                ToastUtils.showReplacing(this.activity, object.errorMsg);
            }

            LogUtils.debug("lj", "修改购物车的数量返回失败1--->" + object.success);
            LogUtils.debug("lj", "修改购物车的数量返回失败2--->" + object.errorMsg);
            LogUtils.debug("lj", "修改购物车的数量返回失败3--->" + object.code);
            // The item's count is not changed on failure, so this puts the view back to the last
            // accepted count.
            this.numberView.setNumber(this.cartItem.getProductCount());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if(e.getMessage() != null) {
            ToastUtils.showReplacing(this.activity, e.getMessage());
        }

        // A stream error restores the number view the same way, whether or not a message was
        // toasted.
        this.numberView.setNumber(this.cartItem.getProductCount());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug("lj", "修改购物车的数量返回结果完成");
    }
}
