/*
 * Lists cash purse records page by page. onViewCreated wires a PagingListView to an empty view, a
 * paging footer and a new MyPurseListAdapter, then requests the first page. Later pages are
 * requested through the PagingListener callback loadNextPage. Each request asks the purse API for
 * the adapter's next page of 14 records with the cash flag set to true. CashListSubscriber
 * receives the result on the main thread together with a new LoadingDialog.
 */
package com.cytadex.android.activitys.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.adapter.user.MyPurseListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.android.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPurseListCashFragment extends Fragment implements PagingListener {

	private View rootView;
	@BindView(R.id.paging_list_view)
	PagingListView pagingListView;
	MyPurseListAdapter adapter;
	@BindView(R.id.empty_view)
	LinearLayout emptyView;

	@Override
	public void loadNextPage() {

		// Offline, this shows a toast and sends no request, so the list keeps its current rows
		// until the next paging callback.
		if (!AppUtils.isNetworkAvailable(getContext(), false)) {
			ToastUtils.showShort(getContext(), "无网络连接");
			return;
		}
		// The first argument selects cash records, and 14 is the page size; the adapter supplies
		// the page number.
		ApiClient.getInstance().getPurseApi()
				.listPurseRecords(true, adapter.getNextPage(), 14)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						new CashListSubscriber(this,
								new LoadingDialog(getContext())));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView survives view recreation, so inflating happens once per fragment instance;
		// binding happens each time, since onDestroyView clears the fields.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_my_purse_list, container, false);
		}
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.bind(this, rootView).unbind();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		pagingListView.setEmptyView(emptyView);
		pagingListView.setPagingView(new PagingView(getContext()));
		// The adapter is replaced whenever the view is created, so a recreated view starts paging
		// from whatever page a new adapter reports.
		adapter = new MyPurseListAdapter(getContext());
		pagingListView.setAdapter(adapter);
		pagingListView.setOnPagingListener(this);
		// Loads the first page right away; later pages come from the list calling loadNextPage.
		loadNextPage();
	}

}
