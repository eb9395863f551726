/*
 * Receives the shopping-cart response and lays out the fragment's views from it. handleCartData
 * copies the seller groups and the failed-product list into fields of the fragment. It then
 * chooses between the empty page and the cart views, fills the failed-products list and the
 * expandable list of products grouped by seller, and attaches the scroll and clear-failures
 * listeners. Both onError and onCompleted call finishRefresh, so the refresh ends on either
 * outcome.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;

class CartListSubscriber2 extends LogSubscriber {
    CartListSubscriber2(ShopsCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        handleCartData((ShopCarBean) object);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The null check on ll_cart and layout_cart_empty guards this branch: if either is null,
        // no view is changed and only the logging and finishRefresh run.
        if (fragment.ll_cart != null && fragment.layout_cart_empty != null) {
            fragment.layout_cart_empty.setVisibility(View.VISIBLE);
            fragment.gotoTop.setVisibility(View.GONE);
            fragment.txt_edit.setVisibility(View.GONE);
        }
        LogUtils.debug("lj", "onError：" + e.toString());
        fragment.finishRefresh();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug("lj", "onCompleted");
        fragment.finishRefresh();
    }

    /**
     * Expects a non-null bean. A false success flag or a missing module takes the last branch,
     * which shows the empty page and logs the error fields.
     */
    public void handleCartData(ShopCarBean object) {

        if (object.isSuccess() && object.getModule() != null) {

            LogUtils.debug("lj", "返回正确数据：" + object.isSuccess());
            // Both lists are kept on the fragment, so later handlers such as the clear-failures
            // click read sellerProducts from there.
            fragment.originalSellers = object.getModule().getCartBySellerList();
            fragment.sellerProducts = object.getModule().getFailureProductList();
            //返回数据为空
            if ((fragment.sellerProducts == null || fragment.sellerProducts.size() == 0)
                    && (fragment.originalSellers == null || fragment.originalSellers.isEmpty())) {
                // The empty page appears when both lists are null or empty.
                fragment.linear_bottom.setVisibility(View.GONE);
                fragment.ll_cart.setVisibility(View.GONE);
                fragment.layout_cart_empty.setVisibility(View.VISIBLE);
                fragment.gotoTop.setVisibility(View.GONE);
                fragment.txt_edit.setVisibility(View.GONE);
            } else {
                // At least one list has entries, so the cart container and edit button are shown.
                // The scroll listener installed here toggles the back-to-top button.
                fragment.layout_cart_empty.setVisibility(View.GONE);
                fragment.txt_edit.setVisibility(View.VISIBLE);
                fragment.ll_cart.setVisibility(View.VISIBLE);
                //滚动时显示或隐藏回到顶部按钮

                fragment.scrollView.setOnScrollListener(new CartScrollListener2(this));
            }

            // The failed-products section is decided separately from the seller list, so a cart
            // with only failed products shows this list while the seller list is hidden further
            // down.
            if (fragment.sellerProducts != null && fragment.sellerProducts.size() > 0) {

                fragment.rlDelelteFailure.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.VISIBLE);
                // The adapter is created once and reused on later refreshes; setItems replaces its
                // contents with the new failed products.
                if (fragment.listAdapter == null) {
                    fragment.listAdapter = new ShopCartNoUseAdapter(fragment.getContext());
                    fragment.listView.setAdapter(fragment.listAdapter);
                }
                fragment.listAdapter.setItems(fragment.sellerProducts);
                fragment.listView.setAdapter(fragment.listAdapter);
                /**
                 * 清理失效物品
                 */
                fragment.delete_text.setOnClickListener(new FailureDeleteClickListener(this));
            } else {
                fragment.listView.setVisibility(View.GONE);
                fragment.rlDelelteFailure.setVisibility(View.GONE);
            }

            if (fragment.originalSellers != null && !fragment.originalSellers.isEmpty()) {
                //数据加载
                int originCount = fragment.originalSellers.size();
                LogUtils.debug("lj", "返回正确数据大小：" + originCount);
                // Both collections are cleared before the loop to drop the groups from the
                // previous response, so a refresh does not append duplicates.
                fragment.sellerCartList.clear();
                fragment.productsBySeller.clear();
                for (int i = 0; i < originCount; i++) {
                    ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean = fragment.originalSellers.get(i);
                    fragment.sellerCartList.add(cartBySellerListBean);
                    // fragment.cartItems is overwritten on each pass, so after the loop it holds
                    // the products of the last seller processed.
                    fragment.cartItems = fragment.sellerCartList.get(i).getShoppingCartDtoList();
                    if (fragment.cartItems != null) {
                        fragment.productsBySeller.put(fragment.sellerCartList.get(i).getSellerId(), fragment.cartItems);

                        // A new adapter is built and attached on every pass that has products,
                        // over the groups added so far. Its check and action callbacks go to the
                        // fragment.
                        fragment.expandableAdapter = new ShopCartAdapter(fragment.sellerCartList, fragment.productsBySeller,
                                fragment.getContext());
                        fragment.expandableAdapter.setCheckChangeListener(fragment);
                        fragment.expandableAdapter.setProductActionListener(fragment);
                        fragment.exListView.setAdapter(fragment.expandableAdapter);
                        // 把外面的expandlist中的所有分组都展开来
                        for (int j = 0; j < fragment.expandableAdapter.getGroupCount(); j++) {
                            fragment.exListView.expandGroup(j);
                        }

                    } else {
                        // A seller without a product list hides the bottom bar here, though the
                        // code after the loop shows it again.
                        fragment.linear_bottom.setVisibility(View.GONE);
                        LogUtils.debug("lj", "shoppingCartDtoList is not data");
                    }

                }
                // 把外面的expandlist中的所有分组都展开来
                int groupCount = fragment.expandableAdapter.getGroupCount();
                // Every group of the adapter attached last is expanded, so all products are
                // visible without tapping a seller header.
                for (int i = 0; i < groupCount; i++) {
                    fragment.exListView.expandGroup(i);
                }

                //数据加载出来之后显示底部栏和列表
                fragment.linear_bottom.setVisibility(View.VISIBLE);
                fragment.linear_bottom_txt.setVisibility(View.VISIBLE);
                fragment.exListView.setVisibility(View.VISIBLE);
                fragment.ll_cart.setVisibility(View.VISIBLE);
                fragment.layout_cart_empty.setVisibility(View.GONE);


            } else {
                // With no seller groups, the stored collections are emptied and the expandable
                // list and bottom bar are hidden, whether or not failed products exist.
                fragment.sellerCartList.clear();
                fragment.productsBySeller.clear();
                fragment.exListView.setVisibility(View.GONE);
                fragment.linear_bottom.setVisibility(View.GONE);
                LogUtils.debug("lj", "result is null");
            }


        } else {
            //数据请求错误 显示无数据页面
            fragment.linear_bottom.setVisibility(View.GONE);
            fragment.ll_cart.setVisibility(View.GONE);
            fragment.layout_cart_empty.setVisibility(View.VISIBLE);
            fragment.gotoTop.setVisibility(View.GONE);
            fragment.txt_edit.setVisibility(View.GONE);
            LogUtils.debug("lj", "返回错误数据1：" + object.isSuccess());
            LogUtils.debug("lj", "返回错误数据2：" + object.getErrorMessage());
            LogUtils.debug("lj", "返回错误数据3：" + object.getResultCode());
        }
    }

    final ShopsCarFragment fragment;
}
