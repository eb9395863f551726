/*
 * Shows one category of a special page as a product grid with pull-to-refresh and paging.
 * newInstance stores the category, position and tab count in arguments, and onCreate reads them
 * back. When the lazy fragment loads, tryLoadData sets up the adapter, grid spacing, refresh
 * listener and bottom-of-list scroll listener. RefreshListener calls loadPage, and its request is
 * answered by PagingSubscriber, which updates pageNo and the adapter on the main thread.
 * finishRefresh is shared by these paths to stop the spinner.
 */
package com.cytadex.android.activitys.special.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.activitys.order.mallorder.fragments.LazyLoadFragment;
import com.cytadex.android.activitys.special.ModuleAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.widget.GridSpacingItemDecoration;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.components.widget.pulltorefresh.lqr.LQRRecyclerView;
import com.cytadex.domain.banner.SpecialDetailBean;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialItemFragment extends LazyLoadFragment {

    @BindView(R.id.pulltorefreshlayout)
    AppRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.spectial_list)
    LQRRecyclerView spectialList;
    /**
     * Argument key for the serialized category.
     */
    private static String ARG_CATEGORY = "BAEN";
    private SpecialDetailBean.CategoryListBean category;
    /**
     * This value is not kept in arguments. It must be set through withAddCartListener before
     * tryLoadData creates the adapter.
     */
    private ModuleAdapter.OnAddCartListener addCartListener;
    ModuleAdapter adapter;
    /**
     * Last page number received, which load-more builds on.
     */
    int pageNo;
    //当前屏的index
    int index;
    //size代表一个有多少页面
    int size;

    /**
     * LoadMoreScrollListener posts only while this is true.
     */
    boolean hasMore;

    /**
     * Returns this, so it can be chained after newInstance.
     */
    public SpecialItemFragment withAddCartListener(ModuleAdapter.OnAddCartListener listener) {
        addCartListener = listener;
        return this;
    }

    public static SpecialItemFragment newInstance(SpecialDetailBean.CategoryListBean bean, int index, int size) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CATEGORY, bean);
        args.putInt("index", index);
        args.putInt("size", size);
        SpecialItemFragment fragment = new SpecialItemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            category = (SpecialDetailBean.CategoryListBean) bundle.get(ARG_CATEGORY);
            size = bundle.getInt("size");
            // Stored one higher than the position, so position 0 becomes 1.
            index = bundle.getInt("index") + 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_spectail;
    }


    @Override
    protected void loadData() {
        // isDataLoaded comes from LazyLoadFragment; once it is set, later load calls do nothing.
        if (isDataLoaded) {
            return;
        }
        tryLoadData();
    }


    private void tryLoadData() {
        // An existing adapter is reattached with its data and no refresh. Otherwise a new empty
        // adapter is created and an automatic refresh starts, to fetch the first page.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            spectialList.setAdapter(adapter);
            mPullToRefreshLayout.setRefreshEnable(false);
        } else {
            adapter = new ModuleAdapter(getActivity(), new ArrayList<>(), R.layout.mallgood_gridview_item, addCartListener);
            spectialList.setAdapter(adapter);
            mPullToRefreshLayout.setRefreshEnable(true);
            mPullToRefreshLayout.autoRefresh();
        }
        spectialList.addItemDecoration(new GridSpacingItemDecoration(getActivity(), 2, 10, ContextCompat.getColor(getActivity(), R.color.ticket_background)));
        mPullToRefreshLayout.setRefreshLayoutListener(new RefreshListener(this));
        mPullToRefreshLayout.setLoadMoreEnable(true);
        spectialList.addOnScrollListener(new LoadMoreScrollListener(this));
    }


    /**
     * Requires the category from the arguments. Ids and page values are sent as strings, so page 2
     * becomes "2". The request runs on the IO scheduler and PagingSubscriber runs on the main
     * thread.
     */
    public void loadPage(int pageIndex, int pageSize) {
        // Without a network connection, a toast is shown, any running spinner is finished and no
        // request is made.
        if (!AppUtils.isNetworkAvailable(getActivity(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");
            finishRefresh();
            return;
        }

        ApiClient.getInstance().getBannerApi().getSpecialProductList(category.getSpecId() + "", category.getId() + "", category.getPartitionId() + "", pageIndex + "", pageSize + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PagingSubscriber(this));
    }

    final void finishRefresh() {
        // The null check is needed because the unbinder clears this field. Both finish calls run
        // when either a refresh or a load-more is in progress.
        if (mPullToRefreshLayout != null && (mPullToRefreshLayout.isRefreshing() || mPullToRefreshLayout.isLoadingMore())) {
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

}
