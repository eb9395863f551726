/*
 * Handles the reply to the quantity update sent before checkout, showing the given dialog while
 * the request runs. On success it narrows the activity's checked sellers through
 * removeCheckedSellers. It then copies each new quantity from the request items onto the matching
 * cart products and starts MallOrderCarConfirmActivity with those sellers as a serializable extra.
 * A failed reply or an error is shown as a toast.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean;
import com.cytadex.util.LogUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

class ToOrderConfirmSubscriber extends ProgressSubscriber {
    final OldShopsCarActivity activity;
    /**
     * The batch items sent in the request; after success, their cartId and productCount drive the
     * quantity copy.
     */
    final List items;

    ToOrderConfirmSubscriber(OldShopsCarActivity activity, Dialog dialog, List items) {
        super(dialog);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onNext(Object result) {
        this.handleResult((ResponseObject) result);
    }

    public void handleResult(ResponseObject result) {
        if (result.success) {
            LogUtils.error("ShopsCarFragment", "resultList.size()--->" + this.activity.checkedSellers.size());
            // checkedSellers is replaced before the quantity loop, so only products still in the
            // narrowed list get updated.
            this.activity.checkedSellers = this.activity.removeCheckedSellers(this.items);
            LogUtils.error("ShopsCarFragment", "resultList.size()--->" + this.activity.checkedSellers.size());
            Iterator iterator = this.items.iterator();

            // Every item is compared against every product of every checked seller; an item whose
            // cartId matches nothing changes nothing, and each product with a matching id gets
            // that item's count.
            while (iterator.hasNext()) {
                ModifyCartGoodNumBatchItem item = (ModifyCartGoodNumBatchItem) iterator.next();
                Iterator iterator1 = this.activity.checkedSellers.iterator();

                while (iterator1.hasNext()) {
                    CartBySellerListBean bean = (CartBySellerListBean) iterator1.next();
                    Iterator iterator2 = bean.getShoppingCartDtoList().iterator();

                    while (iterator2.hasNext()) {
                        ShoppingCartDtoListBean productBean = (ShoppingCartDtoListBean) iterator2.next();
                        // Ids are compared as long values, so two boxed numbers that are different
                        // objects still match when their values are equal.
                        if (productBean.getId().longValue() == item.cartId.longValue()) {
                            productBean.setProductCount(item.productCount);
                        }
                    }
                }
            }

            LogUtils.error("ShopsCarFragment", "resultList.size()--->" + this.activity.checkedSellers.toString());
            Intent intent = new Intent(this.activity, MallOrderCarConfirmActivity.class);
            intent.putExtra("ORDER_TYPE_EXTRA", 0);
            // The cast to Serializable requires the runtime list type to be serializable;
            // otherwise ClassCastException is thrown.
            intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) this.activity.checkedSellers);
            this.activity.startActivity(intent);
            if (this.activity.loadingDialog != null) {
                this.activity.loadingDialog.dismiss();
            }
        } else {
            ToastUtils.showReplacing(this.activity, result.errorMsg);
        }

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showReplacing(this.activity, e.toString());
    }
}
