/*
 * Applies the server's answer to a quantity change on one cart row. On success the fragment's
 * currentNumber is written to the row's bean, the count text and the number view; the input dialog
 * is dismissed and refreshTotal is called. On failure the row is redrawn from the bean's count,
 * which was not updated, so the shown value goes back to it. The number view and the dialog may be
 * null and are checked before use.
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

/**
 * 更新购物车的数字
 * 1.购物车修改数量的订阅
 */
class ModifyCartNumSubscriber extends ProgressSubscriber<ResponseObject> {
    final ShopCartFragment fragment;
    final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean;
    final TextView countView;
    final ShopCarNumberView numberView;
    final ShopCarNumDialog2 dialog;

    ModifyCartNumSubscriber(ShopCartFragment shopCartFragment, Dialog progressDialog, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shoppingCartDtoListBean, TextView tvCount, ShopCarNumberView numberView, ShopCarNumDialog2 dialog) {
        super(progressDialog);
        this.fragment=shopCartFragment;
        this.bean=shoppingCartDtoListBean;
        this.countView=tvCount;
        this.numberView=numberView;
        this.dialog=dialog;
    }

    @Override
    public void onNext(ResponseObject responseObject) {
        handleModifyNumResponse(responseObject);
    }

    public void handleModifyNumResponse(ResponseObject response) {
        if (response.success) {
            LogUtils.debug(ShopCartFragment.TAG2, "修改购物车的数量返回成功0--->" + response.success);
            // currentNumber is read when the reply arrives, not when the request was sent; for
            // example, if it is 3 at that moment, the bean, text and view all show 3.
            bean.setProductCount(fragment.currentNumber);
            fragment.cartAdapter.notifyDataSetChanged();
            countView.setText("" + fragment.currentNumber);
            if (numberView != null) {
                numberView.setNumber(fragment.currentNumber);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            fragment.refreshTotal();
        } else {
            //刷新数量
            if (response.errorMsg != null) {
                ToastUtils.showReplacing(fragment.getActivity(), response.errorMsg);
            }
            // The bean is written only on success, so it still holds the old count; for example,
            // with the bean at 2 and the user entering 5, the text shows 2 again.
            countView.setText("" + bean.getProductCount());
            bean.setProductCount(bean.getProductCount());
            fragment.cartAdapter.notifyDataSetChanged();
            if (numberView != null) {
                numberView.setNumber(bean.getProductCount());
            }
            LogUtils.debug(ShopCartFragment.TAG2, "修改购物车的数量返回失败1--->" + response.success);
            LogUtils.debug(ShopCartFragment.TAG2, "修改购物车的数量返回失败2--->" + response.errorMsg);
            LogUtils.debug(ShopCartFragment.TAG2, "修改购物车的数量返回失败3--->" + response.code);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Only a non-null exception message is shown as a toast.
        if (e.getMessage() != null) {
            ToastUtils.showReplacing(fragment.getActivity(), e.getMessage());
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug(ShopCartFragment.TAG2, "修改购物车的数量返回结果完成");
    }
}
