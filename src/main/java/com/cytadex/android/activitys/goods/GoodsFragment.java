/*
 * Lists goods page by page, filtered by the type, business and sort selectors and by the session's
 * area and location. Each filter callback clears the adapter, resets its paging and calls
 * loadGoodsList. loadGoodsList builds a GoodsListRequest from the adapter's next page and the
 * current selections and passes the response to GoodsListSubscriber. The adapter, the selector
 * listeners and the paging listener are set up in onViewCreated, so the callbacks that use the
 * adapter depend on that method having run first.
 */
package com.cytadex.android.activitys.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.location.BDLocation;
import com.cytadex.android.R;
import com.cytadex.android.common.AppSession;
import com.cytadex.android.activitys.BaseFragment;
import com.cytadex.android.adapter.GoodsListAdapter;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.widget.LoadingSubscriber;
import com.cytadex.android.widget.LocationBar;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.selecter.BussSelectListener;
import com.cytadex.android.widget.selecter.BussSelectorButton;
import com.cytadex.android.widget.selecter.NavMenuSelectListener;
import com.cytadex.android.widget.selecter.SortItem;
import com.cytadex.android.widget.selecter.SortSelectListener;
import com.cytadex.android.widget.selecter.SortSelectorButton;
import com.cytadex.android.widget.selecter.TypeSelectorButton;
import com.cytadex.api.ApiManager;
import com.cytadex.api.request.goods.GoodsListRequest;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.domain.common.Buss;
import com.cytadex.domain.goods.Product;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品列表
 */
public class GoodsFragment extends BaseFragment implements
        NavMenuSelectListener, BussSelectListener, SortSelectListener,PagingListener {

    @BindView(R.id.button_type) TypeSelectorButton btnType;
    @BindView(R.id.button_buss) BussSelectorButton btnBuss;
    @BindView(R.id.button_sort) SortSelectorButton btnSort;
    @BindView(R.id.list_view) PagingListView mListView;
    @BindView(R.id.location_bar) LocationBar mLocationBar;

    GoodsListAdapter adapter;
    /**
     * Area changes trigger a reload only while this is true.
     */
    boolean hasLoaded = false;

    @Override protected int getLayoutId() {
        return R.layout.fragment_goods;
    }


    @Override
    public void onAreaSelected(Area area) {
        super.onAreaSelected(area);
        // Skips the reload while the list is still loading a page, or before hasLoaded is true.
        if(!mListView.isLoading() && hasLoaded){
            adapter.clear();
            adapter.resetPaging();
            loadGoodsList();
        }

    }

    /**
     * Clearing the items and the paging before the load means the new filter starts from an empty
     * list, not from appended results.
     */
    @Override public void onNavMenuSelected(NavMenu menu) {
        adapter.clear();
        adapter.resetPaging();
        loadGoodsList();
    }

    @Override public void onSelectorChanged(SortItem selector) {
        adapter.clear();
        adapter.resetPaging();
        loadGoodsList();
    }

    @Override public void onBussSelected(Buss s) {
        adapter.clear();
        adapter.resetPaging();
        loadGoodsList();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadGoodsList();
    }

    /**
     * 加载商品列表
     */
    @Override
    public void loadGoodsList() {

        GoodsListRequest request = new GoodsListRequest();
        // The page comes from the adapter, so resetPaging decides where a reload starts.
        request.pageNo = adapter.getNextPage();
        request.areaId = AppSession.getInstance().getAreaId();
        BDLocation location = AppSession.getInstance().getLocation();
        // Without a cached location, lng and lat stay unset in the request.
        if (location != null) {
            request.lng = location.getLongitude();
            request.lat = location.getLatitude();
        }
        //加载输询结果
        if (btnType.getSelectedType() != null) {
            request.categoryId = btnType.getSelectedType().getLinkedId();
        }
        if (btnBuss.getSelectedBuss() != null && btnBuss.getSelectedBuss().id != null) {
            Long id = btnBuss.getSelectedBuss().id;
            // Ids below -1 stand for a distance range and give distanceType = id + 1, so -3 gives
            // -2 and -2 gives -1. Positive ids are sent as tradeId, and -1 or 0 sets neither
            // field.
            if (id < -1) {
                request.distanceType = id.intValue() + 1;
            } else if (id > 0) {
                request.tradeId = id;
            }
        }
        if (btnSort.getSelectedSort() != null) {
            // Sort type 0 sets intelligentSort and any other type sets distanceSort, so each
            // request carries at most one sort flag.
            if (Integer.valueOf(btnSort.getSelectedSort().type).intValue() == 0) {
                request.intelligentSort = 1;//智能
            } else {
                request.distanceSort = 1;//距离近
            }
        }

        ApiManager.getInstance().getGoodsService().getGoodsList(request.convertTo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsListSubscriber(this, new LoadingSubscriber(getContext())));
    }

    @OnClick void jumpToTop() {
        mListView.smoothScrollToPosition(0);
    }

    @OnItemClick void onGoodsItemClick(int position) {
        Intent intent = new Intent(getActivity(), GoodsActivity.class);
        // The item's goodsId goes under GOODS_ID_EXTRA, the key that GoodsActivity reads.
        intent.putExtra("GOODS_ID_EXTRA", adapter.getItem(position).goodsId);
        startActivity(intent);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 处理定位
        BDLocation location = AppSession.getInstance().getLocation();
        // A cached location is shown at once; otherwise the location service is asked to report to
        // the bar.
        if (location != null) {
            mLocationBar.onReceiveLocation(location);
        } else {
            getLocationService().requestLocation(mLocationBar);
        }

        mLocationBar.setOnLocationBarProvider(new LocationProviderCallback(this));
        btnType.setOnTypeSelectListener(this);
        btnBuss.setOnBussSelectListener(this);
        btnSort.setOnSelectedListener(this);

        // The paging view and the adapter must be set before the list can page, and the adapter
        // must exist before any filter callback or lazyLoad calls loadGoodsList.
        mListView.setPagingView(new PagingView(getContext()));
        adapter = new GoodsListAdapter(getActivity());
        mListView.setAdapter(adapter);

        mListView.setOnPagingListener(this);
    }
}
