/*
 * Applies the server's answer to a cart quantity change. The requested count is held in the
 * activity's currentNumber, which QuantityClickListener sets before the request. On success that
 * count is written into the cart line, its label, the optional number view and the total, and the
 * optional quantity dialog is closed. On failure the label and the number view are set back to the
 * line's unchanged count, and the server error is shown when present. numberView and the quantity
 * dialog are null when the count was changed inline rather than through the dialog.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.widget.TextView;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;

class ModifyQuantitySubscriber extends ProgressSubscriber {
    final NewShopCartActivity activity;
    final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean;
    final TextView textView;
    final ShopCarNumberView numberView;
    /**
     * This field holds the quantity dialog; the Dialog passed to the constructor goes to
     * ProgressSubscriber instead.
     */
    final ShopCarNumDialog2 dialog;

    ModifyQuantitySubscriber(
            NewShopCartActivity activity,
            Dialog dialog,
            ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean,
            TextView textView,
            ShopCarNumberView numberView,
            ShopCarNumDialog2 dialog2) {
        super(dialog);
        this.activity = activity;
        this.bean = bean;
        this.textView = textView;
        this.numberView = numberView;
        this.dialog = dialog2;
    }

    @Override
    public void onNext(Object response) {
        handleQuantityUpdate((ResponseObject) response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // An exception without a message shows no toast; only the base class handling runs.
        if (e.getMessage() != null) {
            ToastUtils.showReplacing(this.activity, e.getMessage());
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug(NewShopCartActivity.TAG, "修改购物车的数量返回结果完成");
    }

    public void handleQuantityUpdate(ResponseObject response) {
        NewShopCartActivity activity = this.activity;
        if (response.success) {
            LogUtils.debug(NewShopCartActivity.TAG, "修改购物车的数量返回成功0--->" + response.success);
            // The bean is updated before notifyDataSetChanged so that the redrawn rows show the
            // new count.
            bean.setProductCount(activity.currentNumber);
            activity.cartAdapter.notifyDataSetChanged();
            textView.setText("" + activity.currentNumber);
            if (numberView != null) {
                numberView.setNumber(activity.currentNumber);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.updateTotal();
        } else {
            if (response.errorMsg != null) {
                ToastUtils.showReplacing(activity, response.errorMsg);
            }
            // restore the displayed count to the bean's unchanged value
            textView.setText(bean.getProductCount() + "");
            bean.setProductCount(bean.getProductCount());
            activity.cartAdapter.notifyDataSetChanged();

            if (numberView != null) {
                numberView.setNumber(bean.getProductCount());
            }
            LogUtils.debug(NewShopCartActivity.TAG, "修改购物车的数量返回失败1--->" + response.success);
            LogUtils.debug(NewShopCartActivity.TAG, "修改购物车的数量返回失败2--->" + response.errorMsg);
            LogUtils.debug(NewShopCartActivity.TAG, "修改购物车的数量返回失败3--->" + response.code);
        }
    }
}
