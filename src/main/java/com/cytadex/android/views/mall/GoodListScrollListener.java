/*
 * Shows or hides the goods list's back-to-top button as the RecyclerView scrolls.
 */
package com.cytadex.android.views.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytadex.util.LogUtils;

class GoodListScrollListener extends RecyclerView.OnScrollListener {

	final NewMallGoodListActivity activity;

	GoodListScrollListener(NewMallGoodListActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);


		// 已经滚动到顶端时隐藏回到顶部按钮
		if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
			LogUtils.debug("recycler", "已经到最顶端了");
			activity.homeBtnToTop.setVisibility(View.INVISIBLE);
		} else {
			activity.homeBtnToTop.setVisibility(View.VISIBLE);
		}

		LogUtils.error("recycler", "Y is " + dy);
		// 判断是否已经滑到了底端
		if (!recyclerView.canScrollVertically(1) && dy > 0) {
			LogUtils.debug("recycler", "已经滑到底啦");
		}


	}

}
