/*
 * Handles the reply to a quantity change made with a fixed count, with a progress dialog shown
 * through the base class. On success the count is written into the cart item and its text view,
 * the list is redrawn, and the fragment recomputes the total. On a failed reply or an error, the
 * server or exception message is shown as a replacing toast when it is not null.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.widget.TextView;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;

class ModifyCountDialogSubscriber extends ProgressSubscriber {
    ModifyCountDialogSubscriber(ShopsCarFragment fragment, Dialog dialog, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean,
                                int count, TextView countView) {
        super(dialog);
        this.fragment = fragment;
        this.bean = bean;
        this.count = count;
        this.countView = countView;
    }

    @Override
    public void onNext(Object object) {
        handleModifyCountResult((ResponseObject) object);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e.getMessage() != null) {
            ToastUtils.showReplacing(fragment.getActivity(), e.getMessage());
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.error("lj", "修改购物车的数量返回结果完成");
    }

    public void handleModifyCountResult(ResponseObject object) {
        if (object.success) {
            // The label first gets totalAmount as it stands, at two decimals; updateTotalPrice
            // runs only after the item count has changed.
            fragment.tv_total_price.setPrice(fragment.totalAmount.setScale(2));
            LogUtils.error("lj", "修改购物车的数量返回成功0--->" + object.success);
            // The count given at construction is applied only after the server accepts it, so the
            // shown count stays unchanged on failure.
            bean.setProductCount(count);
            countView.setText("" + count);
            fragment.expandableAdapter.notifyDataSetChanged();
            fragment.updateTotalPrice();
        } else {
            if (object.errorMsg != null) {
                ToastUtils.showReplacing(fragment.getActivity(), object.errorMsg);
            }
            LogUtils.error("lj", "修改购物车的数量返回失败1--->" + object.success);
            LogUtils.debug("lj", "修改购物车的数量返回失败2--->" + object.errorMsg);
            LogUtils.debug("lj", "修改购物车的数量返回失败3--->" + object.code);
        }
    }

    final int count;
    final TextView countView;
    final ShopsCarFragment fragment;
    final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean;
}
