/*
 * Tests the home page inside MainActivity against a server started per test: the city home with
 * its voucher header and nav menu, the web mall page whose links open app screens, and the update
 * dialog both on Wi-Fi and off it. Set-up reruns the start-up services until areas and nav menus
 * are stored, because the home page is built from them. Each test builds MainActivity and calls
 * Host.settle before it reads any view, and it keeps the controller in a field so tear-down can
 * close the activity before the server stops. Screen starts are read through
 * AppTestSupport.started, and dialogs through ShadowDialog.
 */
package com.cytadex.android.views.home.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.ChannelActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.special.SpecialPageActivity;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.NavMenuManager;
import com.cytadex.android.views.MainActivity;
import com.cytadex.android.views.home.RelevanceActivity;
import com.cytadex.android.views.home.TypeNewDetailActivity;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.widget.dialog.AppUpdateDialog;
import com.cytadex.start.Host;
import com.cytadex.stubserver.StubServer;
import com.cytadex.util.StorageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MallHomePageFragmentTest {

    /**
     * Set only by tests that build MainActivity; tear-down closes it only when it is set, and then
     * still stops the server.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // the start-up sync fills the areas and nav menus
        AppTestSupport.idleUntil(() -> {
            // Called again on every poll rather than once, until both the area table and the nav
            // menu query have data.
            Host.runStartedServices();
            return AreaManager.getInstance().hasAreas() && NavMenuManager.getInstance().getMenusByGroup(0, 1, -1).size() > 0;
        });
    }

    @After
    public void tearDown() {
        if (main != null) {
            // The activity is closed before the server stops, so the screen is no longer running
            // when the server goes away.
            main.close();
        }
        StubServer.stop();
    }

    /** In the demo city the home header shows my vouchers, which lead to the goods they buy, and the nav menu's categories lead to their shops. */
    @Test
    public void cityHomeLeadsToVoucherGoodsAndCategoryShops() throws Exception {
        AppTestSupport.login();
        // The city is set before MainActivity is built, so the home page starts with that city's
        // header and menus.
        CurrentLocation.getInstance().setArea(AreaManager.getInstance().findAreaByCode("北京市"));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle(main.get());
        TextView vouchers = (TextView) main.get().findViewById(R.id.home_header_vouchers);
        assertEquals("100", vouchers.getText().toString());
        vouchers.performClick();
        // Clicking the voucher total starts the related-goods screen and passes the same amount as
        // voucherPrice.
        assertEquals(100, AppTestSupport.started(main.get(), RelevanceActivity.class).getIntExtra("voucherPrice", 0));
        // Lets the rest of the click's work run before the menu grid is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The nav menu grid is the first child of the type view, and its first cell shows a single
        // text.
        GridView menus = (GridView) ((ViewGroup) main.get().findViewById(R.id.home_type_view)).getChildAt(0);
        assertEquals("美食|", AppTestSupport.texts(menus.getChildAt(0)));
        // performItemClick runs the grid's item listener as a tap on the first cell would; the
        // type screen it starts must get type id 1 and link id 1.
        menus.performItemClick(menus.getChildAt(0), 0, 0);
        Intent type = AppTestSupport.started(main.get(), TypeNewDetailActivity.class);
        assertEquals(1L, type.getLongExtra("TYPE_ID_EXTRA", 0));
        assertEquals(1L, type.getLongExtra("TYPE_LINKID_EXTRA", 0));
    }

    /** Outside a city the H5 mall page shows; its links open the goods, the channel page, a special page, and the new-person gift only after a login. */
    @Test
    public void webMallLinksOpenNativeScreens() throws Exception {
        // No city is set, so the web mall page shows instead of the city home.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle(main.get());
        WebView page = (WebView) main.get().findViewById(R.id.mallhome_webview);
        // one search bar: the page's own bar shows only over a full-screen page (first floor isShow 0) once it scrolls
        assertEquals(View.GONE, main.get().findViewById(R.id.homeWebMallView).findViewById(R.id.title_bar).getVisibility());
        // The mall page is loaded from the app's assets, not from the server.
        assertEquals("file:///android_asset/homepage/appIndex.html", shadowOf(page).getLastLoadedUrl());
        WebViewClient links = shadowOf(page).getWebViewClient();

        // Each link goes to the client as if the page followed it. started() removes the starts it
        // reads, so each later check sees only what its own link started.
        links.shouldOverrideUrlLoading(page, "http://wx.mall.example/app/mall/Odetail.html?proId=2001&proid=2001");
        assertEquals(2001L, AppTestSupport.started(main.get(), MallGoodDetailActivity.class).getLongExtra("GOODS_ID_EXTRA", 0));
        links.shouldOverrideUrlLoading(page, "http://wx.mall.example/app/subject/channel.html?native=pd");
        AppTestSupport.started(main.get(), ChannelActivity.class);
        links.shouldOverrideUrlLoading(page, "http://wx.mall.example/app/subject/special.html?native=zt&id=ZT01&partId=1");
        Intent special = AppTestSupport.started(main.get(), SpecialPageActivity.class);
        assertEquals("ZT01", special.getStringExtra("id"));
        assertEquals("1", special.getStringExtra("partId"));
        // With nobody signed in, the new-person gift link starts the login screen.
        links.shouldOverrideUrlLoading(page, "http://wx.mall.example/app/user/newsGift.html");
        AppTestSupport.started(main.get(), LoginActivity.class);
    }

    /** On Wi-Fi an update the server offers is fetched at once; its dialog then installs the fetched file. */
    @Test
    public void offeredUpdateIsFetchedOnWifiThenInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The installed version name is lowered to 0.9, so the version the server offers counts as
        // newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        // Storage is reported as mounted so the update can be saved to it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Wi-Fi is made the active network; in that case the update is fetched without asking
        // first.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle(main.get());
        // By the time the dialog shows, the file has already been fetched, so its button reads 安装
        // and the test can click it at once.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        TextView install = (TextView) update.findViewById(R.id.app_update_btn_update);
        assertEquals("安装", install.getText().toString());
        install.performClick();
        // The click starts the installer right away, so the next started activity is read without
        // waiting.
        Intent installer = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The file the installer points at must hold all 4096 bytes.
        assertEquals(4096, new File(installer.getData().getPath()).length());
    }

    /** Off Wi-Fi the offered update waits in its dialog; 立即更新 downloads the apk to the file the dialog checks and offers to install it. */
    @Test
    public void updateDownloadedOnRequestIsOfferedForInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No Wi-Fi network is made active here, so the update is not fetched at once and the
        // dialog offers a download instead.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionName = "0.9";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the device reads the fetched file as a build of this app under its own signature (Robolectric parses no apk)
        installed.signatures = new Signature[]{new Signature("cafe")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = installed.signatures;
        // The archive info is registered for the exact path the download writes to, the file that
        // the dialog checks.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(StorageUtils.getDownloadDir() + File.separator + "udui.apk", archive);
        // Granting both storage permissions lets the download write the file without first showing
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle(main.get());
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView update = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.app_update_btn_update);
        assertEquals("立即更新", update.getText().toString());
        // The download runs in the background, so the installer start has to be polled for.
        update.performClick();
        Intent[] installer = new Intent[1];
        // The array keeps the intent that the lambda takes, because getNextStartedActivity removes
        // each start it returns.
        AppTestSupport.idleUntil(() -> (installer[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        // The installer must point at udui.apk in the download directory, the path the archive
        // info was registered for.
        assertEquals(StorageUtils.getDownloadDir() + File.separator + "udui.apk", installer[0].getData().getPath());
        assertEquals(4096, new File(installer[0].getData().getPath()).length());
    }
}
