/*
 * Applies one page of goods search results to NewMallGoodListActivity. A successful response
 * advances pageNo to the server's nextPage and replaces the list on page 1 or appends to it
 * otherwise. It then switches between the list and the empty layout, and enables load-more only
 * while pageDto.hasNext is true. onCompleted and onError both call finishRefresh, so the refresh
 * ends however the request ends.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.search.SearchGood;
import com.cytadex.util.LogUtils;

class SearchGoodSubscriber extends LogSubscriber {

	final NewMallGoodListActivity activity;

	SearchGoodSubscriber(NewMallGoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object result) {
		this.handleSearchResponse((ResponseObject<SearchGood>) result);
	}

	public void handleSearchResponse(ResponseObject<SearchGood> result) {
		if(result.success && result.result != null) {
			activity.pageNo = result.result.pageDto.nextPage;
			// Page 1 comes from a request with pageNo reset, as pull-to-refresh does, so old items
			// are cleared. For example, pages 1 and 2 of 20 items each give 40; a refresh
			// returning 20 leaves 20, not 60.
			if(result.result.pageDto.pageNo == 1) activity.goodList.clear();
			activity.goodList.addAll(result.result.pageDto.module);
			activity.adapter.setData(activity.goodList);
			if(activity.adapter.isEmpty()){
				activity.appRefreshLayout.setVisibility(View.GONE);
				activity.emptylayout.setVisibility(View.VISIBLE);
				// The empty-state message names the current selectedName.
				activity.sorrytext.setText("对不起，没有找到" + activity.selectedName + "。");
			}else{
				activity.appRefreshLayout.setVisibility(View.VISIBLE);
				activity.emptylayout.setVisibility(View.GONE);
			}
			activity.adapter.notifyDataSetChanged();
			activity.appRefreshLayout.setLoadMoreEnable(result.result.pageDto.hasNext);
		} else {
			ToastUtils.showShort(activity.getApplicationContext(), result.errorMsg);
			// 没有数据需要加载空数据布局
			if(activity.adapter.isEmpty()){
				activity.appRefreshLayout.setVisibility(View.GONE);
				activity.emptylayout.setVisibility(View.VISIBLE);
			}else{
				activity.appRefreshLayout.setVisibility(View.VISIBLE);
				activity.emptylayout.setVisibility(View.GONE);
			}
		}
	}
	@Override
	public void onError(Throwable e) {
		super.onError(e);
		LogUtils.debug("NewMallGoodListActivity", "------错误信息--------->" + e.getMessage());
		activity.finishRefresh();
	}

	@Override
	public void onCompleted() {
		super.onCompleted();
		activity.finishRefresh();
	}
}
