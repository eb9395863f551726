/*
 * Applies one page of product modules, requested by SpecialItemFragment.loadPage, to the
 * fragment's adapter and refresh layout.
 */
package com.cytadex.android.activitys.special.fragment;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.banner.SpecialDetailBean;

class PagingSubscriber extends LogSubscriber {
    final SpecialItemFragment fragment;

    PagingSubscriber(SpecialItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        handlePage((ResponsePaging<SpecialDetailBean.RootProductsBean.ModuleBean>)o);
    }


    public void handlePage(ResponsePaging<SpecialDetailBean.RootProductsBean.ModuleBean> paging) {
        // Stops any running spinner first, whatever the page holds.
        fragment.finishRefresh();

        if (fragment.mPullToRefreshLayout != null) {
            // Once any page arrives, pull-to-refresh stays off for this list.
            fragment.mPullToRefreshLayout.setRefreshEnable(false);
        }
        // Stored so the next load-more asks for pageNo + 1.
        fragment.pageNo = paging.pageNo;
        if (!paging.hasNext && fragment.mPullToRefreshLayout != null) {
            fragment.mPullToRefreshLayout.setLoadMoreEnable(false);
        }
        // A null or empty result changes nothing. Page 1 replaces the list and later pages append
        // to it.
        if (paging.result != null && paging.result.size() > 0) {
            if (paging.pageNo == 1) {
                fragment.adapter.replaceData(paging.result);
            } else {
                fragment.adapter.addData(paging.result);
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Also stops the spinner on failure.
        fragment.finishRefresh();
    }
}
