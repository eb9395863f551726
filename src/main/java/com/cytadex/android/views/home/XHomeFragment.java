/*
 * Runs the home screen in one of two modes, chosen by the selected area. City mode shows a
 * pull-to-refresh list of goods or hot shops under a HomeHeaderView. Mall mode hides that list and
 * shows HomeGridViewHeaderView with its banner, grid, web view and scroll view. The area comes
 * from the stored location, a location fix or onAreaChanged, always through selectArea, which ends
 * in loadNextPage. That method either requests goods or switches to mall mode, then sets the title
 * bar buttons for the mode. Header callbacks route taps to activities, and onDestroyView releases
 * dialogs, views and request subscriptions.
 */
package com.cytadex.android.views.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.jude.rollviewpager.RollPagerView;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.CityAwareActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.activitys.goods.CityHotGoodActivity;
import com.cytadex.android.activitys.order.OrderBuyListActivity;
import com.cytadex.android.adapter.ShopListAdapterHome;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CookieUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.library.PullToRefreshScrollView;
import com.cytadex.android.views.MainActivity;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.GpsDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.goods.GoodsHomeRequest;
import com.cytadex.api.request.goods.ShopsHomeRequest;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.banner.Banner;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.mall.Channel;
import com.cytadex.util.LogUtils;

import rx.Subscription;

public class XHomeFragment extends CityAwareActivity implements BDLocationListener, HomeGridViewHeaderView.GridViewHeaderListener, HomeHeaderView.HomeHeaderListener, PagingListener {
    /**
     * List header used in city mode. It stays null when there was no network at view creation,
     * which is why callers null-check it.
     */
    HomeHeaderView headerView;
    @BindView(R.id.home_list_view)
    PullToRefreshListView homeListView;
    /**
     * The ListView inside homeListView; set only by initHomeViews.
     */
    ListView listView;
    @BindView(R.id.home_btn_to_top)
    ImageView imageView;
    /**
     * Selected area; only selectArea with type 1 changes it, and isCityMode reads it.
     */
    private Area area;
    private GpsDialog progressDialog;
    private WebView webView;
    @BindView(R.id.homeGridViewHeaderView)
    HomeGridViewHeaderView homeGridViewHeaderView;
    /**
     * Set by loadHotShops and cleared when hot goods load again. While it is true
     * onMoreGoodsClick opens nothing.
     */
    boolean isHotShopMode = false;
    /**
     * Taken from homeGridViewHeaderView by showMallMode; it is only used while useScrollView is
     * true.
     */
    PullToRefreshScrollView scrollView;
    /**
     * Set in onAttach by casting the host, so the host must be a MainActivity.
     */
    private MainActivity mainActivity;
    /**
     * Adapter for the hot-shop list; its next page number sets the page of each shops request.
     */
    ShopListAdapterHome shopListAdapter;
    HomeFragmentAdapter homeAdapter;
    private BaseDialog2 loadingDialog;
    private static final String TAG5 = XHomeFragment.class.getSimpleName();
    private boolean pending = false;
    private int areaType;
    private Area locationArea;///定位位置
    /**
     * True after showMallMode has set up the scroll view, false in list mode. It picks which
     * container setupScrollListener and jumpToTop act on.
     */
    private boolean useScrollView;///是否使用scrollView
    /**
     * Kept so onDestroyView can cancel a request still in flight. Each new request overwrites the
     * stored reference.
     */
    private Subscription goodsSubscription;
    private Subscription shopsSubscription;

    @Override
    public int initTitleBar() {
        return R.layout.home_fragment;
    }

    /**
     * Records a statistics event each time the screen is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsTracker.getInstance(getActivity()).trackEvent("H001", StatisticsTracker.getInstance(getActivity()).getEvnCode(), "", true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are built only when the network is available. Otherwise headerView and listView
        // stay null for the life of the view.
        checkNetworkAndInit();
    }

    ///检查网络时候可用
    private void checkNetworkAndInit() {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false);
        if (!isNetworkAvailable) {////网络不可用，提示
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {///初始化页面
            initHomeViews();
        }
    }

    /**
     * Order matters here: listView must be taken from homeListView before the header is added and
     * before setupListClick registers its listener.
     */
    private void initHomeViews() {
        useScrollView = false;
        headerView = new HomeHeaderView(rootView2.getContext());
        headerView.initView();
        headerView.setHomeHeaderListener(this);
        //use listview to show data
        homeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView = homeListView.getRefreshableView();
        ////to add headerview
        listView.addHeaderView(headerView);
        //to use adapter
        homeAdapter = new HomeFragmentAdapter(getContext());
        shopListAdapter = new ShopListAdapterHome(getContext());
        setupListClick();
        homeListView.setOnRefreshListener(new XHomeRefreshListener(this));

        // 若有定位区域，设置定位区域，若无定位区域，开始定位
        locationArea = CurrentLocation.getInstance().getArea();
        if (locationArea != null) {
            getTitleBar().setLocationText(locationArea.getName());
            selectArea(locationArea, 1);
        } else {
            getTitleBar().setLocationText("未知");
            selectArea(null, -1);
            LogUtils.debug("homepage", "----未知定位----");
            if (CurrentLocation.getInstance().getLocation() == null) {
                LogUtils.debug(TAG5, "开始获取定位");
                getMainActivity().requestLocation2(this);
            }
        }

    }

    @Override
    public void ensureLoaded() {
        // Reloads the default banners and reattaches the scroll listener each time the page is
        // made sure to be loaded.
        super.ensureLoaded();
        // 确保获取默认的定位广告
        if (headerView != null) {
            headerView.loadBanners();
        }
        if (homeListView != null) {
            setupScrollListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCityMode()) {
            showListMode();
            if (headerView != null && mainActivity != null && mainActivity.isLogin()) {
                // 显示城市，更新 Banner 广告
                headerView.loadBanners();
            }
        } else {
            showMallMode();
            if (homeGridViewHeaderView != null) {
                homeGridViewHeaderView.refresh();
                if (mainActivity != null && mainActivity.isLogin()) {
                    homeGridViewHeaderView.loadHomeGoods();
                }
            }
        }
        updateTitleBar(isCityMode());
        setupScrollListener();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        location.getAddress();    //获取详细地址信息
        location.getAddrStr();        //获取地址信息
        location.getCity(); // 当前城市名称
        location.getCityCode(); // 当前城市编码
        location.getProvince(); // 当前省份
        location.getCountry(); // 当前国家
        location.getCountryCode();// 当前国家编码
        location.getDistrict();// 获取区/县
        location.getStreet(); // 获取街道
        if (location != null && location.getCity() != null) {
            // 更新当前位置信息
            CurrentLocation.getInstance().updateLocation(location);
            // 选择定位城市
            selectArea(CurrentLocation.getInstance().getArea(), 1);
            LogUtils.debug(TAG5,"定位城市: " + location.getCity());
        } else {
            // 定位失败，清空当前位置
            CurrentLocation.getInstance().updateLocation(null);
            LogUtils.error(TAG5,"手机无法定位");
        }
    }

    /**
     * 加载本城市热门调用的接口
     */
    final void loadHotShops() {
        isHotShopMode = true;
        homeListView.setMode(PullToRefreshBase.Mode.BOTH);
        if (listView != null) {
            listView.setAdapter(shopListAdapter);
        }
        headerView.setListTitle("热门店铺");
        headerView.getHotShopList().setVisibility(View.VISIBLE);
        ShopsHomeRequest request = new ShopsHomeRequest();
        if (area != null) {
            request.areaId = area.getId();
        }
        if(shopListAdapter != null){
            request.pageNo = shopListAdapter.getNextPage();
            request.pageSize = 15;
        }
        shopsSubscription = ApiClient.getInstance()
                .getShopService()
                .getHomeShops(request.convertTo())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new XHomeShopListSubscriber(this, new LoadingDialog(getActivity())));
    }

    @Override
    public void onAreaChanged(Area area) {
        super.onAreaChanged(area);
        if (headerView != null) {
            headerView.loadNavMenus();
        }
        selectArea(area, 1);
    }

    /**
     * A null area does nothing. With type 1 the area is stored, and city mode updates the list
     * title and location label. If hot-shop mode was on, pulling is limited to pull-from-start
     * again, undoing the pull-up set by loadHotShops. Any other type keeps the previous area and
     * only calls loadNextPage. For example, selectArea(x, -1) with no stored area ends in mall
     * mode.
     */
    public void selectArea(Area area, int type) {
        if (area != null) {
            if (type == 1) {
                areaType = type;
                this.area = area;
                LogUtils.debug("listviewsssgggg","--1111-->" + this.area);
                LogUtils.debug("listviewsssgggg","--2222null-->" + this.area.getIsCity());
                LogUtils.debug("listviewsssgggg","--3333值-->" + this.area.getIsCity());
                LogUtils.debug("listviewsssgggg","--4444null-->" + this.area.getWhetherCity());
                LogUtils.debug("listviewsssgggg","--5555值-->" + this.area.getWhetherCity());
                if (isCityMode()) {
                    LogUtils.debug("listviewsss","-----选择城市名字---->" + this.area.getName() + "----是否是城市--->" + this.area.getIsCity()
                    + "----是否开通城市----->" + this.area.getWhetherCity());
                    showListMode();
                    if (isHotShopMode) {
                        homeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    if (headerView != null) {
                        headerView.setListTitle("同城热卖");
                    }
                    if (getTitleBar() != null) {
                        getTitleBar().setLocationText(this.area.getName());
                    }
                } else {
                    LogUtils.debug(TAG5,"------热门商家----》");
                }
                updateTitleBar(isCityMode());
            }
            loadNextPage();
        }
    }

    /**
     * True only when both flags are present and equal to 1. An area with isCity 1 and whetherCity
     * 0, or with a null flag, counts as mall mode.
     */
    final boolean isCityMode() {
        return area != null && area.getIsCity() != null && area.getIsCity() == 1 && area.getWhetherCity() != null && area.getWhetherCity() == 1;
    }

    private void setupListClick() {
        listView.setOnItemClickListener(new XHomeItemClickListener(this));
    }

    /**
     * Called from onResume and ensureLoaded, each time replacing the earlier listener on whichever
     * container is active.
     */
    private void setupScrollListener() {
        if (useScrollView) {
            ScrollView returnScr = (ScrollView) scrollView.getRefreshableView();
            returnScr.setOnTouchListener(new XHomeScrollTouchListener(this, returnScr));
        } else {
            homeListView.setOnScrollListener(new XHomeScrollListener(this));
        }
    }

    /**
     * 导航菜单：点击事件
     */
    @Override
    public void onNavMenuClick(NavMenu navMenu) {
        if (navMenu == null || navMenu.getLinkedType() == null) {
            return;
        }
        if (navMenu.getLinkedType() == 1 || navMenu.getLinkedType() == 2) {
            Intent intent = new Intent(getContext(), TypeNewDetailActivity.class);
            intent.putExtra("TYPE_ID_EXTRA", navMenu.getId());
            intent.putExtra("TYPE_LINKID_EXTRA", navMenu.getLinkedId());
            intent.putExtra(TypeNewDetailActivity.EXTRA_TYPE_LINKTYPE, navMenu.getLinkedType());
            startActivity(intent);
        } else if (navMenu.getLinkedType() == 4) {
            startActivity(SubWebActivity.getStartIntent(getActivity(), navMenu.getLinkedUrl(), null, false));
        } else if ("UduiByOrder".equals(navMenu.getLinkedUrl())) {
            startActivity(new Intent(getContext(), OrderBuyListActivity.class));
        } else if ("hotSale".equals(navMenu.getLinkedUrl())) {

            getMainActivity().setCurrentPage(1);
        } else if ("hotShop".equals(navMenu.getLinkedUrl())) {

            getMainActivity().setCurrentPage(2);
        } else if ("todayNewOrder".equals(navMenu.getLinkedUrl())) { // 今日新单

        }
    }

    /**
     * 广告：点击事件
     */
    @Override
    public void onBannerClick(Banner banner) {

        Long partId = CurrentLocation.getInstance().getAreaId();

        startActivity(SubWebActivity.getStartIntent(getActivity(), banner.linkedUrl + "&partId=" + partId, null, false));
    }

    /**
     * 显示正常列表模式
     */
    private void showListMode() {
        if (homeListView != null) {
            homeListView.setVisibility(View.VISIBLE);
        }
        if (homeGridViewHeaderView != null) {
            useScrollView = false;
            homeGridViewHeaderView.setVisibility(View.GONE);
            RollPagerView rollPagerView = homeGridViewHeaderView.getBannerView();
            if (rollPagerView != null) {
                rollPagerView.setVisibility(View.GONE);
            }
            if (homeGridViewHeaderView.getTypeGridView() != null) {
                homeGridViewHeaderView.setVisibility(View.GONE);
            }
            webView = homeGridViewHeaderView.getWebView();
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }
        }

        if (headerView != null) {
            LogUtils.debug("test","----shuju----");
            headerView.refreshAll();
        } else {
            showMallMode();
        }
    }

    /**
     * 显示商城模式
     */
    private void showMallMode() {
        if (homeListView != null) {
            homeListView.setVisibility(View.GONE);
            homeListView.invalidate();
        }
        if (homeGridViewHeaderView != null) {
            LogUtils.debug("han", "商城布局显示");
            homeGridViewHeaderView.setVisibility(View.VISIBLE);
            RollPagerView rollPagerView = homeGridViewHeaderView.getBannerView();
            if (rollPagerView != null) {
                rollPagerView.setVisibility(View.VISIBLE);
            }
            if (homeGridViewHeaderView.getTypeGridView() != null) {
                homeGridViewHeaderView.setVisibility(View.VISIBLE);
            }
            webView = homeGridViewHeaderView.getWebView();
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
                CookieUtils.syncCookies(getMainActivity(), webView);
                LogUtils.debug("homeFragment","-----这个方法会不会被多次调用---->");
            }
            homeGridViewHeaderView.refresh();
            homeGridViewHeaderView.setGridViewHomeHeaderListener(this);
            scrollView = homeGridViewHeaderView.getScrollView();
            scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            scrollView.setPullToRefreshOverScrollEnabled(true);
            scrollView.setOnRefreshListener(new XHomeRefreshListener2(this));
            useScrollView = true;
        }
    }

    /**
     * 商城：点击事件
     */

    @Override
    public void onChannelClick(Channel channel) {
        if (channel == null) {
            return;
        }
        LogUtils.debug("han", "type.getLinkedType类型()=" + channel.getLinkedType());
        LogUtils.debug("han", "type.getLinkedUrl地址()=" + channel.getLinkedUrl());
        LogUtils.debug("han", "type.getLinkedUrl名字()=" + channel.getName());

        if (channel == null || channel.getLinkedType() == null) {
            return;
        }
        if (channel.getLinkedType() == 1 || channel.getLinkedType() == 2) {
        } else if (channel.getLinkedType() == 4) {
            if (!TextUtils.isEmpty(channel.getLinkedUrl())) {
                // 特价超市
                if (channel.getLinkedUrl().contains("supermarket")) {
                    startActivity(SubWebActivity.getStartIntent(getActivity(), channel.getLinkedUrl(), "特价超市", false));
                    StatisticsTracker.getInstance(getContext()).trackEvent("R001", StatisticsTracker.getInstance(getContext()).getEvnCode(), channel.getLinkedId() + "", false);
                } else {
                    startActivity(SubWebActivity.getStartIntent(getActivity(), channel.getLinkedUrl(), null, false));
                }
            }
        }
    }

    /**
     * T2：点击事件
     */
    @Override
    public void onRelevanceClick3(int vouchers) {

        startActivity(SubWebActivity.getStartIntent(getActivity(),"http://wx.shop.example/app/user/discountCouponCenter.html","优券中心",true));
    }
    @Override
    public void onGoodsClick2(Goods goods) {
    }

    /**
     * T3：点击事件
     */

    @Override
    public void onBannerClick2(Banner banner) {

        startActivity(SubWebActivity.getStartIntent(getActivity(), banner.linkedUrl, null, false));

    }

    /**
     * 首页商品：点击事件
     */
    @Override
    public void onGoodsClick(Goods goods) {

    }

    /**
     * Passes the voucher amount to RelevanceActivity as the "voucherPrice" extra.
     */
    @Override
    public void onRelevanceClick2(int vouchers) {
        Intent intent = new Intent(getMainActivity().getApplicationContext(), RelevanceActivity.class);
        intent.putExtra("voucherPrice", vouchers);
        startActivity(intent);

    }

    @Override
    public void onMoreGoodsClick() {
        if (!isHotShopMode) {
            startActivity(new Intent(getContext(), CityHotGoodActivity.class));
        }
    }

    /**
     * City mode turns on the location, choice and right scan buttons and hides the left scan and
     * service buttons. Mall mode does the reverse.
     */
    public void updateTitleBar(boolean cityMode) {
        if (cityMode == true){
            TitleBar titleBar = getTitleBar();
            if (titleBar != null) {
                titleBar.setLeftScanEnabled(false);
                titleBar.setScanEnabled(true);
                titleBar.setLocationEnabled(true);
                titleBar.setChoiceEnabled(true);
                titleBar.setServiceEnabled(false);
            }
        }else {
            TitleBar titleBar = getTitleBar();
            if (titleBar != null) {
                titleBar.setLeftScanEnabled(true);
                titleBar.setScanEnabled(false);
                titleBar.setLocationEnabled(false);
                titleBar.setChoiceEnabled(false);
                titleBar.setServiceEnabled(true);
            }
        }

    }
    @OnClick(R.id.home_btn_to_top)
    void jumpToTop() {
        if (useScrollView) {
            ScrollView returnScr = (ScrollView) scrollView.getRefreshableView();
            returnScr.smoothScrollTo(0, 0);
        } else {
            listView.setSelection(0);
        }
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Throws a ClassCastException if the host is not a MainActivity.
        mainActivity = (MainActivity) activity;
    }


    @Override
    public void onDestroyView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (headerView != null) {
            headerView.onDetach();
        }
        if (homeGridViewHeaderView != null) {
            homeGridViewHeaderView.onDetach();
        }
        if (homeAdapter != null) {
            HomeFragmentAdapter.ViewHolder holder = homeAdapter.getHolder();
            if (holder != null) {
                holder.unbind28();
            }
        }
        if (shopListAdapter != null) {
            ShopListAdapterHome.ViewHolder holder = shopListAdapter.getCurrentHolder();
            if (holder != null) {
                holder.unbind8();
            }
        }
        super.onDestroyView();

        if (goodsSubscription != null && !goodsSubscription.isUnsubscribed()) {
            goodsSubscription.unsubscribe();
        }
        if (shopsSubscription != null && !shopsSubscription.isUnsubscribed()) {
            shopsSubscription.unsubscribe();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void loadNextPage() {
        LogUtils.debug(TAG5,"onPaging");
        if(isCityMode()) {
            GoodsHomeRequest request = new GoodsHomeRequest();
            if (area != null) {
                request.areaId = area.getId();
            }
            if (CurrentLocation.getInstance().getLocation() != null) {
            }
            boolean isNetworkAvailable = AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false);
            if (!isNetworkAvailable) {////网络不可用，提示并返回
                ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
                return;
            } else {
                goodsSubscription = ApiClient.getInstance()
                        .getGoodsService()
                        .getHomeGoods(request.convertTo())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new XHomeProductSubscriber(this, new LoadingDialog(getActivity())));
            }
        } else {
            LogUtils.debug("homepage", "----打印商城---->");
            showMallMode();
        }
        // 更新标题栏
        updateTitleBar(isCityMode());
    }
}
