/*
 * Shows a paged, pull-to-refresh list of shops for one city, narrowed by four selector buttons:
 * sort, shop type, business area or distance, and discount. Page loads, area changes and most
 * selector changes all go through loadNextPage. It builds a ShopListRequest from the selectors,
 * the chosen area and the last known location, sends it on an IO thread, and hands the result to
 * ShopListSubscriber on the main thread. Before reloading, a selection change clears the adapter's
 * items and paging. selectArea and loadNextPage share the area field and the areaChanged flag.
 * When CurrentLocation holds no fix, one fix is requested through LocationHelper and forwarded to
 * the location bar.
 */
package com.cytadex.android.activitys.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.cytadex.android.LocationActivity;
import com.cytadex.android.R;
import com.cytadex.android.TitleBarListener;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.ShopListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.LocationHelper;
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

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopListActivity extends LocationActivity implements BDLocationListener, BussSelectDialog.OnBussSelectListener, ShopTypeSelectDialog.ShopSelectListener, TextSelectDialog.TextSelectListener, PagingListener {
    public static final String TAG = ShopListActivity.class.getSimpleName();

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.paging_list_view)
    PullToRefreshListView mShopListView;
    @BindView(R.id.title_bar_btn_back)
    LinearLayout titleBarBtnBack;
    @BindView(R.id.shop_selector_menu)
    LinearLayout shopSelectorMenu;
    @BindView(R.id.btn_sort)
    GeneralSelectorButton btnSort;
    @BindView(R.id.btn_buss)
    BussSelectorButton btnBuss;
    @BindView(R.id.btn_filter)
    FilterSelectorButton btnFilter;
    @BindView(R.id.location_bar)
    LocationBar mLocationBar;
    @BindView(R.id.btn_type)
    ShopTypeSelectButton btnType;
    @BindView(R.id.home_btn_to_top)
    ImageView homeBtnToTop;

    ShopListAdapter adapter;
    ListView listView;

    /**
     * City the list is shown for. When null, loadNextPage falls back to the id stored in
     * CurrentLocation.
     */
    private Area area;
    /**
     * Created on the first requestLocation and reused by later calls.
     */
    private LocationHelper locationService;
    /**
     * Receives the one fix forwarded by onReceiveLocation. In onCreate this is the location bar.
     */
    private BDLocationListener locationListener;

    /**
     * Set by selectArea so that the next loadNextPage ignores the business-area selection left from
     * the previous city and sends tradeId 0. That request then clears the flag.
     */
    public boolean areaChanged = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_fragment);
        ButterKnife.bind(this);

        // BOTH enables pull-down and pull-up. loadNextPage narrows this to PULL_FROM_START when
        // offline and restores BOTH when online.
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        listView = mShopListView.getRefreshableView();
        adapter = new ShopListAdapter(this);
        listView.setAdapter(adapter);

        getTitleBar().setChoiceEnabled(true);
        // The search box opens the shop search and the city button the city picker (answered in onActivityResult).
        getTitleBar().setTitleBarProvider(new TitleBarListener(this));

        // 加载列表
        loadNextPage();
        // The loadNextPage call above runs while the area field is still null, so that first request
        // takes its areaId from CurrentLocation.getAreaId().
        mShopListView.setOnRefreshListener(new ShopListRefreshListener(this));
        //条目点击监听
        setItemClickListener();
        //滚动监听
        setupScrollListener();


        // 当前地址栏事件监听
        getTitleBar().setOnMapClickListener(new MapClickListener(this));

        // 接收定位信息
        BDLocation location = CurrentLocation.getInstance().getLocation();
        // A cached fix goes straight to the location bar. Otherwise a location request starts, and
        // its first fix is forwarded to the bar.
        if (location != null) {
            mLocationBar.onReceiveLocation(location);
        } else {
            setLocationListener(mLocationBar);
        }

        // 为定位栏LocationBar绑定定位事件监听
        mLocationBar.setOnLocationBarProvider(new LocationProviderListener(this));
        //设置四个下拉的选项
        btnType.setOnTypeSelectListener(this);
        btnBuss.setOnBussSelectListener(this);
        btnSort.setOnSelectedListener(this);
        btnFilter.setOnSelectedListener(this);

        // 若当前位置选取过，则把btnBuss列表切换到所在城市
        area = CurrentLocation.getInstance().getArea();
        TitleBar titleBar = getTitleBar();
        if (titleBar != null && area != null)
        {
            titleBar.setLocationText(area.getName());
        }

        if (area != null) {
            btnBuss.setArea(area);
        }
    }

    /**
     * list条目点击监听
     */
    private void setItemClickListener() {

        listView.setOnItemClickListener(new ShopItemClickListener(this));
    }


    @Override
    public void loadNextPage() {
        ShopListRequest request = new ShopListRequest();

        // 获取当前城市id信息
        Long storedAreaId = CurrentLocation.getInstance().getAreaId();
        // The area field takes precedence over the stored id. storedAreaId is unboxed, so a null
        // stored id throws here when area is null.
        request.areaId = area != null ? area.getId().intValue() : storedAreaId.intValue();
        // An area id of 0 sends no request, and this early return also skips the pull-to-refresh
        // state changes further down.
        if (request.areaId == 0) return;

        // 搜索内容
        request.searchStr = null;

        // 排序方式
        if (btnSort != null) {
            if (btnSort.getSelectedItem() != null) {
                // The selected value is parsed as an index and mapped to the server's sort code,
                // e.g. "1" sends "3" and "3" sends "5"; an index outside 0 to 8 sends "1". With no
                // selection, sortType stays null.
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
            }else {
                request.sortType = null;
            }
        }

        // 商家分类类型
        if (btnType != null) {
            // With no shop class selected, categoryId 0 is sent.
            if (btnType.getSelectedShopClass() != null) {
                request.categoryId = btnType.getSelectedShopClass().getId().intValue();
            }else{
                request.categoryId = 0;
            }
        }

        // 商圈id(全部是-1)
        if (btnBuss != null) {
            // A business area with an id is sent as tradeId, unless areaChanged is set.
            if (btnBuss.getSelectedBuss() != null && !areaChanged) {
                if (btnBuss.getSelectedBuss().id != null) {
                    Long id = btnBuss.getSelectedBuss().id;
                    String name = btnBuss.getSelectedBuss().name;
                    // Ids 0 and -1 are sent as they are. For any other id, the selector's chosen
                    // area replaces request.areaId, and tradeId becomes -1 when the buss is named
                    // "全部", else the id itself.
                    if (0L == id || -1L == id) {//全部
                        request.tradeId = id.intValue();
                    } else {
                        if(btnBuss.init() != null){//区域
                            Area area = btnBuss.init().getSelectedArea();
                            
                            if(area != null){
                                request.areaId = area.getId().intValue();
                                if("全部".equals(name)){//区域选择了全部
                                    request.tradeId = -1;
                                }else{
                                    request.tradeId = id.intValue();
                                }
                            }
                        }
                    }
                }else {
                    // A selection without an id is a distance choice, matched by its label:
                    // "<500m" sends -2, "<1km" -3, "<3km" -4, "<5km" -5 and "距离不限" -6. An
                    // unmatched label leaves tradeId unset.
                    switch (btnBuss.getSelectedBuss().name){
                        case "<500m":
                            request.tradeId = -2;
                            break;
                        case "<1km":
                            request.tradeId = -3;
                            break;
                        case "<3km":
                            request.tradeId = -4;
                            break;
                        case "<5km":
                            request.tradeId = -5;
                            break;
                        case "距离不限":
                            request.tradeId = -6;
                            break;
                    }
                }
            }else {
                request.tradeId = 0;
                areaChanged = false;
            }
        }

        // 优惠类型
        if (btnFilter != null) {
            if (btnFilter.getSelectedItem() != null) {
                // Only a selected value of exactly "0" sends discountType "0"; any other value
                // sends "1", and no selection sends "0".
                if (btnFilter.getSelectedItem().value.equals("0")) {
                    request.discountType = "0";
                } else {
                    request.discountType = "1";
                }
            }else{
                request.discountType = "0";
            }
        }

        BDLocation location = CurrentLocation.getInstance().getLocation();
        // Without a fix, coordinates 0, 0 are sent.
        if (location != null) {
            request.lon = new BigDecimal(location.getLongitude());
            request.lat = new BigDecimal(location.getLatitude());
        } else {
            request.lon = new BigDecimal(0);
            request.lat = new BigDecimal(0);
        }

        if (adapter != null) {
            // The adapter tracks which page comes next, so clearing its paging makes this request
            // start over.
            request.pageNo = adapter.getNextPage();
        }
        request.pageSize = 14;
        // Offline, the pull indicator is reset and only pull-down stays enabled. Online, both
        // directions are enabled again before the request is sent.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            if (mShopListView != null) {
                mShopListView.setState(PullToRefreshBase.State.RESET);
                mShopListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } else {
            if (mShopListView != null) {
                mShopListView.setState(PullToRefreshBase.State.RESET);
                mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // The request runs on an IO thread. ShopListSubscriber receives the result on the main
            // thread and holds this activity.
            ApiClient.getInstance().getSearchApi()
                    .searchCityShopGroup(request.convertTo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopListSubscriber(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Switches the list to a new city. It broadcasts the area on the EventBus, stores it in
     * CurrentLocation, updates the title, resets the business selector to its first area and
     * business position, and reloads from an empty list. A null area shows "未知" in the title.
     */
    public void selectArea(final Area area) {
        EventBus.getDefault().post(area);
        CurrentLocation.getInstance().setArea(area);
        if (getTitleBar() != null && getTitleBar().getLocationButton() != null) {
            if (area != null)
            {
                getTitleBar().getLocationButton().setText(area.getName());
            } else
            {
                getTitleBar().getLocationButton().setText("未知");
            }
        }
        // loadNextPage reads this field first when choosing areaId.
        this.area = area;

        // Resets the selector position from the previous city, so it is not carried over to the
        // new one.
        if (btnBuss != null) {
            btnBuss.setArea(this.area);
            btnBuss.setSelectorText("全部商圈");
            btnBuss.init().setAreaPosition(0);
            btnBuss.init().setBussPosition(0);
        }

        // Must be set before the loadNextPage below, otherwise the previous city's business area would
        // be sent.
        areaChanged = true;

        if (adapter != null) {
            adapter.resetPaging();
            adapter.removeItems();
        }
        if(mShopListView != null){
            mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        loadNextPage();
    }

    //接收定位信息
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Forwards only the first non-null fix, then stops location updates, so the listener
        // receives one fix per request.
        if (null != location)
        {
            locationListener.onReceiveLocation(location);
            stopLocation(this);
        }
    }

    //启动定位监听
    public void setLocationListener(BDLocationListener listener) {
        // This activity is registered as the location callback, and onReceiveLocation passes the
        // fix on to the stored listener.
        this.locationListener = listener;
        requestLocation(this);
    }

    /**
     * The "from" intent extra chooses the option: 0 (also the default when the extra is missing)
     * sets a fresh default option, 1 re-applies the current one, and other values leave it
     * unchanged. Starting is skipped if locating is already running.
     */
    @Override
    public void requestLocation(BDLocationListener listener)
    {
        // 定位服务还未注册
        if (locationService == null) {
            locationService = new LocationHelper(getApplicationContext());
        }
        // 注册定位服务监听
        locationService.registerListener(listener);
        // 定位模式
        int from = getIntent().getIntExtra("from", 0);
        if (from == 0) {
            locationService.setOption(locationService.createDefaultOption());
        } else if (from == 1) {
            locationService.setOption(locationService.getOption());
        }
        // 若定位服务未启动
        if (!locationService.isStarted()) {
            locationService.startLocating();
        }
    }

    @OnClick({R.id.title_bar_btn_back, R.id.home_btn_to_top})
    void jumpToTop(View view) {
        switch (view.getId()) {
            case R.id.title_bar_btn_back:
                finish();
                break;
            case R.id.home_btn_to_top:
                // Scrolls to the first row and hides the to-top button.
                listView.setSelection(0);
                homeBtnToTop.setVisibility(View.GONE);
                break;
        }
    }

    private void setupScrollListener() {
        listView.setOnScrollListener(new ShopListScrollListener(this));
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
     * Stops location updates and unbinds all four selector buttons before the activity is
     * destroyed. After super, it clears the YouquanCenter preference and unbinds the adapter's
     * current holder, if any.
     */
    @Override
    protected void onDestroy() {
        //取消通过百度api获取定位服务
        stopLocation(this);

        if (btnType != null) {
            btnType.unbind();
        }
        if(btnBuss != null){
            btnBuss.unbind();
        }
        if(btnSort != null){
            btnSort.unbind();
        }
        if(btnFilter != null){
            btnFilter.unbind();
        }
        super.onDestroy();
        AppPrefs.setYouquanCenter(false);
        if (adapter != null) {
            ShopListAdapter.ViewHolder holder = adapter.getCurrentHolder();
            if (holder != null) {
                holder.unbind7();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 0x106 triggers a reload. The area is read from
        // CurrentLocation, not from the result Intent.
        if (requestCode == 0x106 && resultCode == RESULT_OK) {
            area = CurrentLocation.getInstance().getArea();
            selectArea(area);
        }
    }

    /**
     * Clears the loaded items and paging, enables both pull directions, and reloads with the new
     * business selection.
     */
    @Override
    public void onBussSelected(Buss buss) {
        adapter.resetPaging();
        adapter.removeItems();
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadNextPage();
    }

    @Override
    public void onTradeSelected(TradeDtoList trades) {

    }

    /**
     * Same reload as onBussSelected, for a text selector choice.
     */
    @Override
    public void onItemSelected(TextSelectDialog.Item item) {
        adapter.resetPaging();
        adapter.removeItems();
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadNextPage();
    }

    @Override
    public void onShopClassSelected(ShopClass sc) {
        adapter.resetPaging();
        adapter.removeItems();
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadNextPage();

        // Records event "P008" with the chosen class id as a string, after the reload has been
        // started.
        StatisticsTracker.getInstance(this).trackEvent("P008", StatisticsTracker.getInstance(this).getEvnCode(), sc.getId() + "", false);
    }

    @Override
    public void onCategorySelected(CategorySubDto parent) {

    }
}
