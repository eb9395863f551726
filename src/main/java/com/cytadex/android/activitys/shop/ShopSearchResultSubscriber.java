/*
 * Applies a shop search reply to ShopSearchActivity's screen and hands the dialog to the
 * ProgressSubscriber base. An empty page or a failed reply hides the result list and shows the
 * empty view; the selector menu and location bar are then hidden when needsReload is set and shown
 * otherwise. A non-empty page shows the list, menu and location bar, fills the shop adapter,
 * records paging and picks the pull mode from whether the page is the last one. onError and
 * onCompleted take the list out of its refreshing state.
 */
package com.cytadex.android.activitys.shop;

import android.app.Dialog;
import android.view.View;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.search.SearchShopGroup;
import com.cytadex.domain.search.SearchShopPageDto;
import com.cytadex.util.LogUtils;

import java.util.List;

class ShopSearchResultSubscriber extends ProgressSubscriber {
    final ShopSearchActivity activity;

    ShopSearchResultSubscriber(ShopSearchActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleSearchResult((ResponseObject<SearchShopGroup>) o);
    }

    public void handleSearchResult(ResponseObject<SearchShopGroup> object) {
        if (object.success && object.result != null) {
            final SearchShopPageDto pageDto = object.result.pageDto;
            final List moduleList = pageDto.module;

            LogUtils.debug("ShopSearchActivityssssss", "---111返回集合大小---->" + moduleList.size());
            if (moduleList.size() == 0) {
                activity.mShopListView.setVisibility(View.GONE);
                activity.shopSearchEmpty.setVisibility(View.VISIBLE);
                // The message quotes searchKeyword, which ShopSearchTextWatcher keeps as the
                // trimmed input text.
                activity.shopSearchEmptyTv.setText("对不起，没有找到与\"" + activity.searchKeyword + "\"相关的商铺");
                if (activity.needsReload) {
                    activity.shopSelectorMenu.setVisibility(View.GONE);
                    activity.mLocationBar.setVisibility(View.GONE);
                } else {
                    activity.shopSelectorMenu.setVisibility(View.VISIBLE);
                    activity.mLocationBar.setVisibility(View.VISIBLE);
                }
            } else {
                activity.mShopListView.setVisibility(View.VISIBLE);
                activity.shopSearchEmpty.setVisibility(View.GONE);
                activity.shopSelectorMenu.setVisibility(View.VISIBLE);
                activity.mLocationBar.setVisibility(View.VISIBLE);
                if (activity.shopAdapter != null) {
                    if (activity.shopAdapter.getIndexPage() == 0) {
                        // Index page 0, as after pull-down resets paging, replaces the items;
                        // later pages are appended.
                        activity.shopAdapter.setItems(moduleList);
                        LogUtils.debug("ShopSearchActivityssssss", "-----看来的数据1111----->" + activity.shopAdapter.getCount());
                    } else {
                        activity.shopAdapter.addItems(moduleList);
                        LogUtils.debug("ShopSearchActivityssssss", "-----看来的数据2222----->" + activity.shopAdapter.getCount());
                    }
                    activity.shopAdapter.setPaging(pageDto.pageNo, pageDto.totalPages);
                }
                if (activity.mShopListView != null) {
                    activity.mShopListView.setState(PullToRefreshBase.State.RESET);
                }
                // compare page numbers by value, not by reference
                boolean lastPage = pageDto.pageNo == null
                        ? pageDto.totalPages == null
                        : pageDto.pageNo.equals(pageDto.totalPages);
                // Example: page 3 of 3 leaves only pull-down, and page 1 of 3 also enables pull-up
                // for page 2. Both null also counts as the last page.
                if (lastPage) {
                    activity.mShopListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    activity.mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        } else {
            // The toast joins the code and message with no separator. This branch leaves the
            // adapter contents and the pull mode unchanged.
            ToastUtils.showShort(activity, object.code + object.errorMsg);
            activity.mShopListView.setVisibility(View.GONE);
            activity.shopSearchEmpty.setVisibility(View.VISIBLE);
            if (activity.needsReload) {
                activity.shopSelectorMenu.setVisibility(View.GONE);
                activity.mLocationBar.setVisibility(View.GONE);
            } else {
                activity.shopSelectorMenu.setVisibility(View.VISIBLE);
                activity.mLocationBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs first, then the list leaves its refreshing state. The empty
        // view is not shown on errors.
        super.onError(e);
        if (activity.mShopListView != null) {
            activity.mShopListView.setState(PullToRefreshBase.State.RESET);
        }
        LogUtils.debug("ShopSearchActivityssssss", "------错误日志第一个接口--------->" + e.getMessage());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Ends the pull gesture once the request stream completes.
        if (activity.mShopListView != null) {
            activity.mShopListView.onRefreshComplete();
        }
    }
}
