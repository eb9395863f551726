/*
 * Rebuilds NewShopCartActivity's cart list from a ShopCarBean reply. On success it flattens every
 * seller's products into allItems with selection cleared, appends invalid products as failure
 * items to both allItems and deletableItems, marks seller headers, toggles the empty header and
 * leaves edit mode; on failure it clears both lists and shows the empty state. Either way totals
 * are recomputed and select-all is reset, and the activity's refresh is finished on completion or
 * error.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.android.R;
import com.cytadex.api.LogSubscriber;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;

import java.util.List;

class CartLoadSubscriber2 extends LogSubscriber {
    final NewShopCartActivity activity;

    CartLoadSubscriber2(NewShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        renderCart((ShopCarBean) t);
    }

    public void renderCart(ShopCarBean newAllCarBean) {
        if (newAllCarBean.isSuccess() && null != newAllCarBean.getModule()) {
            LogUtils.debug("lj", "返回正确数据：" + newAllCarBean.isSuccess());

            activity.linearBottom.setVisibility(View.VISIBLE);
            // Both lists are cleared before refilling so a repeated load never duplicates entries.
            activity.allItems.clear();
            activity.deletableItems.clear();

            List<ShopCarBean.CarBean.CartBySellerListBean> sellerList = newAllCarBean.getModule().getCartBySellerList();
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> failureList = newAllCarBean.getModule().getFailureProductList();
            // Hides the bottom bar when there are no valid seller groups; failure items may still
            // be listed below.
            if (sellerList == null || sellerList.isEmpty()) {
                activity.linearBottom.setVisibility(View.GONE);
            } else {
                for (ShopCarBean.CarBean.CartBySellerListBean sellerBean : sellerList) {
                    for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product : sellerBean.getShoppingCartDtoList()){
                        product.setChoosed(false);
                        product.setShopSelected(false);
                        product.setFailure(false);
                        activity.allItems.add(product);
                    }
                }
            }
            if (failureList  != null && !failureList.isEmpty()) {
                for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product : failureList) {
                    product.setChoosed(false);
                    product.setShopSelected(false);
                    // Failure items also go into deletableItems, so that list holds only products
                    // marked as failures.
                    product.setFailure(true);
                    activity.allItems.add(product);
                    activity.deletableItems.add(product);
                }
            }

            // Runs after both passes so header marking sees the final order: valid products first,
            // then failures.
            NewShopCartActivity.markSellerHeaders(activity.allItems);

            if (activity.allItems.isEmpty()) {
                // The null checks keep the empty header added at most once and removed only when
                // present.
                if (null == activity.cartAdapter.getHeaderView()) activity.cartAdapter.addHeaderView(activity.emptyHeaderView);
            } else {
                if (null != activity.cartAdapter.getHeaderView()) activity.cartAdapter.removeHeaderView();
            }

            activity.cartAdapter.setEditMode(false);
            activity.cartAdapter.notifyDataSetChanged();
        } else {
            activity.allItems.clear();
            activity.deletableItems.clear();
            activity.cartAdapter.notifyDataSetChanged();
            if (null == activity.cartAdapter.getHeaderView()) activity.cartAdapter.addHeaderView(activity.emptyHeaderView);
            activity.linearBottom.setVisibility(View.GONE);
        }
        // These steps run on both branches, so every load ends with nothing selected and the
        // select-all box in its gray drawable.
        activity.updateTotal();
        activity.allSelected = false;
        activity.allChekbox.setBackgroundResource(R.drawable.selected_gray);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.finishRefresh();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug("lj", "onCompleted");
        activity.finishRefresh();
    }
}
