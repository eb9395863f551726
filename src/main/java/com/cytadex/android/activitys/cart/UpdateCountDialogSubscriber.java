/*
 * Handles the response of changing a cart item's quantity to a known count, with the dialog handed
 * to the progress superclass. The item, the new count and the view that shows the count are fixed
 * at construction. The item and view change only after the server accepts the update. On failure,
 * or on an error that has a message, the text is toasted.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.widget.TextView;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.LogUtils;

class UpdateCountDialogSubscriber extends ProgressSubscriber {
    final OldShopsCarActivity activity;
    final CartBySellerListBean.ShoppingCartDtoListBean cartItem;
    final int count;
    final TextView countView;

    UpdateCountDialogSubscriber(OldShopsCarActivity activity, Dialog dialog, CartBySellerListBean.ShoppingCartDtoListBean cartItem, int count, TextView countView) {
        super(dialog);
        this.activity = activity;
        this.cartItem = cartItem;
        this.count = count;
        this.countView = countView;
    }

    @Override
    public void onNext(Object o) {
        this.handleUpdateCountDialogResult((ResponseObject)o);
    }

    public void handleUpdateCountDialogResult(ResponseObject object) {
        if(object.success) {
            // The shown total is first set from the current totalPrice at two decimals;
            // updateTotal runs below, after the item count has changed.
            this.activity.tv_total_price.setPrice(this.activity.totalPrice.setScale(2));
            LogUtils.error("lj", "修改购物车的数量返回成功0--->" + object.success);
            // The item, the label and the adapter are updated in this order, so the redraw and
            // updateTotal see the new count.
            this.cartItem.setProductCount(this.count);
            this.countView.setText("" + this.count);
            this.activity.expandAdapter.notifyDataSetChanged();
            this.activity.updateTotal();
        } else {
            // A null error text shows no toast, but the outcome is still logged.
            if(object.errorMsg != null) {
                ToastUtils.showReplacing(this.activity, object.errorMsg);
            }

            LogUtils.error("lj", "修改购物车的数量返回失败1--->" + object.success);
            LogUtils.debug("lj", "修改购物车的数量返回失败2--->" + object.errorMsg);
            LogUtils.debug("lj", "修改购物车的数量返回失败3--->" + object.code);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if(e.getMessage() != null) {
            ToastUtils.showReplacing(this.activity, e.getMessage());
        }

    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.error("lj", "修改购物车的数量返回结果完成");
    }
}
