/*
 * Applies a loaded shopping cart to the activity's views and shared fields. A successful result
 * stores the seller list and the unavailable-product list on the activity, and switches between
 * the empty-cart layout and the cart layout. It then fills the unavailable-goods list and rebuilds
 * the per-seller groups used by the expandable list. A failed result or a stream error shows the
 * empty layout instead, and both error and completion end the pull-to-refresh. The sellers list
 * and goodsBySeller map are cleared and refilled here, so other handlers such as checkout read
 * whatever this method last stored.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean;
import com.cytadex.util.LogUtils;

class CartLoadSubscriber extends ProgressSubscriber {
    final OldShopsCarActivity activity;

    CartLoadSubscriber(OldShopsCarActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        this.handleCartResult((ShopCarBean)o);
    }

    public void handleCartResult(ShopCarBean bean) {
        if(bean.isSuccess()) {
            LogUtils.debug("lj", "返回正确数据：" + bean.isSuccess());
            this.activity.allSellers = bean.getModule().getCartBySellerList();
            this.activity.cartGoods = bean.getModule().getFailureProductList();
            // The empty layout is chosen only when both lists are null; an empty but non-null list
            // still shows the cart layout.
            if(this.activity.cartGoods == null && this.activity.allSellers == null) {
                this.activity.linear_bottom.setVisibility(View.GONE);
                this.activity.ll_cart.setVisibility(View.GONE);
                this.activity.layout_cart_empty.setVisibility(View.VISIBLE);
                this.activity.gotoTop.setVisibility(View.GONE);
                this.activity.txt_edit.setVisibility(View.GONE);
            } else {
                this.activity.layout_cart_empty.setVisibility(View.GONE);
                this.activity.ll_cart.setVisibility(View.VISIBLE);
                this.activity.txt_edit.setVisibility(View.VISIBLE);
                // A new scroll listener is installed on each successful non-empty load; it toggles
                // the back-to-top button.
                this.activity.scrollView.setOnScrollListener(new CartScrollListener(this));
            }

            if(this.activity.cartGoods != null && this.activity.cartGoods.size() > 0) {
                this.activity.delete_text.setVisibility(View.VISIBLE);
                this.activity.listView.setVisibility(View.VISIBLE);
                // The unavailable-goods adapter is created once and reused; later loads only
                // replace its items.
                if(this.activity.listAdapter == null) {
                    this.activity.listAdapter = new ShopCartNoUseAdapter(this.activity);
                    this.activity.listView.setAdapter(this.activity.listAdapter);
                }

                this.activity.listAdapter.setItems(this.activity.cartGoods);
                // The delete button gets a fresh listener on each load, bound to this subscriber
                // so that it reads the current cartGoods.
                this.activity.delete_text.setOnClickListener(new DeleteFailureClickListener(this));
            } else {
                this.activity.listView.setVisibility(View.GONE);
                this.activity.delete_text.setVisibility(View.GONE);
            }

            if(this.activity.allSellers != null) {
                int size = this.activity.allSellers.size();
                LogUtils.debug("lj", "返回正确数据大小：" + size);
                // Clearing both containers first keeps items from an earlier load out of the
                // rebuilt groups.
                this.activity.sellers.clear();
                this.activity.goodsBySeller.clear();

                for(int i = 0; i < size; ++i) {
                    CartBySellerListBean seller = this.activity.allSellers.get(i);
                    this.activity.sellers.add(seller);
                    // Reading back from sellers at index i matches allSellers, because sellers was
                    // cleared before the loop and is filled in the same order.
                    this.activity.goodsList = this.activity.sellers.get(i).getShoppingCartDtoList();
                    if(this.activity.goodsList != null) {
                        // A seller with a null item list is still added to sellers but gets no
                        // entry in goodsBySeller.
                        this.activity.goodsBySeller.put(this.activity.sellers.get(i).getSellerId(), this.activity.goodsList);
                        // The adapter is rebuilt and reattached for each seller that has items.
                        // Each new adapter is given the same sellers list and map objects, so the
                        // last one attached sees every seller added.
                        this.activity.expandAdapter = new ShopCartAdapter(this.activity.sellers, this.activity.goodsBySeller, this.activity);
                        this.activity.expandAdapter.setCheckChangeListener(this.activity);
                        this.activity.expandAdapter.setProductActionListener(this.activity);
                        this.activity.exListView.setAdapter(this.activity.expandAdapter);
                    } else {
                        this.activity.linear_bottom.setVisibility(View.GONE);
                        LogUtils.debug("lj", "shoppingCartDtoList is not data");
                    }
                }

                // Every group is expanded so that each seller's goods show at once.
                for(int i = 0; i < this.activity.expandAdapter.getGroupCount(); ++i) {
                    this.activity.exListView.expandGroup(i);
                }

                // The bottom bar is made visible here even if a seller without items hid it during
                // the loop.
                this.activity.linear_bottom.setVisibility(View.VISIBLE);
                this.activity.linear_bottom_txt.setVisibility(View.VISIBLE);
                this.activity.exListView.setVisibility(View.VISIBLE);
                this.activity.ll_cart.setVisibility(View.VISIBLE);
            } else {
                // A null seller list empties the shared containers and hides the grouped list and
                // the bottom bar.
                this.activity.sellers.clear();
                this.activity.goodsBySeller.clear();
                this.activity.exListView.setVisibility(View.GONE);
                this.activity.linear_bottom.setVisibility(View.GONE);
                LogUtils.debug("lj", "result is null");
            }
        } else {
            // An unsuccessful response clears the seller data and redraws the adapter before the
            // empty layout is shown.
            this.activity.sellers.clear();
            this.activity.goodsBySeller.clear();
            this.activity.expandAdapter.notifyDataSetChanged();
            this.activity.linear_bottom.setVisibility(View.GONE);
            this.activity.ll_cart.setVisibility(View.GONE);
            this.activity.layout_cart_empty.setVisibility(View.VISIBLE);
            this.activity.gotoTop.setVisibility(View.GONE);
            this.activity.txt_edit.setVisibility(View.GONE);
            LogUtils.debug("lj", "返回错误数据1：" + bean.isSuccess());
            LogUtils.debug("lj", "返回错误数据2：" + bean.getErrorMessage());
            LogUtils.debug("lj", "返回错误数据3：" + bean.getResultCode());
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Views are switched only when both the cart layout and the empty layout exist; gotoTop
        // and txt_edit change only inside this check.
        if(this.activity.ll_cart != null && this.activity.layout_cart_empty != null) {
            this.activity.ll_cart.setVisibility(View.GONE);
            this.activity.layout_cart_empty.setVisibility(View.VISIBLE);
            this.activity.gotoTop.setVisibility(View.GONE);
            this.activity.txt_edit.setVisibility(View.GONE);
        }

        LogUtils.debug("lj", "onError：" + e.toString());
        // Ending the refresh here and in onCompleted stops the pull-to-refresh whichever way the
        // stream ends.
        this.activity.finishRefresh();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug("lj", "onCompleted");
        this.activity.finishRefresh();
    }
}
