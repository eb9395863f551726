/*
 * Runs the home screen. Its content depends on whether the selected area counts as an opened city:
 * if so, a pull-to-refresh list with a header shows hot goods or hot shops; if not, a grid/web
 * header view loads a web page. Area changes arrive from EventBus, location callbacks and the init
 * path, and all of them go through onAreaSelected. Requests go through ApiClient on the io
 * scheduler and deliver on the main thread to subscriber classes that hold this object. On resume
 * it checks for app updates and, for optional updates on wifi, resumes an APK download.
 * onViewCreated sets things up in order: views first, then EventBus, then listeners. onDestroyView
 * undoes the EventBus registration and cancels pending requests.
 */
package com.cytadex.android.views.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.CityAwareActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.activitys.goods.CityHotGoodActivity;
import com.cytadex.android.activitys.order.OrderBuyListActivity;
import com.cytadex.android.activitys.shop.ShopListActivity;
import com.cytadex.android.adapter.ShopListAdapterHome;
import com.cytadex.android.common.ApkDownloadTask;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CookieUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.event.AreaHolder;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.library.PullToRefreshScrollView;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.AppUpdateDialog;
import com.cytadex.android.widget.dialog.ConfirmDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.goods.GoodsHomeRequest;
import com.cytadex.api.request.goods.ShopsHomeRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.banner.Banner;
import com.cytadex.domain.common.ApkDetail;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.mall.Channel;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;
import com.cytadex.util.LogUtils;
import com.cytadex.util.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页频道碎片
 */
public class HomeFragment extends CityAwareActivity implements BDLocationListener,
        HomeGridViewHeaderView.GridViewHeaderListener,
        HomeHeaderView.HomeHeaderListener {

    @BindView(R.id.home_list_view) PullToRefreshListView homeListView;   //首页下拉刷新
    @BindView(R.id.homeGridViewHeaderView) HomeGridViewHeaderView homeGridViewHeaderView;
    @BindView(R.id.home_btn_to_top) ImageView btnTopImg;    //返回顶部按钮


    protected AppUpdateDialog updateDialog;
    protected ApkDownloadTask dialogHolder;

    static final String TAG4 = HomeFragment.class.getSimpleName();  //打印TAG

    PullToRefreshScrollView scrollRefreshView;  //gridView scrollview
    HomeHeaderView headerView;  //listview 加载头部
    HomeFragmentAdapter fragmentAdapter;    //listview 适配器
    ShopListAdapterHome shopAdapter;    //店铺listview 适配器
    Area currentArea;   //当前选择的城市

    AppUpdate appUpdate;  //APP 升级对象

    /**
     * Set true by loadShopList; onMoreGoodsClick reads it to choose between the shop list and the
     * hot goods screen.
     */
    boolean showingShops = false;   //当前加载的是哪种数据（店铺，商品）的标志
    ConfirmDialog locationDialog;   //弹窗 前往当前城市还是取消

    /**
     * Both subscriptions are kept only so onDestroyView can cancel requests that are still
     * running.
     */
    private Subscription cityRequestSubscription;
    private Subscription shopRequestSubscription;



    @Override
    public int initTitleBar() {
        return R.layout.home_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends one tracking event each time this object is created.
        StatisticsTracker.getInstance(getActivity()).trackEvent("H001", StatisticsTracker.getInstance(getActivity()).getEvnCode(), "", true);
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run before initListeners: it creates headerView and the adapters, which
        // later code uses.
        initViews();        //初始化层
        registerEventBus(); //事件侦听
        initListeners();    //事件注册
    }


    private void initViews() {

        // headerView is created here, before onAreaSelected, so the list header exists before any
        // area is applied.
        headerView = new HomeHeaderView(rootView2.getContext());
        headerView.setHomeHeaderListener(this);
        homeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        homeListView.getRefreshableView().addHeaderView(headerView);    //添加列表头
        fragmentAdapter = new HomeFragmentAdapter(getContext()); //设置列表显示适配器
        shopAdapter = new ShopListAdapterHome(getContext()); //商家列表
        // Starting with no area hides the list, shows the web view, and requests a location fix if
        // none is known yet. That fix later comes back through onReceiveLocation.
        onAreaSelected(null);
    }

    /**
     * Register all event here
     */
    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void initListeners() {

        setupListItemClick();

        homeListView.setOnRefreshListener(new HomeRefreshListener(this));
        homeGridViewHeaderView.setGridViewHomeHeaderListener(this);
        // scrollRefreshView is taken from the header view here and must be set before
        // setupScrollListener and jumpToTop use it.
        scrollRefreshView = homeGridViewHeaderView.getScrollRefreshView();
        scrollRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollRefreshView.setPullToRefreshOverScrollEnabled(true);
        scrollRefreshView.setOnRefreshListener(new HomeRefreshListener2(this));
        setupScrollListener();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Update handling runs only while the screen is visible to the user.
        if (getUserVisibleHint()) {
            // Once update info is held, a "must" upgrade shows its dialog again on every visible
            // resume; any other flag does nothing here.
            if (appUpdate != null) {
                if (appUpdate.upgradeFlag.equals("must")){
                    showUpdateDialog(appUpdate);
                }
            } else {
                // While appUpdate is still null, each visible resume requests version info again.
                loadAppVersion();
            }
        }
    }

    /**
     * 选择城市，刷新列表显示的内容
     * @param area
     */
    public void onAreaSelected(Area area) {
        // The area is stored before any loading, so loadShopList can send its id later.
        currentArea = area;
        // Title and header changes apply only to opened cities. A null or unopened area leaves the
        // header untouched and goes straight to the visibility, title and content steps below.
        if (isCityOpened(area)) {
            headerView.refreshAll();
            LogUtils.debug("listviewsss","-----选择城市名字---->"+ area.getName()+"----是否是城市--->"+area.getIsCity() + "----是否开通城市----->"+area.getWhetherCity());
            if (headerView != null) {
                headerView.setListTitle("同城热卖");
            }
            if (getTitleBar() != null) {
                getTitleBar().setLocationText(area.getName());
            }
        }
        setListVisible(isCityOpened(area));
        updateLocationTitle(area);
        loadCityContent(area);
    }

    /**
     * 选择当前所在城市 加载GridView商品列表
     * @param area
     */
    public void loadCityContent(Area area) {
        // Sets visibility and title itself, so a direct call still leaves the screen in a
        // consistent state.
        LogUtils.debug(TAG4, "onPaging");
        setListVisible(isCityOpened(area));   //设置当前的隐藏片段等 listview
        updateLocationTitle(area);   //切换层上文件等（定位那文件等）
        if (isCityOpened(area)) {
            GoodsHomeRequest request = new GoodsHomeRequest();
            request.areaId = area.getId();

            // Without a network connection only a toast is shown, and cityRequestSubscription
            // keeps its previous value.
            if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
                ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            } else {
                cityRequestSubscription = ApiClient.getInstance().getGoodsService().getHomeGoods(request.convertTo())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HotProductSubscriber(this, new LoadingDialog(getActivity())));
            }

        } else {    //加载新的网页

            // An unopened area shows the web page in the grid header view instead of the goods
            // list. The webview is made non-focusable and gets its cookies synced.
            if (homeGridViewHeaderView != null) {
                homeGridViewHeaderView.loadWebPage();
                WebView webview = homeGridViewHeaderView.getWebView();
                if (webview != null) {
                    webview.setFocusable(false);
                    CookieUtils.syncCookie(getMainActivity(), webview);
                }
            }
        }
    }

    /**
     * 当前城市是否开通
     * @param area
     * @return
     */
    private boolean isCityOpened(Area area) {
        // Both flags must be non-null and equal 1. For example, isCity=1 with whetherCity=1 gives
        // true, while isCity=1 with whetherCity=0, a null flag, or a null area gives false.
        return area != null && area.getIsCity() != null && area.getIsCity() == 1
                && area.getWhetherCity() != null && area.getWhetherCity() == 1;
    }

    /**
     * 城市是否开通 ，列表等显示隐藏
     * @param visible
     */
    private void setListVisible(boolean visible) {

        // Exactly one of the two content views is visible at a time: the list for opened cities,
        // the grid/web view otherwise.
        homeListView.setVisibility(visible ? View.VISIBLE : View.GONE);
        homeGridViewHeaderView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * 选择当前城市，设置侦听
     * @param areaHolder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChange(AreaHolder areaHolder) {
        // EventBus calls this on the main thread, so the view changes in onAreaSelected run on the
        // UI thread.
        onAreaSelected(areaHolder.area);
    }

    /**
     * 加载热门店铺列表
     */
    final void loadShopList() {
        // From here on, onMoreGoodsClick opens the shop list instead of hot goods.
        showingShops = true;    //是否有显示店铺列表
        // BOTH allows pull-down refresh and pull-up loading of further pages.
        homeListView.setMode(PullToRefreshBase.Mode.BOTH);    //下拉刷新和上滑加载
        if (homeListView != null) {
            homeListView.getRefreshableView().setAdapter(shopAdapter);
        }
        headerView.setListTitle("热门店铺");
        headerView.getHotShopList().setVisibility(View.VISIBLE);

        // If currentArea is null, no areaId is set and the request is sent without one.
        ShopsHomeRequest request = new ShopsHomeRequest();
        if (currentArea != null) {
            request.areaId = currentArea.getId();
        }
        if (shopAdapter != null) {
            // The page number comes from the adapter's paging state, so repeated calls fetch
            // successive pages of 15 shops.
            request.pageNo = shopAdapter.getNextPage();
            request.pageSize = 15;
        }

        shopRequestSubscription = ApiClient.getInstance().getShopService().getHomeShops(request.convertTo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeShopListSubscriber(this, new LoadingDialog(getActivity())));
    }

    /**
     * 店铺列表监听
     */
    private void setupListItemClick() {
        homeListView.getRefreshableView().setOnItemClickListener(new HomeItemClickListener(this));
    }

    /**
     * 设置右侧是否显示返回顶部
     */
    private void setupScrollListener() {
        // The touch listener needs the inner ScrollView itself, so the refreshable view is cast
        // here.
        ScrollView innerScrollView = (ScrollView) scrollRefreshView.getRefreshableView();
        innerScrollView.setOnTouchListener(new HomeScrollTouchListener(this, innerScrollView));
        homeListView.setOnScrollListener(new HomeScrollListener(this));
    }

    /**
     * 导航菜单点击事件 按链接类型跳转
     * @param type
     */
    @Override
    public void onNavMenuClick(NavMenu type) {
        // A null menu or a null linked type does nothing.
        if (null != type && null != type.getLinkedType()) {
            // Types 1 and 2 open the detail list with the menu id, linked id and link type as
            // extras. Type 4 opens linkedUrl in a web page. Any other type is routed by keyword in
            // linkedUrl.
            if (type.getLinkedType() == 1 || type.getLinkedType() == 2) {   //跳转到列表
                Intent intent = new Intent(getContext(), TypeNewDetailActivity.class);
                intent.putExtra("TYPE_ID_EXTRA", type.getId());
                intent.putExtra("TYPE_LINKID_EXTRA", type.getLinkedId());
                intent.putExtra(TypeNewDetailActivity.EXTRA_TYPE_LINKTYPE, type.getLinkedType());
                startActivity(intent);
            } else if (type.getLinkedType() == 4) {    //特定网页
                startActivity(SubWebActivity.getStartIntent(getActivity(), type.getLinkedUrl(), null, false));
            } else {   //特殊菜单的跳转

                if ("UduiByOrder".equals(type.getLinkedUrl())) { //订单
                    startActivity(new Intent(getContext(), OrderBuyListActivity.class));
                } else if ("hotSale".equals(type.getLinkedUrl())) {  //热销商品

                    // Switches the host's page instead of starting an activity: page 1 for hot
                    // sale, page 2 for hot shops.
                    getMainActivity().setCurrentPage(1);
                } else if ("hotShop".equals(type.getLinkedUrl())) { //热门店铺
                    getMainActivity().setCurrentPage(2);
                } else if ("todayNewOrder".equals(type.getLinkedUrl())) { //今日新单
                }
            }
        }
    }

    /**
     * 轮播图点击事件（跳转那个网页等）
     * @param banner
     */
    @Override
    public void onBannerClick(Banner banner) {
        // The current area id is appended with "&", so linkedUrl is expected to already hold a
        // query string. A null id is appended as the text null.
        Long partId = CurrentLocation.getInstance().getAreaId();
        startActivity(SubWebActivity.getStartIntent(this.getActivity(), banner.linkedUrl+"&partId="+partId, null, false));
    }

    /**
     * 首页推荐 点击事件
     * @param goods
     */
    @Override
    public void onGoodsClick(Goods goods) {
    }
    @Override
    public void onRelevanceClick2(int voucherPrice) {
        Intent intent = new Intent(getMainActivity().getApplicationContext(),RelevanceActivity.class);
        intent.putExtra("voucherPrice",voucherPrice);
        startActivity(intent);
    }
    /**
     * 首页推荐 更多商品点击
     */
    @Override
    public void onMoreGoodsClick() {
        // Which screen opens depends on whether loadShopList has run.
        if (showingShops) { //店铺列表跳转
            startActivity(new Intent(getContext(), ShopListActivity.class));
        } else {    //同城热搜商品跳转
            startActivity(new Intent(getContext(), CityHotGoodActivity.class));
        }
    }

    /**
     * 当前地址获取 回调
     * @param location
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // The shared CurrentLocation is updated first, so the area checks below read the new fix.
        CurrentLocation.getInstance().updateLocation(location);
        if (isCityOpened(CurrentLocation.getInstance().getArea())) {
            LogUtils.debug(TAG4, "定位城市: " + location.getCity());
            // The confirm dialog is offered only while the screen is visible. An opened city found
            // while hidden changes nothing.
            if (getUserVisibleHint()) {
                locationDialog = new ConfirmDialog(this.getActivity())
                        .setHintText(location.getCity()+"，已经开通了同城，是否前往？")
                        .setLeftText("去")
                        .setRightText("不去")
                        .setLeftClickListener(new CurrentAreaClickListener(this))
                        .setRightClickListener(new ClearAreaClickListener(this))
                        .show();
            }
        } else {
            // An unopened or unmatched location is applied directly. If its area is null,
            // updateLocationTitle sees that a location now exists and does not request another
            // fix.
            onAreaSelected(CurrentLocation.getInstance().getArea());
        }
    }

    /**
     * 切换层上文件等（定位那文件等）  是否开通的显示文字等 显示服务热线
     * @param area
     */
    public void updateLocationTitle(Area area) {
        // Computed before the title edits; it decides which title bar controls are enabled below.
        boolean opened = isCityOpened(area);
        if (area != null) {
            getTitleBar().setLocationText(area.getName());
        } else {
            getTitleBar().setLocationText("未知");
            // With no area and no location yet, a location request is started with this object as
            // listener; its result arrives in onReceiveLocation.
            if (CurrentLocation.getInstance().getLocation() == null) {
                LogUtils.debug("homepage", "----未知定位----");
                LogUtils.debug(TAG4, "开始获取定位");
                getMainActivity().startLocation(this);
            } else {
                LogUtils.debug(TAG4, "----当前定位位置未匹配到同城业务----");
            }
        }
        // Opened cities enable scan, location picking and choice, and disable left scan and the
        // service button. Unopened areas get the reverse.
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftScanEnabled(!opened);
            titleBar.setScanEnabled(opened);
            titleBar.setLocationEnabled(opened);
            titleBar.setChoiceEnabled(opened);
            titleBar.setServiceEnabled(!opened);
        }
    }

    /**
     * 跳转到顶端
     * @param view
     */
    @OnClick(R.id.home_btn_to_top)
    void jumpToTop(View view) {
        // The button hides itself, and whichever content view is visible scrolls back to its top.
        view.setVisibility(View.GONE);
        if (homeListView.getVisibility() == View.VISIBLE) {
            homeListView.getRefreshableView().setSelection(0);
        }
        if (homeGridViewHeaderView.getVisibility() == View.VISIBLE) {
            ((ScrollView) scrollRefreshView.getRefreshableView()).smoothScrollTo(0, 0);
        }
    }

    /**
     * 视图销毁 （注销事件，释放列表头和店铺列表视图，取消未完成的请求）
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call made in onViewCreated, so events stop reaching this object
        // once its views are gone.
        EventBus.getDefault().unregister(this);
        if (headerView != null) {
            headerView.onDetach();
        }

        // Releases the view holder the shop adapter currently holds, if any.
        if (shopAdapter != null) {
            ShopListAdapterHome.ViewHolder holder = shopAdapter.getCurrentHolder();
            if (holder != null) {
                holder.unbind8();
            }
        }

        // Unsubscribing stops pending city and shop results from reaching their subscribers after
        // the views are destroyed.
        if(null != cityRequestSubscription && !cityRequestSubscription.isUnsubscribed())
            cityRequestSubscription.unsubscribe();
        if(null != shopRequestSubscription && !shopRequestSubscription.isUnsubscribed())
            shopRequestSubscription.unsubscribe();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 同城通道点击事件
     * @param type
     */
    @Override
    public void onChannelClick(Channel type) {
        // A null channel returns before the debug logging, which reads its fields.
        if (null == type) {
            return;
        }
        LogUtils.debug("dev","type.getLinkedType类型()="+type.getLinkedType());
        LogUtils.debug("dev","type.getLinkedUrl地址()="+type.getLinkedUrl());
        LogUtils.debug("dev","type.getLinkedUrl名字()="+type.getName());

        if (null != type && null != type.getLinkedType()) {
            // Only link type 4 with a non-empty URL opens anything; other channel types are
            // ignored.
            if (type.getLinkedType() == 4) {    //特价商品 特定网页

                if(!TextUtils.isEmpty(type.getLinkedUrl())) {
                    // URLs containing "supermarket" open with a fixed page title and also send a
                    // tracking event carrying the channel's linked id. Other URLs open with no
                    // title.
                    if (type.getLinkedUrl().contains("supermarket")) {
                        startActivity(SubWebActivity.getStartIntent(getActivity(), type.getLinkedUrl(), "特价超市", false));
                        StatisticsTracker.getInstance(getContext()).trackEvent("R001", StatisticsTracker.getInstance(getContext()).getEvnCode(), ""+type.getLinkedId(), false);
                    } else
                        startActivity(SubWebActivity.getStartIntent(getActivity(), type.getLinkedUrl(), null, false));
                }
            }
        }
    }

    @Override
    public void onRelevanceClick3(int modelId) {//优惠券中心
        // Opens a fixed coupon-centre page with its own title; the modelId argument is not read.
        String URL="http://wx.coupons.example/app/user/discountCouponCenter.html";
        startActivity(SubWebActivity.getStartIntent(this.getActivity(), URL, "优券中心", true));
    }

    @Override
    public void onGoodsClick2(Goods goods) {

    }

    /**
     * 轮播图点击事件（跳转那个网页等）
     * @param banner
     */
    @Override
    public void onBannerClick2(Banner banner) {
        // Unlike onBannerClick, the banner URL is opened as is, with no area id appended.
        startActivity(SubWebActivity.getStartIntent(this.getActivity(), banner.linkedUrl, null, false));
    }
    /**
     * 请求APP版本升级信息
     */
    private void loadAppVersion() {
        // Without a network connection a toast is shown and no update check is made, so the next
        // visible resume tries again.
        if (!AppUtils.isNetworkAvailable(getActivity(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");
        } else {

            // Sends the installed version name and platform; HomeAppUpdateSubscriber receives the
            // result.
            ApiClient.getInstance().getAppService().checkUpdate(DeviceUtils.getVersionName(getActivity()), "android")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomeAppUpdateSubscriber(this));
        }
    }

    /**
     * 显示app 更新 提示
     */
    private void showUpdateDialog(AppUpdate appUpdate) {
        // Any flag other than "none" starts the update flow. "none" moves on to the first-install
        // and first-run dialogs.
        if (!"none".equals(appUpdate.upgradeFlag)) {
            // The dialog is built once and reused; later calls only pass the new update info to
            // it.
            if (updateDialog == null) {
                updateDialog = new AppUpdateDialog(getActivity(), new AppUpdateDownloadClickListener(this, appUpdate), new AppUpdateCheckClickListener(this, appUpdate));
            }
            updateDialog.setUpdate(appUpdate);
            updateDialog.setCanceledOnTouchOutside(false);
            // 如果是wifi且为可选升级,直接下载
            if (AppUtils.isWifiConnected(getActivity())
                    && "optional".equals(appUpdate.upgradeFlag)) {
                // On wifi, an optional upgrade starts downloading in the background without
                // showing the dialog first.
                prepareApkDownload(appUpdate);
            } else {
                // The update dialog is not shown while the download task's own dialog is on
                // screen.
                if (dialogHolder == null || dialogHolder.getDialog() == null || !dialogHolder.getDialog().isShowing()) {
                    updateDialog.show();
                }
            }
        } else {
            //判断是否是新人，显示新人大礼弹框
            if(AppPrefs.isInstallFirst()) {//是不是新安装的app
                // New installs get the gift dialog; first runs also request lottery data. Both can
                // happen on the same launch.
                showNewPersonDialog();
            }
            //判断是否是第一次启动app
            if(AppPrefs.isRunningFirst())
            {
                loadUserData(getActivity());

            }
        }
    }

    /**
     * 新人大礼
     */
    final void showNewPersonDialog(){

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // The dialog is shown before its window content is replaced. findViewById then finds the
        // two image views from the new layout.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // A ColorDrawable with no color is transparent, so only the layout's own graphics appear.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.getWindow().setContentView(R.layout.pop_new_person_gif);
        ImageView colse = (ImageView)alertDialog.findViewById(R.id.home_btn_colse);
        ImageView ivPopup = (ImageView)alertDialog.findViewById(R.id.home_btn_popup);

        colse.setOnClickListener(new DialogDismissClickListener(this, alertDialog));
        ivPopup.setOnClickListener(new NewGiftClickListener(this));

        // Dismissing the gift dialog, by the close button or otherwise, goes to
        // UpdateDialogDismissListener.
        alertDialog.setOnDismissListener(new UpdateDialogDismissListener(this));
        alertDialog.getWindow().setWindowAnimations(R.style.dialog_lottery_animation);

    }

    public void loadUserData(Context context) {
        // The first-run flag is cleared before the request, so the lottery request is made only
        // once even if it fails.
        AppPrefs.setRunningFirst(false);
        final long userId = AppPrefs.getCurrentUserId();
        Log.e("userId",""+userId);
        ApiClient.getInstance().getLotteryService().getLottery("ZKJ")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LotteryDialogSubscriber(this, userId, context));

    }

    /**
     * 可选升级时，直接下载安装包（支持断点续传）
     */
    public void prepareApkDownload(AppUpdate appUpdate) {
        // The download needs an update with a download URL and a flag other than "none"; otherwise
        // nothing happens.
        if (appUpdate.versionDetailDto != null
                && appUpdate.versionDetailDto.downLoadURL != null
                && !"none".equals(appUpdate.upgradeFlag)) {
            // 先判断本地存不存在，如果已完整下载就不去下载
            File tempApkFile = null;
            // If the download directory lookup throws, tempApkFile stays null; the cached details
            // are then cleared and nothing is downloaded.
            try {
                tempApkFile = new File(StorageUtils.getDownloadDir() + File.separator + "mall.apk");
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
            if (tempApkFile == null) {
                AppPrefs.putObject("apkDetail", null);
            } else {
                String downloadRange = "bytes=";
                long startPoint = 0;
                ApkDetail cachedApkDetail = (ApkDetail)
                        AppPrefs.getObject("apkDetail");
                // With no cached details the partial file cannot be matched to a version, so it is
                // deleted and the download starts from zero.
                if (cachedApkDetail == null) {
                    // 清除缓存的APK信息
                    AppPrefs.putObject("apkDetail", null);
                    if (tempApkFile.exists() && !tempApkFile.delete()) {
                        LogUtils.error("MUID...", "文件删除失败！");
                    }
                    startPoint = 0;
                } else {
                    // 比较版本号
                    if (cachedApkDetail.getVersion().equals(appUpdate.versionDetailDto.version)) {
                        // The same version with a file length equal to the cached total means the
                        // download is complete. The dialog is shown at once, which relies on
                        // showUpdateDialog having already created updateDialog.
                        if (tempApkFile.length() == cachedApkDetail.getFileTotalSize()) {
                            // 文件已完整，直接弹出升级对话框
                            updateDialog.show();
                            return;
                        } else {
                            // A partial file resumes from its length. For example, 3,000,000 bytes
                            // on disk gives startPoint 3000000 and the header "bytes=3000000-".
                            startPoint = tempApkFile.length();
                        }
                    } else {
                        // 改变了版本，那么之前的缓存失效，需要删除
                        if (tempApkFile.exists() && !tempApkFile.delete()) {
                            // A new version invalidates the old file, so it is deleted, the cache
                            // is cleared and the download starts from zero, giving "bytes=0-".
                            LogUtils.error("MUID...", "文件删除失败！");
                        }
                        AppPrefs.putObject("apkDetail", null);
                        startPoint = 0;
                    }
                }
                // Builds an open-ended HTTP Range header starting at startPoint.
                downloadRange += startPoint + "-";
                // startPoint is also passed to the callback, together with the update info.
                ApiClient.getInstance().getAppService().downloadApk(downloadRange, appUpdate.versionDetailDto.downLoadURL)
                        .enqueue(new ApkDownloadCallback(this, appUpdate, startPoint));
            }
        }
    }

}
