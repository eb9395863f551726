/*
 * Fills the shop-type screen's shop list from a paged shop-group search response while a progress
 * dialog is shown. An empty page disables pulling. Otherwise a page index of 0 replaces the items
 * and later pages append, paging is recorded, and the pull mode follows whether more pages remain.
 * A failed response shows its code and message in a toast. onCompleted ends the refresh animation.
 * onError sets the error text, resets the list and shows a toast.
 */
package com.cytadex.android.views.home;

import android.app.Dialog;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.search.SearchShopGroup;
import com.cytadex.util.LogUtils;

class TypeShopGroupSubscriber extends ProgressSubscriber<ResponseObject<SearchShopGroup>> {
    final TypeNewDetailActivity activity;

    TypeShopGroupSubscriber(TypeNewDetailActivity typeNewDetailActivity, Dialog dialog) {
        super(dialog);
        this.activity = typeNewDetailActivity;
    }

    public void applyShopGroup(ResponseObject<SearchShopGroup> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            // The shops are in result.pageDto.module, and both pageDto and module must be non-null
            // because their size is read before any check.
            if (responseObject.result.pageDto.module.size() == 0) {
                this.activity.emptyView.setText("数据为空");
                this.activity.typeListView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                LogUtils.debug("dev", "请求网络成功");
                if (this.activity.shopAdapter != null) {
                    // Read before setPaging below updates the adapter, so 0 means a fresh list
                    // that should be replaced rather than extended.
                    if (this.activity.shopAdapter.getIndexPage() == 0) {
                        this.activity.shopAdapter.setItems(responseObject.result.pageDto.module);
                    } else {
                        this.activity.shopAdapter.addItems(responseObject.result.pageDto.module);
                    }
                    this.activity.shopAdapter.setPaging(responseObject.result.pageDto.pageNo, responseObject.result.pageDto.totalPages);
                    this.activity.typeListView.onRefreshComplete();
                }
                if (this.activity.typeListView != null) {
                    this.activity.typeListView.setState(PullToRefreshBase.State.RESET);
                }
                // For example, page 3 of 3 allows only pull-down, while page 1 of 3 also allows
                // pull-up to fetch the next page.
                if (responseObject.result.pageDto.pageNo == responseObject.result.pageDto.totalPages) {
                    this.activity.typeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    this.activity.typeListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        } else {
            // The code and the message are joined directly, with no separator between them.
            ToastUtils.showShort(this.activity, responseObject.code + responseObject.errorMsg);
        }
    }

    @Override
    public void onNext(ResponseObject<SearchShopGroup> responseObject) {
        applyShopGroup(responseObject);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (this.activity.typeListView != null) {
            this.activity.typeListView.onRefreshComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (this.activity.typeListView != null) {
            this.activity.emptyView.setText("网络加载错误");
            this.activity.typeListView.setState(PullToRefreshBase.State.RESET);
        }
        ToastUtils.showReplacing(this.activity, "网络加载错误");
    }
}
