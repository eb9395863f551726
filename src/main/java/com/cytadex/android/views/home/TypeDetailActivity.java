/*
 * Lists shops for one navigation type whose id arrives as TYPE_ID_EXTRA; a missing or non-positive
 * id shows a toast and closes the screen. The list carries two header rows, a paged grid of the
 * type's child menus and a filter menu, above shops loaded page by page. Each request uses the
 * session area, the last known location and the choices in topSelectorMenu. topSelectorMenu is
 * shown only once the list scrolls past its first row, and the 50 ms timer from startPolling is
 * cancelled in onDestroy.
 */
package com.cytadex.android.views.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.baidu.location.BDLocation;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.app.AppSession;
import com.cytadex.android.activitys.shop.ShopActivity;
import com.cytadex.android.adapter.ShopListAdapter;
import com.cytadex.android.db.NavMenuDb;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.widget.LoadingSubscriber;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.selecter.SelectorMenu;
import com.cytadex.api.ApiManager;
import com.cytadex.api.request.shop.ShopListRequest;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.shop.Shop;
import com.cytadex.util.LogUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.masonliu.gridviewpager.GridViewPager;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TypeDetailActivity extends UDuiActivity implements AbsListView.OnScrollListener,PagingListener {

    /**
     * Stays 0 until onCreate reads the extra; values below 1 stop setup before anything else runs.
     */
    private long typeId = 0;

    private NavMenu navMenu;

    @BindView
    SelectorMenu topSelectorMenu;

    @BindView(R.id.paging_list_view)
    PagingListView typeListView;

    ShopListAdapter shopAdapter;

    SelectorMenu filterMenu;

    /**
     * Latest scroll state reported by onScrollStateChanged; it is idle until the first change.
     */
    int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.type_detail_activity);

        typeId = getIntent().getLongExtra("TYPE_ID_EXTRA", 0l);
        if (typeId < 1) {
            ToastUtils.showShort(mContext, "类型错误");
            finish();
            return;
        }
        // Looked up before the first loadNextPage, which falls back to this menu's linked id when
        // no type is selected, so it must not be null then.
        navMenu = NavMenuDb.getInstance().getById(typeId);

        getTitleBar().setOnMapClickListener(new MapClickListener(this));

        // Navs
        GridViewPager pager = new GridViewPager(mContext);
        pager.setPadding(0, 16, 0, 16);
        // Child menus of this type, given with this activity to a GridViewPager that becomes the
        // first list header.
        List<NavMenu> list = NavMenuDb.getInstance().getByParentId(typeId);
        pager.setGridViewPagerDataAdapter(new TypeNavPagerAdapter(this, list, 2, 4));
        typeListView.addHeaderView(pager);

        // Filter
        filterMenu = new SelectorMenu(mContext);
        filterMenu.setup(typeId);
        filterMenu.setOnSelectorButtonClickListener(new FilterButtonClickListener(this));
        // This is the second header; onListItemClick subtracts the header count from the clicked
        // position.
        typeListView.addHeaderView(filterMenu);

        // Shops
        shopAdapter = new ShopListAdapter(mContext);
        //设置提示“加载更多的进度条”和“全部加载完毕”
        typeListView.setPagingView(new PagingView(mContext));
        //设置适配器
        typeListView.setAdapter(shopAdapter);
        //设置上拉加载数据监听器
        typeListView.setOnScrollListener(this);
        // Both listeners are needed: scroll events drive the top menu's visibility, and paging
        // events call loadNextPage.
        typeListView.setOnPagingListener(this);



        // Must be set up before loadNextPage, which reads its trade, type, sort and filter
        // buttons.
        topSelectorMenu.setup(typeId);
        topSelectorMenu.setOnSelectorMenuClickListener(new MenuClickListener(this));

        loadNextPage();
    }

    /**
     * Emits every 50 ms on the main thread to a PollingSubscriber that receives this activity and
     * the listener; the subscription is kept so onDestroy can cancel it.
     */
    final void startPolling(View.OnClickListener listener) {
        refreshSubscription = Observable.interval(50L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PollingSubscriber(TypeDetailActivity.this, listener));
    }

    private Subscription refreshSubscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interval never completes by itself, so it is cancelled here unless it was never
        // started or is already unsubscribed.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    @OnItemClick
    void onListItemClick(final int position) {
        // Header rows take the first positions; for example, with 2 headers, position 2 maps to
        // shop index 0, and positions 0 and 1 are ignored.
        int index = position - typeListView.getHeaderViewsCount();
        if (index < 0) return;

        Intent i = new Intent(this, ShopActivity.class);
        i.putExtra("SHOP_ID_EXTRA", ((Shop) shopAdapter.getItem(index)).shopId);
        startActivity(i);
    }


    @Override
    public void loadNextPage() {
        // Each unset choice gets a default: no location sends 0.0 for both coordinates, no trade
        // sends 0, no type sends navMenu's linked id, and no sort or filter sends 0.
        ShopListRequest request = new ShopListRequest();
        request.pageNo = shopAdapter.getNextPage();
        request.areaId = AppSession.getInstance().getAreaId();
        BDLocation bdLocation = AppSession.getInstance().getLocation();
        if (bdLocation != null) {
            request.lon = bdLocation.getLongitude();
            request.lat = bdLocation.getLatitude();
        } else {
            request.lon = 0.0;
            request.lat = 0.0;
        }
        if (topSelectorMenu.getTradeButton().getSelected() != null) {
            request.trade = topSelectorMenu.getTradeButton().getSelected().id;
        } else {
            request.trade = 0L;
        }
        if (topSelectorMenu.getTypeButton().getSelected() != null) {
            LogUtil.debug("TypeDetailActivity", "选择的类型" + topSelectorMenu.getTypeButton().getSelected().getLinkedName());
            request.typeId = topSelectorMenu.getTypeButton().getSelected().getLinkedId();
        } else {
            request.typeId = navMenu.getLinkedId();
        }
        if (topSelectorMenu.getSortButton().getSelected() != null) {
            // Sort and filter values are strings parsed with Integer.parseInt, so a non-numeric
            // value throws NumberFormatException.
            request.sort = Integer.parseInt(topSelectorMenu.getSortButton().getSelected().value);
        } else {
            request.sort = 0;
        }
        if (topSelectorMenu.getFilterButton().getSelectedItem() != null) {
            request.filter = Integer.parseInt(topSelectorMenu.getFilterButton().getSelectedItem().value);
        } else {
            request.filter = 0;
        }
        // The request is converted by convertTo before the call; results reach ShopListSubscriber
        // on the main thread, together with a LoadingSubscriber for this context.
        ApiManager.getInstance().getShopService().getShops(request.convertTo())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ShopListSubscriber(this, new LoadingSubscriber(getContext())));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Index 0 is the first header, so the pinned menu appears once that header has scrolled
        // off (first visible index 1 or more) and is hidden again when it returns.
        if (firstVisibleItem >= 1) {
            topSelectorMenu.setVisibility(View.VISIBLE);
        } else {
            topSelectorMenu.setVisibility(View.GONE);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }
}
