/*
 * Lists voucher wallet records page by page, the same way as the cash fragment except for the
 * request flag and callback. The layout is inflated once into rootView and bound on each
 * onCreateView. onViewCreated sets the empty view, paging footer, a new MyPurseListAdapter and
 * this paging listener, then loads the first page. Each page comes from listPurseRecords with
 * false, and PurseVoucherCallback consumes it on the main thread.
 */
package com.cytadex.android.activitys.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;

import rx.android.schedulers.AndroidSchedulers;

public class XMyPurseListVoucherFragment extends Fragment implements PagingListener {
    @BindView(R.id.paging_list_view)
    PagingListView pagingListView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    MyPurseListAdapter adapter;
    /**
     * Kept across view destruction so the same hierarchy is returned when the pager recreates this
     * page.
     */
    private View rootView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The inflated view is cached and returned on later calls; it is bound each time, since
        // onDestroyView clears the fields.
        if (rootView == null) {
            // Not attached here; the fragment manager attaches the returned view itself.
            rootView = inflater.inflate(R.layout.my_purse_list_fragemnt, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Repeated on each view creation, replacing the previous adapter and reloading from the
        // new adapter's next page.
        pagingListView.setEmptyView(emptyView);
        pagingListView.setPagingView(new PagingView(getContext()));
        adapter = new MyPurseListAdapter(getContext());
        pagingListView.setAdapter(adapter);
        pagingListView.setOnPagingListener(this);
        loadNextPage();
    }

    @Override
    public void loadNextPage() {
        // No network means no request and a replacing toast.
        if (!AppUtils.isNetworkAvailable(getContext(), false)) {
            ToastUtils.showReplacing(getContext(), "无网络连接");
        } else {
            // Passing false selects the voucher records; the cash fragment makes the same call
            // with true.
            ApiClient.getInstance().getPurseApi().listPurseRecords(false, adapter.getNextPage(), 14)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PurseVoucherCallback(this, new LoadingDialog(getContext())));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fresh bind supplies an Unbinder whose unbind clears pagingListView and emptyView
        // until onCreateView binds again.
        ButterKnife.bind(this, rootView).unbind();
    }
}
