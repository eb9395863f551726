package com.cytadex.android.activitys.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.CityAwareActivity;
import com.cytadex.android.adapter.ShopListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.LocationBar;
import com.cytadex.android.widget.selecter.BussSelectDialog;
import com.cytadex.android.widget.selecter.BussSelectorButton;
import com.cytadex.android.widget.selecter.FilterSelectorButton;
import com.cytadex.android.widget.selecter.GeneralSelectorButton;
import com.cytadex.android.widget.selecter.ShopTypeSelectButton;
import com.cytadex.android.widget.selecter.ShopTypeSelectDialog;
import com.cytadex.android.widget.selecter.TextSelectDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.shop.ShopListRequest;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.common.Buss;
import com.cytadex.domain.samecity.TradeDtoList;
import com.cytadex.domain.search.CategorySubDto;
import com.cytadex.domain.shop.ShopClass;
import com.cytadex.util.AppPrefs;

import java.math.BigDecimal;

/**
 * 商家列表页
 */
public class ShopFragment extends CityAwareActivity implements BussSelectDialog.OnBussSelectListener, ShopTypeSelectDialog.ShopSelectListener, TextSelectDialog.TextSelectListener, PagingListener {
    public static final String TAG3=ShopFragment.class.getSimpleName();
    @BindView(R.id.btn_type)
    ShopTypeSelectButton btnType;
    @BindView(R.id.btn_buss)
    BussSelectorButton btnBuss;
    @BindView(R.id.btn_sort)
    GeneralSelectorButton btnSort;
    @BindView(R.id.btn_filter)
    FilterSelectorButton btnFilter;
    @BindView(R.id.home_btn_to_top)
    ImageView homeBtnToTop;

    @BindView(R.id.paging_list_view)
    PullToRefreshListView mShopListView;

    ShopListAdapter listAdapter;

    ListView listView;

    @BindView(R.id.shop_selector_menu)
    LinearLayout shopSelectorMenu;

    @BindView(R.id.location_bar)
    LocationBar mLocationBar;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private Area area;
    //切换城市后，下一次加载不按商圈筛选
    public boolean skipBussFilter = false;

    @Override
    protected int initTitleBar() {
        return R.layout.shop_fragment;
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(new ShopItemClickListener2(this));
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * The list view and adapter are set up before the first loadShops so the request can take its
     * page number from the adapter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BOTH allows pull-to-refresh from the top and loading more from the bottom.
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        listView = mShopListView.getRefreshableView();
        listAdapter = new ShopListAdapter(getContext());
        listView.setAdapter(listAdapter);
        getTitleBar().setChoiceEnabled(true);
        loadNextPage();
        mShopListView.setOnRefreshListener(new ShopFragmentRefreshListener(this));
        setItemClickListener();
        setScrollListener();
        getTitleBar().setOnMapClickListener(new ShopListMapClickListener(this));

        // Uses the cached location if there is one; otherwise the main activity is asked to locate
        // and report to the location bar.
        final BDLocation location = CurrentLocation.getInstance().getLocation();
        if (location != null) {
            mLocationBar.onReceiveLocation(location);
        } else {
            getMainActivity().requestLocation(mLocationBar);
        }
        mLocationBar.setOnLocationBarProvider(new ShopLocationListener(this));
        btnType.setOnTypeSelectListener(this);
        btnBuss.setOnBussSelectListener(this);
        btnSort.setOnSelectedListener(this);
        btnFilter.setOnSelectedListener(this);
        // With no current area, the title text and business district button keep their defaults.
        area = CurrentLocation.getInstance().getArea();
        TitleBar bar = getTitleBar();
        if (bar != null) {
            if (area != null) {
                bar.setLocationText(area.getName());
            }
        }
        if (area != null) {
            btnBuss.setArea(area);
        }
    }

    /**
     * Builds a shop list request from the current selectors and sends it. Nothing happens while
     * the current area id is 0. Each selector is null-checked, and a missing one leaves its
     * request field at the default.
     */
    @Override
    public void loadNextPage() {
        ShopListRequest request = new ShopListRequest();
        request.areaId = CurrentLocation.getInstance().getAreaId().intValue();
        if (request.areaId != 0) {
            request.searchStr = null;
            if (btnSort != null) {
                if (btnSort.getSelectedItem() != null) {
                    // The selector value is a position index parsed as an integer and mapped to a
                    // sort code that is not in the same order. For example, 1 sends "3" and 2
                    // sends "2". Unknown values fall back to "1", the same as 0.
                    switch (Integer.valueOf(btnSort.getSelectedItem().value)) {
                        case 0:
                            request.sortType = "1";
                            break;
                        case 1:
                            request.sortType = "3";
                            break;
                        case 2:
                            request.sortType = "2";
                            break;
                        case 3:
                            request.sortType = "5";
                            break;
                        case 4:
                            request.sortType = "4";
                            break;
                        case 5:
                            request.sortType = "7";
                            break;
                        case 6:
                            request.sortType = "6";
                            break;
                        case 7:
                            request.sortType = "8";
                            break;
                        case 8:
                            request.sortType = "9";
                            break;
                        default:
                            request.sortType = "1";
                            break;
                    }
                } else
                    request.sortType = null;
            }
            if (btnType != null) {
                // No selected category sends 0.
                if (btnType.getSelectedShopClass() != null)
                    request.categoryId = btnType.getSelectedShopClass().getId().intValue();
                else
                    request.categoryId = 0;
            }
            if (btnBuss != null) {
                // skipBussFilter is set by onAreaChanged so that one load ignores the district
                // chosen for the old city. This branch sends 0 and clears the flag, so later loads
                // use the selection again.
                if (btnBuss.getSelectedBuss() != null && !skipBussFilter) {
                    if (btnBuss.getSelectedBuss().id != null) {
                        Long selectedBussId = btnBuss.getSelectedBuss().id;
                        String selectedBussName = btnBuss.getSelectedBuss().name;
                        // Ids 0 and -1 are sent unchanged and keep the current area id.
                        if (0 == selectedBussId || -1 == selectedBussId) {
                            request.tradeId = selectedBussId.intValue();
                        } else {
                            // Other ids also replace the area id with the area chosen in the
                            // selector. An entry named "全部" sends -1. If there is no selector
                            // state or no selected area, tradeId and areaId are left as they are.
                            if (btnBuss.init() != null) {
                                Area selectedArea = btnBuss.init().getSelectedArea();
                                if (selectedArea != null) {
                                    request.areaId = selectedArea.getId().intValue();
                                    if ("全部".equals(selectedBussName)) {
                                        request.tradeId = -1;
                                    } else {
                                        request.tradeId = selectedBussId.intValue();
                                    }
                                }
                            }
                        }
                    } else {
                        // An entry without an id is a distance choice. Its label maps to tradeId
                        // -2 for "<500m" through -6 for "距离不限". An unrecognised label leaves sb at
                        // -1 and tradeId unset.
                        int sb=-1;
                        switch (btnBuss.getSelectedBuss().name){
                            case "<500m": sb=0;break;
                            case "<1km": sb=1;break;
                            case "<3km": sb=2;break;
                            case "<5km": sb=3;break;
                            case "距离不限": sb=4;break;
                        }
                        switch (sb) {
                            case 0:
                                request.tradeId = -2;
                                break;
                            case 1:
                                request.tradeId = -3;
                                break;
                            case 2:
                                request.tradeId = -4;
                                break;
                            case 3:
                                request.tradeId = -5;
                                break;
                            case 4:
                                request.tradeId = -6;
                                break;
                        }

                    }
                } else {
                    request.tradeId = 0;
                    skipBussFilter = false;
                }

            }
            if (btnFilter != null) {
                if (btnFilter.getSelectedItem() != null) {
                    // A filter value of "0" sends "0" and any other value sends "1". No selection
                    // also sends "0".
                    if (btnFilter.getSelectedItem().value.equals("0")) {
                        request.discountType = "0";
                    } else {
                        request.discountType = "1";
                    }
                } else request.discountType = "0";
            }
            // Without a location fix, coordinates 0,0 are sent.
            final BDLocation location = CurrentLocation.getInstance().getLocation();
            if (location != null) {
                request.lon = new BigDecimal(location.getLongitude());
                request.lat = new BigDecimal(location.getLatitude());
            } else {
                request.lon = new BigDecimal(0);
                request.lat = new BigDecimal(0);
            }
            if (listAdapter != null) {
                // Callers reset paging before reloading so this gives the first page again.
                request.pageNo = listAdapter.getNextPage();
            }
            request.pageSize = 14;

            // When offline, the pull state is reset and the mode is limited to pull-from-start, so
            // only a refresh can retry. Going online restores both directions.
            if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {//网络不可用的情况下
                ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
                if (mShopListView != null) {
                    mShopListView.setState(PullToRefreshBase.State.RESET);
                    mShopListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            } else {//网络可用的情况下
                if (mShopListView != null) {
                    mShopListView.setState(PullToRefreshBase.State.RESET);
                    mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // The response is handled by ShopListSubscriber2, which holds this fragment.
                ApiClient.getInstance().getShopApi().fetchShopList(request.convertTo())
                        .subscribeOn(rx.f.h.e())
                        .observeOn(rx.a.b.a_2.a())
                        .subscribe(new ShopListSubscriber2(this));
            }
        }
    }

    /**
     * After a city change, the district selector goes back to its first area and business
     * district. The next load is told to skip the district filter. Paging and items are cleared
     * before reloading so numbering starts over.
     */
    @Override
    public void onAreaChanged(Area area) {
        super.onAreaChanged(area);
        this.area = area;
        if (btnBuss != null) {
            btnBuss.setArea(this.area);
            btnBuss.setSelectorText("全部商圈");
            btnBuss.init().setAreaPosition(0);
            btnBuss.init().setBussPosition(0);
        }
        skipBussFilter=true;
        if (listAdapter != null) {
            listAdapter.resetPaging();
            listAdapter.removeItems();
        }
        if (mShopListView != null)
            mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadNextPage();
    }

    @OnClick(R.id.home_btn_to_top)
    void jumpToTop() {
        listView.setSelection(0);
        homeBtnToTop.setVisibility(View.GONE);
    }

    private void setScrollListener() {
        listView.setOnScrollListener(new ShopScrollListener(this));
    }

    /**
     * Paging and items are cleared before loadShops; otherwise the request would ask for the next
     * page of the old result.
     */
    @Override
    public void onBussSelected(Buss buss) {
        listAdapter.resetPaging();
        listAdapter.removeItems();
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadNextPage();
    }

    @Override
    public void onTradeSelected(TradeDtoList trade) {

    }

    /**
     * Same reset-then-reload order as a district change.
     */
    @Override
    public void onItemSelected(TextSelectDialog.Item item) {
        listAdapter.resetPaging();
        listAdapter.removeItems();
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadNextPage();
    }

    /**
     * Same reset-then-reload order. The tracking event is sent afterwards with the category id as
     * text.
     */
    @Override
    public void onShopClassSelected(ShopClass shopClass) {
        listAdapter.resetPaging();
        listAdapter.removeItems();
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadNextPage();
        StatisticsTracker
                .getInstance(getContext())
                .trackEvent("P008",
                        StatisticsTracker.getInstance(getContext()).getEvnCode(),
                        shopClass.getId() + "", false);
    }

    @Override
    public void onCategorySelected(CategorySubDto category) {

    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Selector buttons are unbound before the superclass tears down the view. The adapter's
     * current holder is unbound after it.
     */
    @Override
    public void onDestroyView() {
        if (btnType != null) {
            btnType.unbind();
        }
        if (btnBuss != null) {
            btnBuss.unbind();
        }
        if (btnSort != null) {
            btnSort.unbind();
        }
        if (btnFilter != null) {
            btnFilter.unbind();
        }
        super.onDestroyView();
        AppPrefs.setYouquanCenter(false);
        if (listAdapter != null) {
            ShopListAdapter.ViewHolder holder = listAdapter.getCurrentHolder();
            if (holder != null) {
                holder.unbind();
            }
        }
    }
}
