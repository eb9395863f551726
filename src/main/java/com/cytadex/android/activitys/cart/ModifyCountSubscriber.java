/*
 * Handles the reply to a quantity change entered in the number dialog. On success the count is
 * read back from the number view, stored in the fragment's currentNumber and the cart item, and
 * shown in the row text view. The dialog is then closed before the list is redrawn and the total
 * recomputed. On a failed reply the error is toasted and the number view is reset to the item's
 * stored count, so the dialog shows the value that was not replaced.
 */
package com.cytadex.android.activitys.cart;

import android.widget.TextView;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;

class ModifyCountSubscriber extends LogSubscriber {
    ModifyCountSubscriber(ShopsCarFragment fragment, ShopCarNumberView numberView,
                          ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean, TextView countView,
                          ShopCarNumDialog2 callback) {
        this.fragment = fragment;
        this.numberView = numberView;
        this.bean = bean;
        this.countView = countView;
        this.callback = callback;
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
        LogUtils.debug("lj", "修改购物车的数量返回结果完成");

    }

    public void handleModifyCountResult(ResponseObject object) {
        if (object.success) {
            fragment.tv_total_price.setPrice(fragment.totalAmount.setScale(2));
            LogUtils.debug("lj", "修改购物车的数量返回成功0--->" + object.success);
            // The count comes from the number view when the reply arrives, not when the request
            // was made, so the value the view holds at that moment is what gets stored.
            fragment.currentNumber = numberView.getNumber();
            LogUtils.debug("han", "currentCount2222 ==" + numberView.getNumber());
            bean.setProductCount(fragment.currentNumber);
            countView.setText("" + fragment.currentNumber);
            callback.dismiss();
            fragment.expandableAdapter.notifyDataSetChanged();
            fragment.updateTotalPrice();
        } else {
            if (object.errorMsg != null) {
                ToastUtils.showReplacing(fragment.getActivity(), object.errorMsg);
            }
            LogUtils.debug("lj", "修改购物车的数量返回失败1--->" + object.success);
            LogUtils.debug("lj", "修改购物车的数量返回失败2--->" + object.errorMsg);
            LogUtils.debug("lj", "修改购物车的数量返回失败3--->" + object.code);
            // The reset uses bean.getProductCount because the item was not updated on this path;
            // onError does not reset the view.
            numberView.setNumber(bean.getProductCount());
        }
    }

    final ShopCarNumDialog2 callback;
    final TextView countView;
    final ShopsCarFragment fragment;
    final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean;
    final ShopCarNumberView numberView;
}
