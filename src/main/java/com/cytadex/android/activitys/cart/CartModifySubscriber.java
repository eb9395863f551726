/*
 * Handles the reply to a batch quantity change made from the buy-limit dialog, with a progress
 * dialog passed to ProgressSubscriber. On success it rebuilds the fragment's sellerList through
 * removeInvalidItems, writes each item's new productCount onto the cart entry with the matching
 * id, dismisses the limit dialog and opens MallOrderCarConfirmActivity with the updated
 * sellerList. A failed reply or an error shows a replacing toast.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;

import java.io.Serializable;
import java.util.List;

class CartModifySubscriber extends ProgressSubscriber {
    final ShopsCarFragment fragment;
    /**
     * ModifyCartGoodNumBatchItem entries, each giving a cartId and the productCount to apply.
     */
    final List items;

    CartModifySubscriber(ShopsCarFragment fragment, Dialog dialog, List items) {
        super(dialog);
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onNext(Object t) {
        handleModifyResult((ResponseObject) t);
    }

    public void handleModifyResult(ResponseObject response) {
        if (response.success) {
            LogUtils.error("ShopsCarFragment", "resultList.size()--->" + fragment.sellerList.size());
            fragment.sellerList = fragment.removeInvalidItems(items);
            LogUtils.error("ShopsCarFragment", "resultList.size()--->" + fragment.sellerList.size());

            // Nested scan matches by cartId, so n items against m cart entries cost n×m
            // comparisons and an id matching no entry changes nothing. Example: an item with
            // cartId 42 and count 3 sets productCount 3 on the entry whose id is 42.
            for (int i = 0; i < items.size(); i++) {
                ModifyCartGoodNumBatchItem item = (ModifyCartGoodNumBatchItem) items.get(i);
                List<ShopCarBean.CarBean.CartBySellerListBean> list = fragment.sellerList;
                for (ShopCarBean.CarBean.CartBySellerListBean car : list) {
                    List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> ls = car.getShoppingCartDtoList();
                    for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean lsBean : ls) {
                        // longValue on both sides compares the numeric ids rather than the
                        // identity of two boxed objects.
                        if (lsBean.getId().longValue() == item.cartId.longValue())
                            lsBean.setProductCount(item.productCount);
                    }
                }
            }
            LogUtils.error("ShopsCarFragment", "resultList.size()--->" + fragment.sellerList.toString());
            if (fragment.loadingDialog != null) {
                fragment.loadingDialog.dismiss();
            }
            Intent intent = new Intent(fragment.getContext(), MallOrderCarConfirmActivity.class);
            intent.putExtra("ORDER_TYPE_EXTRA", 0);
            intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) fragment.sellerList);
            fragment.startActivity(intent);
        } else {
            ToastUtils.showReplacing(fragment.getActivity(),response.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showReplacing(fragment.getActivity(),e.toString());
    }
}
