/*
 * Applies a product search response to ShopSearchActivity behind a progress dialog. An empty page
 * or a failed response hides the list and shows the empty panel, and needsReload decides whether
 * the selector menu and location bar stay visible. A non-empty page shows the list, replaces or
 * appends the adapter's items depending on its index page, and records the paging numbers. The
 * pull mode is then set from the page count. onError and onCompleted reset or finish the list's
 * refresh state whatever the result.
 */
package com.cytadex.android.activitys.shop;

import android.app.Dialog;
import android.view.View;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.search.SearchProductGroup;
import com.cytadex.domain.search.SearchProductModule;
import com.cytadex.domain.search.SearchProductPageDto;
import com.cytadex.util.LogUtils;

import java.util.List;

class ShopSearchObserver extends ProgressSubscriber {
    final ShopSearchActivity activity;

    ShopSearchObserver(ShopSearchActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        handleResult((ResponseObject<SearchProductGroup>) t);
    }

    public void handleResult(ResponseObject<SearchProductGroup> s) {
        if (s.success && s.result != null) {
            // A successful result is expected to carry pageDto with a module list.
            SearchProductPageDto dto = s.result.pageDto;
            List<SearchProductModule> products = dto.module;
            LogUtils.debug("ShopSearchActivityssssss","---22222返回集合大小---->"+products.size());
            if (products.size() > 0) {
                LogUtils.debug("ShopSearchActivityssssss","---22222返回集合大小具体值图片---->"+products.get(0).prodImg);
                LogUtils.debug("ShopSearchActivityssssss","---22222返回集合大小具体值名字---->"+products.get(0).prodName);
            }
            if (products.size() == 0) {
                activity.mShopListView.setVisibility(View.GONE);
                activity.shopSearchEmpty.setVisibility(View.VISIBLE);
                // When needsReload is true the filters and location bar are hidden too, leaving
                // only the empty panel.
                if (activity.needsReload){
                    activity.shopSelectorMenu.setVisibility(View.GONE);
                    activity.mLocationBar.setVisibility(View.GONE);
                }else{
                    activity.shopSelectorMenu.setVisibility(View.VISIBLE);
                    activity.mLocationBar.setVisibility(View.VISIBLE);
                }

            } else {
                activity.mShopListView.setVisibility(View.VISIBLE);
                activity.shopSearchEmpty.setVisibility(View.GONE);
                activity.shopSelectorMenu.setVisibility(View.VISIBLE);
                activity.mLocationBar.setVisibility(View.VISIBLE);
                if (activity.productAdapter != null) {
                    // Index page 0 replaces the adapter's items, and any other value appends, so
                    // results build up across page loads.
                    if (activity.productAdapter.getIndexPage() == 0) {
                        activity.productAdapter.setItems(products);
                        LogUtils.debug("ShopSearchActivityssssss","---有没有赋值---->");
                    } else {
                        activity.productAdapter.addItems(products);
                        LogUtils.debug("ShopSearchActivityssssss","---有添加值---->");
                    }
                    // Paging numbers are stored on the adapter after its items change.
                    activity.productAdapter.setPaging(dto.pageNo, dto.totalPages);
                } else {
                    LogUtils.debug("ShopSearchActivityssssss","---适配器是不是为空---->");
                }

                if (activity.mShopListView != null) {
                    activity.mShopListView.setState(PullToRefreshBase.State.RESET);
                }
                // On the last page, for example pageNo 3 of totalPages 3, only pull-down stays
                // enabled; otherwise BOTH keeps pull-up loading available.
                if (dto.pageNo == dto.totalPages) {
                    if (activity.mShopListView != null) {
                        activity.mShopListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                } else {
                    if (activity.mShopListView != null) {
                        activity.mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
                LogUtils.debug("ShopSearchActivityssssss","---适配器获取数据---->"+activity.productAdapter.getItems().size());

            }

        } else {
            // The code is joined directly to the message with no separator.
            ToastUtils.showShort(activity, s.code + s.errorMsg);
            activity.mShopListView.setVisibility(View.GONE);
            activity.shopSearchEmpty.setVisibility(View.VISIBLE);
            // The empty-state text includes the current searchKeyword.
            activity.shopSearchEmptyTv.setText("对不起，没有找到与\"" + activity.searchKeyword + "\"相关的商品");
            if (activity.needsReload){
                activity.shopSelectorMenu.setVisibility(View.GONE);
                activity.mLocationBar.setVisibility(View.GONE);
            }else{
                activity.shopSelectorMenu.setVisibility(View.VISIBLE);
                activity.mLocationBar.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Resetting here too keeps the list from staying in a refreshing state after a failed
        // request.
        if (activity.mShopListView != null) {
            activity.mShopListView.setState(PullToRefreshBase.State.RESET);
        }
        LogUtils.debug("ShopSearchActivityssssss","------错误日志第二个接口--------->"+e.getMessage());
    }
    @Override
    public void onCompleted() {
        super.onCompleted();
        // Also runs after a successful load, following the RESET set in handleResult.
        if (activity.mShopListView != null) {
            activity.mShopListView.onRefreshComplete();
        }
    }
}
