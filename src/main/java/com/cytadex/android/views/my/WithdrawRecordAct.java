/*
 * Paged list of withdrawal records. onCreate attaches a PagingView, the adapter and this activity
 * as paging listener, then loads the first page. loadNextPage asks listWithdrawRecords for the
 * adapter's next page and page size, and WithdrawRecordSubscriber handles the result. Tapping a
 * record opens WithdrawDetailAct for a result, and a RESULT_CODE_CHANGED reply clears the list and
 * reloads it from the start.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.user.WithdrawRecordAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.order.WithdrawRecordList;

/**
 * 提现-提现记录
 */
public class WithdrawRecordAct extends UDuiActivity implements
		WithdrawRecordAdapter.WithdrawRecordClickListener,
		PagingListener {
	@BindView(R.id.title_bar)
	TitleBar title_bar;
	@BindView(R.id.paging_list_view)
	PagingListView pagingListView;
	
	/**
	 * Marks the detail launch so that onActivityResult reacts only to that screen's results.
	 */
	private static int REQUEST_CODE_DETAIL = 7;

	WithdrawRecordAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_withdraw_record);

		title_bar.setOnBackClickListener(new WithdrawRecordBackListener(this));
		pagingListView.setPagingView(new PagingView(this));
		// The adapter receives this activity twice; onRecordClick is the
		// WithdrawRecordClickListener callback it can call.
		adapter = new WithdrawRecordAdapter(this, WithdrawRecordAct.this);
		pagingListView.setAdapter(adapter);
		pagingListView.setOnPagingListener(this);
		// Runs after setAdapter because the request reads the adapter's next page and page size.
		loadNextPage();
	}

	@Override
	public void loadNextPage() {
		// Without network only a toast appears and no page is requested.
		if (!AppUtils.isNetworkAvailable(this, false))
			ToastUtils.showReplacing(this, "无网络连接");
		else
			ApiClient
					.getInstance()
					.getPurseApi().listWithdrawRecords(adapter.getNextPage(), adapter.getPageSize())
					.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new WithdrawRecordSubscriber(this));
	}

	/**
	 * 提现记录-点击item
	 * 
	 * @param record
	 */
	@Override
	public void onRecordClick(WithdrawRecordList record) {
		Intent intent = new Intent(this, WithdrawDetailAct.class);
		intent.putExtra(WithdrawDetailAct.EXTRA_ID, record.id);
		startActivityForResult(intent, REQUEST_CODE_DETAIL);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_DETAIL) {
			if (resultCode == WithdrawDetailAct.RESULT_CODE_CHANGED) {
				// resetPaging must come before loadNextPage because the request reads getNextPage.
				// Otherwise the reload would continue after the last loaded page instead of
				// starting over.
				adapter.resetPaging();
				adapter.removeItems();
				loadNextPage();
			}
		}
	}
}
