/*
 * Pages through the user's offline orders, 14 per request, into a PagingListView that shows an
 * empty layout when there are none. onCreate requests the first page itself, and later pages come
 * through the paging listener. The adapter supplies the page number, and OrderBuyListSubscriber
 * receives each page with a loading dialog. Tapping an item opens the detail screen in its default
 * mode.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.order.OrderBuyListAdatper;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.order.OrderBuy;

public class OrderBuyListActivity extends UDuiActivity implements OrderBuyListAdatper.OrderBuyActionListener, PagingListener {

	@BindView(R.id.title_bar)
	TitleBar title_bar;
	@BindView(R.id.paging_list_view)
	PagingListView mListView;
	@BindView(R.id.my_emptybuyorder_linear)
	LinearLayout emptyLayout;

	OrderBuyListAdatper adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_buy_list_activity);
		// The empty layout is shown by the list when the adapter has no items.
		mListView.setEmptyView(emptyLayout);
		mListView.setPagingView(new PagingView(this));
		adapter = new OrderBuyListAdatper(this, this);
		mListView.setAdapter(adapter);
		mListView.setOnPagingListener(this);
		//  手动请求第一页
		loadNextPage();
		title_bar.setOnBackClickListener(new OrderBuyListBackListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatisticsTracker.getInstance(OrderBuyListActivity.this).trackEvent("T005", StatisticsTracker.getInstance(OrderBuyListActivity.this).getEvnCode(), null, false);
	}

	@Override
	public void loadNextPage() {

		if (!AppUtils.isNetworkAvailable(OrderBuyListActivity.this, false)) {
			ToastUtils.showReplacing(this, "无网络连接");
			return;
		}
		// Page number from the adapter, page size 14 and two empty string filters.
		ApiClient.getInstance().getOrderService().getOfflineOrders(adapter.getNextPage(), 14, "", "")
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new OrderBuyListSubscriber(this, new LoadingDialog(this)));
	}

	@Override
	public void onRepay(OrderBuy item) {

	}

	/**
	 * 跳转到订单详情
	 */
	@Override
	public void onItemClick(final OrderBuy item) {
		final Intent intent = new Intent(this, OrderBuyDetailActivity.class);
		// No mode extra is passed, so the detail opens in MODEL_DEFAULT and back sets no result.
		intent.putExtra(OrderBuyDetailActivity.ORDER_NO_EXTRA, item.orderNo);
		startActivity(intent);
		animRightToLeft();
	}

	@Override
	protected boolean isAuth() {
		return true;
	}

	@Override
	protected void onDestroy() {
		// The adapter's held view holder is unbound before the activity is destroyed.
		if (adapter != null) {
			OrderBuyListAdatper.ViewHolder holder = adapter.getViewHolder();
			if (holder != null) {
				holder.unbind();
			}
		}

        super.onDestroy();
	}
}
