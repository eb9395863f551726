/*
 * Receives the cart response from a subscription and rebuilds the fragment's flat item list from
 * it. Each seller's products are appended in seller order with their selection cleared. The failed
 * products are then appended after them, marked as failures and also kept in deleteItems.
 * markFirstInSeller then runs over the combined list, the adapter's empty header is added or
 * removed to match, and totals and the select-all state are reset. Error and completion both end
 * the pull-to-refresh spinner.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.android.R;
import com.cytadex.api.LogSubscriber;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean;
import com.cytadex.util.LogUtils;

import java.util.Iterator;
import java.util.List;

class CartListSubscriber extends LogSubscriber {
    final ShopCartFragment fragment;

    CartListSubscriber(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        // The cast assumes the stream emits ShopCarBean; any other type throws ClassCastException
        // here.
        this.handleCartData((ShopCarBean) result);
    }

    public void handleCartData(ShopCarBean result) {
        if (result.isSuccess() && result.getModule() != null) {
            LogUtils.debug("lj", "返回正确数据：" + result.isSuccess());
            this.fragment.linearBottom.setVisibility(View.VISIBLE);
            this.fragment.linearBottomTxt.setVisibility(View.VISIBLE);
            // Both lists are cleared before refilling, so each response replaces the previous cart
            // instead of adding to it.
            this.fragment.cartItems.clear();
            this.fragment.deleteItems.clear();
            List sellers = result.getModule().getCartBySellerList();
            List deletes = result.getModule().getFailureProductList();
            Iterator iterator;

            ShoppingCartDtoListBean productBean;
            ShopCarBean.CarBean.CartBySellerListBean sellerBean;
            if (sellers != null && !sellers.isEmpty()) {
                iterator = sellers.iterator();

                while (iterator.hasNext()) {
                    sellerBean = (ShopCarBean.CarBean.CartBySellerListBean) iterator.next();
                    Iterator iterator1 = sellerBean.getShoppingCartDtoList().iterator();

                    while (iterator1.hasNext()) {
                        productBean = (ShoppingCartDtoListBean) iterator1.next();
                        // Selection flags are reset on every load, so nothing stays checked after
                        // a refresh; this agrees with allChoosed being reset at the end.
                        productBean.setChoosed(false);
                        productBean.setShopSelected(false);
                        productBean.setFailure(false);
                        this.fragment.cartItems.add(productBean);
                    }
                }
            } else {
                // With no sellers the checkout bar is hidden, though failed items below can still
                // fill the list.
                this.fragment.linearBottom.setVisibility(View.GONE);
            }

            if (deletes != null && !deletes.isEmpty()) {
                iterator = deletes.iterator();

                while (iterator.hasNext()) {
                    productBean = (ShoppingCartDtoListBean) iterator.next();
                    ShoppingCartDtoListBean deleteBean = productBean;
                    deleteBean.setChoosed(false);
                    deleteBean.setShopSelected(false);
                    // Failed products go both into cartItems, after all live items, and into
                    // deleteItems, which holds only the failures.
                    deleteBean.setFailure(true);
                    this.fragment.cartItems.add(deleteBean);
                    this.fragment.deleteItems.add(deleteBean);
                }
            }

            ShopCartFragment.markFirstInSeller(this.fragment.cartItems);
            // The header is added only when absent and removed only when present, so repeated
            // loads never stack two empty headers.
            if (this.fragment.cartItems.isEmpty()) {
                if (this.fragment.cartAdapter.getHeaderView() == null) {
                    this.fragment.cartAdapter.addHeaderView(this.fragment.emptyHeaderView);
                }
            } else if (this.fragment.cartAdapter.getHeaderView() != null) {
                this.fragment.cartAdapter.removeHeaderView();
            }

            this.fragment.cartAdapter.setEditMode(false);
            this.fragment.cartAdapter.notifyDataSetChanged();
        } else {
            // A failed response or one without a module is shown as an empty cart rather than
            // keeping the old items.
            this.fragment.cartItems.clear();
            this.fragment.deleteItems.clear();
            this.fragment.cartAdapter.notifyDataSetChanged();
            if (this.fragment.cartAdapter.getHeaderView() == null) {
                this.fragment.cartAdapter.addHeaderView(this.fragment.emptyHeaderView);
            }

            this.fragment.linearBottom.setVisibility(View.GONE);
        }

        // Runs on both branches: recomputes totals from the now-unselected items and greys the
        // select-all box.
        this.fragment.refreshTotal();
        this.fragment.allChoosed = false;
        this.fragment.allChekbox.setBackgroundResource(R.drawable.selected_gray);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.fragment.stopRefresh();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug("lj", "onCompleted");
        this.fragment.stopRefresh();
    }
}
