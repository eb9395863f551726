/*
 * Hosts the four-tab main screen and drives app-update downloads, first-run dialogs and location
 * forwarding. onCreate requests freight and then builds the tabs. One index is shared by
 * menuBarItems, fragments and the pager, and currentIndex tracks the highlighted tab. An update
 * response goes to handleUpdate. That method either shows updateDialog or calls downloadApk, which
 * sends a ranged request whose ApkDownloadCallback writes the file and later shows the same
 * dialog. Location fixes from the base class are passed to a listener registered with
 * requestLocation2.
 */
package com.cytadex.android.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.cytadex.android.LocationActivity;
import com.cytadex.android.R;
import com.cytadex.android.activitys.CityAwareActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.cart.ShopCartFragment;
import com.cytadex.android.activitys.my.MyFragment;
import com.cytadex.android.adapter.TabFragmentPagerAdapter;
import com.cytadex.android.common.ApkDownloadTask;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.event.AreaHolder;
import com.cytadex.android.views.home.page.MallHomePageFragment;
import com.cytadex.android.views.mall.MallFragment;
import com.cytadex.android.widget.NoScrollViewPager;
import com.cytadex.android.widget.dialog.AppUpdateDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.MenuBarItem;
import com.cytadex.domain.common.ApkDetail;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;
import com.cytadex.util.LogUtils;
import com.cytadex.util.StorageUtils;
import com.cytadex.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends LocationActivity implements ViewPager.OnPageChangeListener, BDLocationListener {

    public static final String EXTRA_TO_INDEX = "EXTRA_TO_INDEX";
    static final String TAG = MainActivity.class.getSimpleName();
    private static final int REQUEST_STORAGE_PERMISSION = 110;
    /**
     * Ordered home, goods, cart, my, matching menuBarItems and pager positions 0 to 3.
     */
    private CityAwareActivity[] fragments;
    private BDLocationListener locationListener;

    /**
     * Created lazily by handleUpdate and nulled in onDestroy; ApkDownloadCallback and downloadApk
     * show it.
     */
    protected AppUpdateDialog updateDialog;
    protected ApkDownloadTask apkDownloader;

    @BindView(R.id.main_view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.main_bottom_bar)
    LinearLayout mainBottomBar;
    private MenuBarItem[] menuBarItems;
    /**
     * Tab currently highlighted, which onPageSelected uses to clear the old highlight.
     */
    private int currentIndex = 0;
    /**
     * Tab requested by the launching intent or setCurrentPage; defaults to 0.
     */
    private int selectedIndex;
    private MallHomePageFragment homeFragment;
    private MallFragment goodsFragment;
    private MyFragment myFragment;
    private ShopCartFragment cartFragment;
    AppUpdate appUpdate;
    /**
     * Path passed to apkDownloader once storage permissions are granted.
     */
    String apkPath = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // EXTRA_TO_INDEX picks the starting tab before initTabs reads selectedIndex.
        if (getIntent().hasExtra(EXTRA_TO_INDEX)) {
            selectedIndex = getIntent().getIntExtra(EXTRA_TO_INDEX, 0);
        }
        loadFreight();
        initTabs();
        created = true;
    }


    private boolean created = false;

    private void initTabs() {
        homeFragment = new MallHomePageFragment();
        goodsFragment = new MallFragment();
        cartFragment = new ShopCartFragment();
        myFragment = new MyFragment();

        fragments = new CityAwareActivity[]{homeFragment, goodsFragment, cartFragment, myFragment};

        menuBarItems = new MenuBarItem[]{
                (MenuBarItem) findViewById(R.id.menu_bar_btn_home),
                (MenuBarItem) findViewById(R.id.menu_bar_btn_goods),
                (MenuBarItem) findViewById(R.id.menu_bar_btn_cart),
                (MenuBarItem) findViewById(R.id.menu_bar_btn_my)
        };

        int[] normalResId = {R.string.tab_home_normal,
                R.string.tab_classify_normal,
                R.string.tab_cart_normal,
                R.string.tab_mine_normal};

        int[] selectResId = {R.string.tab_home_selected,
                R.string.tab_classify_selected,
                R.string.tab_cart_selected,
                R.string.tab_mine_selected};
        // The date query changes each day, so icon URLs change daily.
        String rootUrl = "http://static.shop.example";

        for (int i = 0; i < menuBarItems.length; i++) {
            MenuBarItem menuBarItem = menuBarItems[i];
            menuBarItem.setImageViewUrlLoad(
                    rootUrl + getResources().getString(normalResId[i]) + "?"
                            + DateUtil.formatWithPattern(System.currentTimeMillis(), "yyyyMMdd"),
                    rootUrl + getResources().getString(selectResId[i]) + "?"
                            + DateUtil.formatWithPattern(System.currentTimeMillis(), "yyyyMMdd"));
        }

        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(this);

        // The pager starts at 0, and setting the current item to the page it already shows
        // dispatches no selection, so onPageSelected is called directly to highlight the tab and
        // load its fragment.
        if (currentIndex == selectedIndex) {
            onPageSelected(selectedIndex);
        } else {
            mViewPager.setCurrentItem(selectedIndex);
        }
    }

    public void setCurrentPage(int page) {
        selectedIndex = page;
        mViewPager.setCurrentItem(page);
    }

    @OnClick({R.id.menu_bar_btn_home, R.id.menu_bar_btn_goods, R.id.menu_bar_btn_shop, R.id.menu_bar_btn_cart, R.id.menu_bar_btn_my})
    void onMenuBarItemClick(View v) {
        // The shop button has no case and falls to default, which opens home.
        switch (v.getId()) {
            case R.id.menu_bar_btn_my:
                mViewPager.setCurrentItem(3, false);
                StatisticsTracker.getInstance(this).trackEvent("H006", StatisticsTracker.getInstance(this).getEvnCode(), "", true);
                break;
            case R.id.menu_bar_btn_home:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.menu_bar_btn_cart:
                // Without login the cart opens LoginActivity with request code 1; onActivityResult
                // switches to the cart when that returns 1001.
                if (!isLogin()) {
                    startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), 1);
                    animBottomToTop();
                } else {
                    mViewPager.setCurrentItem(2, false);
                }
                StatisticsTracker.getInstance(this).trackEvent("H005", StatisticsTracker.getInstance(this).getEvnCode(), "", true);
                break;
            case R.id.menu_bar_btn_goods:
                mViewPager.setCurrentItem(1, false);
                StatisticsTracker.getInstance(this).trackEvent("H003", StatisticsTracker.getInstance(this).getEvnCode(), "", true);
                break;
            default:
                mViewPager.setCurrentItem(0, false);
                break;
        }
    }


    @Override
    public void onPageSelected(int position) {
        // Home gets an opaque white status bar; other tabs get a transparent one with alpha 100.
        if (position == 0) {
            setStatusBarColorAndAlpha(R.color.white, 255);
        } else {
            setStatusBarColorAndAlpha(android.R.color.transparent, 100);
        }

        // Clears the old highlight before currentIndex is overwritten.
        menuBarItems[currentIndex].setSelectItem(false);
        menuBarItems[position].setSelectItem(true);
        currentIndex = position;
        if (fragments[position] != null) {
            // Loads the tab's content when it is first shown.
            fragments[position].ensureLoaded();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void checkUpdate() {
        // Without a network it shows a "no network connection" toast and makes no request.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        // The request runs on the io scheduler, and the result is delivered on the main thread to
        // MainAppUpdateSubscriber.
        ApiClient.getInstance().getCommonService()
            .checkAppVersion(DeviceUtils.getVersionName(MainActivity.this), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainAppUpdateSubscriber(this));
    }

    void handleUpdate(AppUpdate response) {
        // An upgradeFlag of "none" means no update.
        if (!"none".equals(response.upgradeFlag)) {
            // The dialog is built once, so its listeners keep the first response; setUpdate
            // refreshes the data on later calls.
            if (updateDialog == null) {
                updateDialog = new AppUpdateDialog(MainActivity.this, new AppUpdateDownloadClickListener(this,
                        response), new AppUpdateDismissClickListener(this, response));
            }
            updateDialog.setUpdate(response);
            updateDialog.setCanceledOnTouchOutside(false);
            // On Wi-Fi an optional update downloads silently, and the dialog appears only when the
            // file is complete.
            if (AppUtils.isWifiConnected(getApplicationContext()) && "optional".equals(response.upgradeFlag)) {
                downloadApk(response);
            } else {
                // No update dialog is shown while the downloader's own dialog is visible.
                if (apkDownloader != null && apkDownloader.getDialog() != null && apkDownloader.getDialog().isShowing()) {
                    return;
                }
                updateDialog.show();
            }
        } else {
            // With no update pending, first-install and first-run prompts are shown instead.
            if (AppPrefs.isInstallFirst()) {
                showNewPersonDialog();
            }
            if (AppPrefs.isRunningFirst()) {
                reportUserId(MainActivity.this);
            }
        }
    }


    /**
     * 显示弹窗
     */
    final void showNewPersonDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show comes before setContentView because the AlertDialog installs its own layout when
        // shown, and setting content afterwards replaces it.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // ColorDrawable with no color is transparent, so only the custom layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        Window window = dialog.getWindow();
        window.setContentView(R.layout.pop_new_person_gif);

        ImageView closeImg = (ImageView) dialog.findViewById(R.id.home_btn_colse);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.home_btn_popup);
        closeImg.setOnClickListener(new DialogDismissClickListener(this, dialog));
        imageView.setOnClickListener(new NewGiftClickListener(this));

        dialog.setOnDismissListener(new MainDialogDismissListener(this));
        dialog.getWindow().setWindowAnimations(R.style.dialog_lottery_animation);//添加动画
    }


    public void reportUserId(Context context) {
        // Cleared before the request, so the report happens at most once even if the request
        // fails.
        AppPrefs.setRunningFirst(false);
        long userId = AppPrefs.getCurrentUserId();
        Log.e("userId", userId + "");
        ApiClient.getInstance().getActivityApi()
                .checkLottery("ZKJ")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LotteryDialogSubscriber(this, userId, context));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Both of the first two permissions must be granted before the pending download runs.
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (!TextUtils.isEmpty(apkPath)) {
                    apkDownloader.execute(new String[]{apkPath});
                }
            } else {
                ToastUtils.showShort(this, "请开启读写SD卡权限！");
                // On denial it returns without calling super.
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void loadFreight() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        ApiClient.getInstance().getCommonService()
                .getPackageStrategy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FreightCallback(this));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 333 with result 777 or 888 returns to the home tab.
        if (333 == requestCode && 777 == resultCode) {
            mViewPager.setCurrentItem(0, false);
        }
        if (333 == requestCode && 888 == resultCode) {
            mViewPager.setCurrentItem(0, false);
        }

        if (requestCode == RequestCodes.CODE_262 && resultCode == RESULT_OK) {
            // The area chosen in the area picker (CODE_262) is posted through EventBus as an
            // AreaHolder.
            Area area = data.getParcelableExtra("AREA_RESULT");
            EventBus.getDefault().post(new AreaHolder(area));
        }

        if (requestCode == 1 && resultCode == 1001) {
            mViewPager.setCurrentItem(2, false);

        } else {
            // Every other result re-selects the current tab without animation.
            int currentItem = mViewPager.getCurrentItem();
            mViewPager.setCurrentItem(currentItem, false);
        }
    }

    public void requestLocation2(BDLocationListener locationListener) {
        // Holds the delegate; this activity registers itself and forwards fixes.
        this.locationListener = locationListener;
        this.requestLocation(this);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null fix is ignored and location keeps running; the first non-null fix is forwarded,
        // and then location stops.
        if (bdLocation != null) {
            if (locationListener != null) {
                locationListener.onReceiveLocation(bdLocation);
            }
            stopLocation(this);
        }
    }

    public void downloadApk(AppUpdate update) {
        // Returns early when there is no URL or no update.
        if (update.versionDetailDto == null
                || update.versionDetailDto.downLoadURL == null
                || "none".equals(update.upgradeFlag)) {
            return;
        }
        File apkFile = null;
        try {
            apkFile = new File(StorageUtils.getDownloadDir()
                    + File.separator + "udui.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (apkFile != null) {

            // Compares the stored record with the file to choose where to start.
            ApkDetail detail = (ApkDetail) AppPrefs.getObject("apkDetail");
            long downStartBytes = 0;
            // With no record, any existing file is a partial download and is deleted.
            if (detail == null) {
                AppPrefs.putObject("apkDetail", null);  //本地升级详情

                if (apkFile.exists() && !apkFile.delete()) {
                    LogUtils.error("MUID...", "文件删除失败！");
                }

            } else {
                if (detail.getVersion().equals(update.versionDetailDto.version)) {
                    // A file as long as the recorded total is complete, so the dialog is shown
                    // with no request. updateDialog is assumed non-null here, which holds when
                    // handleUpdate made this call.
                    if (apkFile.length() == detail.getFileTotalSize()) {
                        updateDialog.show();
                        return;
                    }
                    // Resumes from the bytes on disk. For example, a record of 10000 and a
                    // 4000-byte file send "bytes=4000-".
                    downStartBytes = apkFile.length();
                } else {
                    // A record for another version invalidates the file, which is deleted so the
                    // download restarts at 0.
                    if (apkFile.exists() && !apkFile.delete()) {
                        LogUtils.error("MUID...", "文件删除失败！");
                    }
                    AppPrefs.putObject("apkDetail", null);  //本地升级详情
                }
            }
            // The Range header asks the server to send only from downStartBytes onward.
            Call<ResponseBody> call = ApiClient.getInstance().getCommonService().downloadFileCall("bytes=" + downStartBytes + "-", update.versionDetailDto.downLoadURL);
            call.enqueue(new ApkDownloadCallback(this, update, downStartBytes));
        } else {
            AppPrefs.putObject("apkDetail", null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on any tab but home switches to home instead of reaching super.
            if (mViewPager.getCurrentItem() != 0) {
                mViewPager.setCurrentItem(0, false);
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            // Returns the first fragment whose user-visible hint is set, or null if none.
            if (fragment != null && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        stopLocation(this);
        // Dismisses the dialog before the window is destroyed and clears the reference that
        // ApkDownloadCallback checks.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        if (apkDownloader != null) {
            apkDownloader.dismissDialog();
        }
        super.onDestroy();
    }
}
