/*
 * Lists red packages in a paged list view, with an empty-state view. onViewCreated wires the empty
 * view, the paging footer, a MyUnRedPackageAdapter and this fragment as paging listener, then
 * requests the first page. Each loadNextPage asks the red-package API for the adapter's next page
 * on the IO scheduler. UnEnabaleRedPackageCallback then handles the reply on the main thread,
 * behind a new LoadingDialog.
 */
package com.cytadex.android.activitys.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cytadex.android.BaseFragment;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.user.MyRedPackageAdapter;
import com.cytadex.android.adapter.user.MyUnRedPackageAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.domain.user.RedPackage;

import rx.android.schedulers.AndroidSchedulers;

public class UnEnabaleRedPackageFragment extends BaseFragment implements MyRedPackageAdapter.RedPackageClickListener, PagingListener {

    @BindView(R.id.paging_list_view)
    PagingListView pagingListView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    MyUnRedPackageAdapter adapter;

    /**
     * The fragment's layout resource is supplied to BaseFragment through this override.
     */
    @Override
    protected int initTitleBar() {
        return R.layout.unenable_red_package;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and paging listener are set before the first loadNextPage, which reads
        // adapter.getNextPage.
        pagingListView.setEmptyView(emptyView);
        pagingListView.setPagingView(new PagingView(getContext()));
        adapter = new MyUnRedPackageAdapter(getContext());
        pagingListView.setAdapter(adapter);
        pagingListView.setOnPagingListener(this);
        loadNextPage();
    }

    @Override
    public void onRedPackageClick(RedPackage rp) {

    }

    @Override
    public void loadNextPage() {
        // Offline, no request is sent; a toast replaces any one already showing.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            // observeOn(mainThread) lets the callback touch the list and dialog; each call creates
            // its own LoadingDialog.
            ApiClient.getInstance().getRedPackageApi().getMyPrizes(adapter.getNextPage(),2,null,null)
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UnEnabaleRedPackageCallback(this, new LoadingDialog(getContext())));
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
