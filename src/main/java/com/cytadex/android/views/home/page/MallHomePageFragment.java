/*
 * Runs the home screen. It shows either a pull-to-refresh list of hot goods or a web mall view,
 * depending on whether the current area counts as a city area. Area changes come from initViews,
 * location callbacks and AreaHolder events, and all of them go through onAreaChanged.
 * onAreaChanged sets which view is visible, which title bar controls are enabled, and starts the
 * hot-goods request. On resume it checks for an app update and, when the web view is visible, asks
 * for the homepage bundle. saveAndUnzip posts ToggleHolder after extracting, and onEvent then
 * reloads the web view. The EventBus registration and the Rx subscriptions follow the view
 * lifecycle and are released in onDestroyView.
 */
package com.cytadex.android.views.home.page;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.event.AreaHolder;
import com.cytadex.android.event.ToggleHolder;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.views.home.HomeFragmentAdapter;
import com.cytadex.android.views.home.HomeHeaderView;
import com.cytadex.android.views.home.HomeWebMallView;
import com.cytadex.android.views.home.RelevanceActivity;
import com.cytadex.android.views.home.TypeNewDetailActivity;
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
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;
import com.cytadex.util.LogUtils;
import com.cytadex.util.StorageUtils;
import com.cytadex.utils.FileUtil;
import com.cytadex.utils.ZipUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商城Fragment
 */

public class MallHomePageFragment extends CityAwareActivity implements BDLocationListener, HomeHeaderView.HomeHeaderListener {
    /**
     * Package-visible so the helper callbacks in this package, such as HomeZipCallback, log under
     * the same tag.
     */
    static final String TAG = MallHomePageFragment.class.getSimpleName();

    @BindView(R.id.home_list_view)
    PullToRefreshListView homeListView;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.home_btn_to_top)
    ImageView btnTopImg;

    @BindView(R.id.homeWebMallView)
    HomeWebMallView homeWebMallView;
    /**
     * Set in onCreateView and released at the end of onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Set only by switchToShops. onMoreGoodsClick reads it to choose between the shop list and the
     * hot goods screen.
     */
    boolean isShopMode = false;
    ShopListAdapterHome shopListAdapter;
    HomeFragmentAdapter homeFragmentAdapter;
    HomeHeaderView homeHeaderView;
    /**
     * The last area passed to onAreaChanged, possibly null. switchToShops takes the request's
     * areaId from it.
     */
    Area currentArea;
    ConfirmDialog confirmDialog;
    /**
     * Cached by UpdateCallback. Once set, onResume re-shows only updates flagged "must" and does
     * not query the server again.
     */
    AppUpdate appUpdate;
    @Override
    public int initTitleBar() {
        return R.layout.mallhome_fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fires the tracking event once for each onCreate, with the tracker's current environment
        // code.
        StatisticsTracker.getInstance(getActivity()).trackEvent("H001",StatisticsTracker.getInstance(getActivity()).getEvnCode(),"",true);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unregister in onDestroyView, so AreaHolder and ToggleHolder events arrive
        // only while the view exists.
        EventBus.getDefault().register(this);
        viewCreated = true;
        initViews();
        initExtras();
        initListeners();
    }
    private void initViews() {
        // The header must exist before the onAreaChanged call at the end of this method, because
        // that path calls homeHeaderView.refreshAll for city areas.
        homeHeaderView = new HomeHeaderView(rootView2.getContext());
        homeHeaderView.setHomeHeaderListener(this);
        // Pull only from the top here; switchToShops changes this to BOTH so the shop list can
        // page from the bottom.
        homeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        homeListView.getRefreshableView().addHeaderView(homeHeaderView);

        homeFragmentAdapter = new HomeFragmentAdapter(getContext());
        shopListAdapter = new ShopListAdapterHome(getContext());

        // A null area means the known location matched no area.
        Area area = CurrentLocation.getInstance().getArea();
        if (area != null) {
            getTitleBar().setLocationText(area.getName());

        } else {
            getTitleBar().setLocationText("未知");
            // Location is requested only when none is known. The result comes back through
            // onReceiveLocation, because this object is passed as the listener.
            if (CurrentLocation.getInstance().getLocation() == null) {
                LogUtils.debug("homepage", "----未知定位----");

                LogUtils.debug(TAG, "开始获取定位");
                getMainActivity().requestLocation(this);
            } else
                LogUtils.debug(TAG, "----当前定位位置未匹配到同城业务----");
        }
        // A refresh in the web view re-requests the homepage bundle with doUpdate true.
        homeWebMallView.setonRefreshingListener(new HomeWebRefreshListener(this));
        // Runs even when area is null, so the visibility and title bar state are set on first
        // creation; a null area shows the web mall.
        onAreaChanged(area);
    }

    private void initExtras() {

    }

    private void initListeners() {
        setItemClickListener();
        setScrollListener();
        // The list's pull-to-refresh is handled by HomeRefreshListener, which holds this page.
        homeListView.setOnRefreshListener(new HomeRefreshListener(this));
    }

    private boolean viewCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Update checks and homepage requests run only while the page is visible to the user.
        if (getUserVisibleHint()) {
            // Example: a cached update with upgradeFlag "optional" leads to no action here, while
            // "must" shows the dialog again on every resume.
            if (appUpdate != null) {
                if (appUpdate.upgradeFlag.equals("must"))
                    handleUpdate(appUpdate);
            } else {
                checkAppUpdate();
            }
            // Refreshes the homepage bundle only when the web mall is showing, with doUpdate
            // false.
            if (homeWebMallView.getVisibility() == View.VISIBLE)
                requestHomepage(AppPrefs.getHomepageVersion(), false);
        }
    }

    /**
     * Example: an area with isCity 1 and whetherCity 1 shows the list and enables the scan,
     * location and choice buttons. An area with isCity 0 shows the web mall and enables the left
     * scan and service buttons. loadCityData runs in both cases.
     */
    public void onAreaChanged(Area area) {
        currentArea = area;
        if (isCityArea(area)) {
            homeHeaderView.refreshAll();
            LogUtils.debug("listviewsss", "-----选择城市名字---->" + area.getName() + "----是否是城市--->" + area.getIsCity() + "----是否开通城市----->" + area.getWhetherCity());
            if (homeHeaderView != null)
                homeHeaderView.setListTitle("同城热卖");
            if (getTitleBar() != null)
                getTitleBar().setLocationText(area.getName());
        }
        setListVisible(isCityArea(area));
        updateTitleBar(isCityArea(area));
        loadCityData(area);
    }

    /**
     * Kept so onDestroyView can cancel the request if it is still running.
     */
    private Subscription goodsSubscription;

    private Subscription searchInfoSubscription, shopsSubscription;

    public void loadCityData(Area area) {
        LogUtils.debug(TAG, "onPaging");

        setListVisible(isCityArea(area));
        updateTitleBar(isCityArea(area));
        // The web view loads its page for every area, including when it is hidden.
        homeWebMallView.loadHomePage();
        if (isCityArea(area)) {
            //同城数据
            GoodsHomeRequest request = new GoodsHomeRequest();
            request.areaId = area.getId();
            // With no network only a toast is shown, and goodsSubscription keeps its previous
            // value.
            if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
                ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            } else {
                // Results arrive on the main thread at HotGoodsCallback, which is given a new
                // loading dialog for each request.
                goodsSubscription = ApiClient.getInstance().getProductService().getHomeHotProducts(request.convertTo())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new HotGoodsCallback(this, new LoadingDialog(getActivity())));
            }
        }

    }

    /**
     * Both flags must be non-null and equal to 1. Example: isCity 1 with whetherCity null gives
     * false, as does a null area.
     */
    private boolean isCityArea(Area area) {
        return area != null && area.getIsCity() != null && area.getIsCity() == 1 && area.getWhetherCity() != null && area.getWhetherCity() == 1;
    }

    /**
     * Exactly one of the list and the web mall is visible at any time.
     */
    private void setListVisible(boolean isCityArea) {
        homeListView.setVisibility(isCityArea ? View.VISIBLE : View.GONE);
        homeWebMallView.setVisibility(!isCityArea ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches the list to hot shops. It replaces the adapter, then requests the adapter's next
     * page with 15 items each.
     */
    final void switchToShops() {
        isShopMode = true;

        homeListView.setMode(PullToRefreshBase.Mode.BOTH);
        if (homeListView != null) {
            homeListView.getRefreshableView().setAdapter(shopListAdapter);
        }
        homeHeaderView.setListTitle("热门店铺");
        homeHeaderView.getHotShopList().setVisibility(View.VISIBLE);
        ShopsHomeRequest request = new ShopsHomeRequest();
        // With no current area, the request keeps its default areaId.
        if (currentArea != null)
            request.areaId = currentArea.getId();
        if (shopListAdapter != null) {
            request.pageNo = shopListAdapter.getNextPage();
            request.pageSize = 15;
        }
        // Stored so onDestroyView can unsubscribe; each call replaces the previous reference.
        shopsSubscription = ApiClient.getInstance().getShopApi().getHotShops(request.convertTo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ShopListCallback(this, new LoadingDialog(getActivity())));

    }


    private void setItemClickListener() {
        homeListView.getRefreshableView().setOnItemClickListener(new HomeItemClickListener(this));
    }

    private void setScrollListener() {
        homeListView.setOnScrollListener(new HomeScrollListener(this));
    }

    /**
     * Dispatches on linkedType first: 1 or 2 open the type detail screen, and 4 opens the linked
     * URL in a web page. Any other non-null type falls through to the linkedUrl keys: the order
     * list, main page 1 for "hotSale", and main page 2 for "hotShop". A null menu or a null
     * linkedType does nothing.
     */
    @Override
    public void onNavMenuClick(NavMenu navMenu) {
        if (navMenu != null && navMenu.getLinkedType() != null) {
            if (navMenu.getLinkedType() == 1 || navMenu.getLinkedType() == 2) {
                Intent intent = new Intent(getContext(), TypeNewDetailActivity.class);
                intent.putExtra("TYPE_ID_EXTRA", navMenu.getId());
                intent.putExtra("TYPE_LINKID_EXTRA", navMenu.getLinkedId());
                intent.putExtra(TypeNewDetailActivity.EXTRA_TYPE_LINKTYPE, navMenu.getLinkedType());
                startActivity(intent);
            } else if (navMenu.getLinkedType() == 4) {
                startActivity(SubWebActivity.getStartIntent(getActivity(), navMenu.getLinkedUrl(), null, false));
            }else if ("UduiByOrder".equals(navMenu.getLinkedUrl())) {
                startActivity(new Intent(getContext(), OrderBuyListActivity.class));
            } else if ("hotSale".equals(navMenu.getLinkedUrl())) {//切换至热卖
                getMainActivity().setCurrentPage(1);
            } else if ("hotShop".equals(navMenu.getLinkedUrl())) {//切换至热店
                getMainActivity().setCurrentPage(2);
            } else if ("todayNewOrder".equals(navMenu.getLinkedUrl())) {
            }
        }
    }

    @Override
    public void onBannerClick(Banner position) {
        // The area id is appended as a query parameter. Example: a link "x?a=1" with area 5 opens
        // "x?a=1&partId=5".
        Long areaId = CurrentLocation.getInstance().getAreaId();
        String area = position.linkedUrl + "&partId=" + areaId;
        startActivity(SubWebActivity.getStartIntent(getActivity(), area, null, false));
    }

    @Override
    public void onGoodsClick(Goods goods) {

    }

    @Override
    public void onRelevanceClick2(int voucherPrices) {
        // The intent is built with the application context from the main activity.
        Intent intent = new Intent(getMainActivity().getApplicationContext(), RelevanceActivity.class);
        intent.putExtra("voucherPrice", voucherPrices);
        startActivity(intent);
    }

    @Override
    public void onMoreGoodsClick() {
        startActivity(new Intent(getContext(), isShopMode ? ShopListActivity.class : CityHotGoodActivity.class));
    }

    /**
     * Stores the new location first, so getArea reflects it. If the area is a city area, the user
     * is asked whether to switch. The two dialog listeners handle the answer, and onAreaChanged is
     * not called here. Otherwise onAreaChanged runs at once.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        CurrentLocation.getInstance().updateLocation(bdLocation);
        if (isCityArea(CurrentLocation.getInstance().getArea())) {
            LogUtils.debug(TAG, "定位城市: " + bdLocation.getCity());

            confirmDialog = new ConfirmDialog(getActivity()).setHintText(bdLocation.getCity() + "，已经开通了同城，是否前往？").setLeftText("去").setRightText("不去").setLeftClickListener(new ApplyFilterListener(this)).setRightClickListener(new ResetFilterListener(this)).show();
        } else {

            onAreaChanged(CurrentLocation.getInstance().getArea());
        }
    }

    /**
     * Each pair is mutually exclusive: scan, location and choice are on only for valid cities,
     * while left scan and service are on only otherwise.
     */
    public void updateTitleBar(boolean validCity) {
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftScanEnabled(!validCity);
            titleBar.setScanEnabled(validCity);
            titleBar.setLocationEnabled(validCity);
            titleBar.setChoiceEnabled(validCity);
            titleBar.setServiceEnabled(!validCity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens on the view returned by the base class, so the @BindView fields are set
        // before onViewCreated uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Hides the button itself, and scrolls to the top only while the list is the visible view.
     */
    @OnClick(R.id.home_btn_to_top)
    void jumpToTop(View view) {
        view.setVisibility(View.GONE);

        if (homeListView.getVisibility() == View.VISIBLE)
            homeListView.getRefreshableView().setSelection(0);
    }

    //#region citychoose city change
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChange(AreaHolder area) {
        // Delivered on the main thread by EventBus and handled like any other area change.
        onAreaChanged(area.area);
    }

    //endregion

    //#region toggle event fix
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToggleHolder event) {
        // ToggleHolder is posted by saveAndUnzip after a new bundle is extracted. The page is
        // reloaded only when the web view is showing.
        if (homeWebMallView.getVisibility() == View.VISIBLE)
            homeWebMallView.loadHomePage();
    }
    //endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with clearing viewCreated keeps events from reaching views that
        // are gone.
        EventBus.getDefault().unregister(this);
        viewCreated = false;
        if (homeHeaderView != null)
            homeHeaderView.unbind();
        if (shopListAdapter != null) {
            ShopListAdapterHome.ViewHolder vh = shopListAdapter.getCurrentHolder();
            if (vh != null)
                vh.unbind8();
        }
        // Unsubscribing stops the pending requests from delivering results to this page after its
        // views are released.
        if (goodsSubscription != null && !goodsSubscription.isUnsubscribed()) {
            goodsSubscription.unsubscribe();
        }
        if (searchInfoSubscription != null && !searchInfoSubscription.isUnsubscribed()) {
            searchInfoSubscription.unsubscribe();
        }
        if (shopsSubscription != null && !shopsSubscription.isUnsubscribed()) {
            shopsSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //#region 版本更新处理
    final void requestHomepage(String version, boolean doUpdate) {
        //search info
        loadSearchInfo();
        // Also reloads the search info. The server is then asked for the bundle download URL of
        // the given version, and doUpdate is handed to ResourceUrlCallback.
        ApiClient.getInstance().getCommonService().getDownloadUrl(version).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResourceUrlCallback(this, doUpdate));
    }

    void downloadHomepageZip(String versionCode) {
        String fileName = "homepage";
        // The zip has a fixed path in the app files directory. Any earlier copy is deleted first,
        // so the write starts from an empty file.
        File destinationFile = new File(getActivity().getFilesDir().getAbsoluteFile() + File.separator + fileName + ".zip");
        if (destinationFile.exists())
            FileUtil.deleteFileSafely(destinationFile);
        // The range "bytes=0-" asks for the whole file from the first byte. HomeZipCallback
        // receives the destination file.
        ApiClient.getInstance().getCommonService().downloadFileCall("bytes=0-", versionCode).enqueue(new HomeZipCallback(this, destinationFile));
    }

    /**
     * Streams the body to the destination file. It then extracts the zip into filesDir/fileName,
     * deletes the zip, and posts ToggleHolder. Any exception returns false and no event is posted.
     */
    final boolean saveAndUnzip(ResponseBody body, File destinationFile, String fileName) {
        try {
            InputStream is = null;
            OutputStream os = null;
            try {
                // Copies in 4096-byte chunks. Example: a 10000-byte body is read as 4096, 4096 and
                // 1808 bytes, and then -1 ends the loop.
                byte[] fileReader = new byte[4096];
                // OkHttp returns -1 when the length is unknown; the value is only logged.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                is = body.byteStream();
                os = new FileOutputStream(destinationFile);
                while (true) {
                    int read = is.read(fileReader);// 读取字节。
                    if (read == -1) {// 如果当前的字节为-1，表示读完了。
                        break;
                    } else {
                        os.write(fileReader, 0, read);
                        fileSizeDownloaded += read;
                        Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                    }
                }
                os.flush();
                // When the target directory does not exist yet, the bundled assets are copied into
                // it before the zip is extracted into it.
                if (!new File(rootView2.getContext().getFilesDir() + File.separator, fileName).exists()) {//目录不存在时先从assets复制到getFilesDir() + File.separator下
                    FileUtil.copyAssets(rootView2.getContext(), fileName, rootView2.getContext().getFilesDir() + File.separator + fileName);
                }
                ZipUtil.unzip(destinationFile, rootView2.getContext().getFilesDir() + File.separator, fileName);
                FileUtil.deleteFileSafely(destinationFile);

                // Posted only after a successful extraction; onEvent then reloads the web mall.
                EventBus.getDefault().post(new ToggleHolder(true));
                return true;
            } catch (IOException e) {
                LogUtils.debug("upZipFile", "error = " + e.toString());
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                // The streams are closed even on failure. An IOException from close reaches the
                // outer catch and turns an earlier true result into false.
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            }
        } catch (IOException e) {
            LogUtils.debug("upZipFile", "error = " + e.toString());
            return false;
        }
    }

    private void checkAppUpdate() {
        // With no network, appUpdate stays null, so the next onResume checks again.
        if (!AppUtils.isNetworkAvailable(getActivity(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");
            return;
        }
        // Sends the installed version name and the platform "android", and UpdateCallback handles
        // the answer.
        ApiClient.getInstance().getCommonService().checkAppVersion(DeviceUtils.getVersionName(getActivity()), "android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateCallback(this));

    }

    /**
     * Built lazily on the first update that is not "none" and reused for later updates through
     * setUpdate.
     */
    protected AppUpdateDialog updateDialog;

    /**
     * Example: "optional" on Wi-Fi starts a background APK download. "must", or "optional" off
     * Wi-Fi, shows the dialog. "none" runs the first-install and first-run steps instead.
     */
    void handleUpdate(final AppUpdate update) {
        if (!"none".equals(update.upgradeFlag)) {
            if (updateDialog == null) {
                updateDialog = new AppUpdateDialog(
                        getActivity(),
                        new UpdateButtonListener(this, update),
                        new UpdateDialogClickListener(this, update));
            }

            updateDialog.setUpdate(update);
            updateDialog.setCanceledOnTouchOutside(false);

            if (AppUtils.isWifiConnected(getActivity()) && "optional".equals(update.upgradeFlag)) {
                downloadApk(update);
            } else {
                // The update dialog is not shown while the APK download dialog is on screen.
                if (apkDownloadTask == null || apkDownloadTask.getDialog() == null || !apkDownloadTask.getDialog().isShowing()) {
                    updateDialog.show();
                }
            }
        } else {
            // The two checks are independent, so on a first install both the new-user dialog and
            // the lottery request can run.
            if (AppPrefs.isInstallFirst()) {
                showNewPersonDialog();
            }
            if (AppPrefs.isRunningFirst()) {
                requestLottery(getActivity());
            }
        }

    }

    /**
     * Checked in handleUpdate for a download dialog that is showing.
     */
    protected ApkDownloadTask apkDownloadTask;

    /**
     * Resumes an APK download using the ApkDetail saved in preferences. With no saved detail, any
     * old file is deleted and the download starts at 0. With the same version, a file at full size
     * shows the dialog, and a shorter file is resumed from its length. A different version deletes
     * the file and restarts.
     */
    public void downloadApk(final AppUpdate update) {
        if (update.versionDetailDto == null || update.versionDetailDto.downLoadURL == null || "none".equals(update.upgradeFlag))
            return;
        String apkName = "udui.apk";
        File destinationFile = null;
        try {
            // If the download directory is unavailable, destinationFile stays null, the saved
            // detail is cleared and nothing is downloaded.
            destinationFile = new File(StorageUtils.getDownloadDir() + File.separator + apkName);
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        }

        if (destinationFile != null) {

            long fileSizeDownloaded = 0;
            ApkDetail apkDetail = (ApkDetail) AppPrefs.getObject("apkDetail");
            if (apkDetail == null) {
                AppPrefs.putObject("apkDetail", null);
                //新装app
                if (destinationFile.exists()) {
                    if (destinationFile.exists()) {
                        if (!destinationFile.delete()) {
                            LogUtils.error("MUID...", "文件删除失败！");
                        }
                    }
                }
            } else if (apkDetail.getVersion().equals(update.versionDetailDto.version)) {
                // On the handleUpdate path, updateDialog has already been built before this call.
                if (destinationFile.length() == apkDetail.getFileTotalSize()) {
                    updateDialog.show();
                    return;
                }
                // Example: 8000000 bytes on disk gives the range "bytes=8000000-". If the file is
                // missing, length() returns 0 and the download starts over.
                fileSizeDownloaded = destinationFile.length();
            } else {
                if (destinationFile.exists()) {
                    if (!destinationFile.delete()) {
                        LogUtils.error("MUID...", "文件删除失败！");
                    }
                }
                AppPrefs.putObject("apkDetail", null);
            }
            // The offset is also passed to ApkDownloadCallback, so the callback knows where the
            // response starts.
            ApiClient.getInstance().getCommonService().downloadFileCall("bytes=" + fileSizeDownloaded + "-", update.versionDetailDto.downLoadURL)
                    .enqueue(new ApkDownloadCallback(this, update, fileSizeDownloaded));
        } else {
            AppPrefs.putObject("apkDetail", null);
        }
    }

    //#endregion
    //#region 新人来了
    final void showNewPersonDialog() {
        // show() comes before the window's setContentView, which replaces the dialog's own layout;
        // findViewById then finds views in the custom layout.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // A ColorDrawable with no colour is transparent, so only the custom layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.getWindow().setContentView(R.layout.pop_new_person_gif);
        ImageView home_btn_close = (ImageView) dialog.findViewById(R.id.home_btn_colse);//关闭
        ImageView home_btn_popup = (ImageView) dialog.findViewById(R.id.home_btn_popup);
        home_btn_close.setOnClickListener(new DialogCloseListener(this, dialog));
        home_btn_popup.setOnClickListener(new NewGiftClickListener(this));
        dialog.setOnDismissListener(new PopupDismissListener(this));
        dialog.getWindow().setWindowAnimations(R.style.dialog_lottery_animation);
    }
    //endregion


    //#region 第一次启动APP
    public void requestLottery(Context context) {
        // The first-run flag is cleared before the request, so the lottery is asked for only once,
        // even if the request fails.
        AppPrefs.setRunningFirst(false);
        long uid = AppPrefs.getCurrentUserId();
        Log.e("userId", uid + "");
        // LotteryCallback receives the user id read here and the caller's context.
        ApiClient.getInstance().getActivityApi().checkLottery("ZKJ").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LotteryCallback(this, uid, context));
    }

    public void loadSearchInfo() {
        // Replaces the stored subscription on each call, and onDestroyView cancels the latest one.
        searchInfoSubscription = ApiClient.getInstance().getCommonService().getFirstFloorConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchInfoCallback(this));
    }
}
