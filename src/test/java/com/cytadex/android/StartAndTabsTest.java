/*
 * Walks the app's launch path under Robolectric against StubServer. A fresh install goes from the
 * guide pages to MainActivity. A later start goes from the guide screen to the splash
 * StartActivity and then to MainActivity. A third test switches tabs before and after a login.
 * Each screen is built through show(), which records its controller so that stopServer can close
 * every one. The start-up sync is awaited by polling in awaitStartUpSync, which runs the started
 * services by hand until both areas and nav menus exist. The guides-seen flag is the version name
 * stored in AppPrefs, and the located city comes from a system property that is cleared after each
 * test.
 */
package com.cytadex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytadex.android.activitys.GuideActivity;
import com.cytadex.android.activitys.StartActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.cart.ShopCartFragment;
import com.cytadex.android.activitys.my.MyFragment;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.NavMenuManager;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.views.MainActivity;
import com.cytadex.android.views.home.page.MallHomePageFragment;
import com.cytadex.android.views.mall.MallFragment;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.start.Host;
import com.cytadex.stubserver.StubServer;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start path (fresh and later start) and the four tabs of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartAndTabsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built through show, kept so each screen can be closed after the test even
     * if an assertion failed halfway.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // The server must be up before any screen is built, because the screens begin their
        // requests during setup.
        StubServer.start();
    }

    @After
    public void stopServer() throws Exception {
        // closed screens let go of their EventBus registrations, which outlive a test
        for (ActivityController<?> screen : screens) {
            screen.close();
        }
        StubServer.stop();
        // The city property is process-wide, so leaving it set would make a later test start
        // "located" in that city.
        System.clearProperty("baidu.location.city");
    }

    @Test
    public void freshInstallShowsTheGuidePagesThenTheMainScreen() throws Exception {
        // Using the package's launch intent starts the guide screen the way the launcher would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        GuideActivity guide = show(Robolectric.buildActivity(GuideActivity.class, launch)).get();
        Host.settle(guide);
        // the start-up sync fills the areas and the nav menus of the server
        awaitStartUpSync();
        assertTrue(AreaManager.getInstance().hasAreas());
        // getMenusByGroup(0, 1, -1) must return the server's nav menus, with this category name
        // first, once the sync is done.
        assertEquals("食品饮料", NavMenuManager.getInstance().getMenusByGroup(0, 1, -1).get(0).getLinkedName());

        ViewPager pager = (ViewPager) guide.findViewById(R.id.guid_pager);
        // Five guide pages. The test jumps to the last one without animation and idles so that its
        // page view gets laid out.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager children are not kept in adapter order, so the button on the last page is
        // found by its click listener rather than by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The guide flag now holds the current version name, which is what lets a later start of
        // the same version skip the guides.
        assertEquals(DeviceUtils.getVersionName(app), AppPrefs.getIsGuide());

        MainActivity main = show(Robolectric.buildActivity(MainActivity.class, next)).get();
        Host.settle(main);
        // the home tab holds the H5 mall page (shown outside a city)
        assertEquals("file:///android_asset/homepage/appIndex.html",
                shadowOf((WebView) main.findViewById(R.id.mallhome_webview)).getLastLoadedUrl());
    }

    @Test
    public void laterStartShowsTheSplashThenTheCityHomeOfTheServer() throws Exception {
        // Writing the version name before launch marks the guides as already seen, so the guide
        // screen goes on to the splash.
        AppPrefs.setIsGuide(DeviceUtils.getVersionName(app));
        // The property supplies the located city; stopServer clears it.
        System.setProperty("baidu.location.city", "北京市");
        GuideActivity guide = show(Robolectric.buildActivity(GuideActivity.class)).get();
        Host.settle(guide);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // the start-up sync that the guide screen began fills the areas while the splash shows (5 s)
        awaitStartUpSync();
        assertTrue(guide.isFinishing());

        // the splash ad that the guide screen fetched from the server, with its skip countdown
        StartActivity start = show(Robolectric.buildActivity(StartActivity.class, next)).get();
        assertEquals(View.VISIBLE, start.findViewById(R.id.skipTime).getVisibility());
        // Nothing may start before the countdown ends; idling five seconds of main-looper time
        // runs it out.
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        MainActivity main = show(Robolectric.buildActivity(MainActivity.class, next)).get();
        Host.settle(main);
        // located in a city with the local service, the app offers to go there
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(texts(offer.getWindow().getDecorView()).contains("北京市，已经开通了同城，是否前往？"));
        // Clicks the first TextView whose text is exactly the confirm label, searching the
        // dialog's whole view tree.
        click(offer.getWindow().getDecorView(), "去");
        Host.settle(main);
        String home = texts(tab(main, MallHomePageFragment.class));
        assertTrue(home, home.contains("美食") && home.contains("同城热卖"));
        // scrolled down, the hot goods of the city
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.home_list_view)).getRefreshableView();
        // Selecting the position equal to the header count scrolls past the header views to the
        // first real row, so the goods rows get laid out and become readable.
        list.setSelection(list.getHeaderViewsCount());
        shadowOf(Looper.getMainLooper()).idle();
        home = texts(list);
        assertTrue(home, home.contains("拿铁咖啡") && home.contains("￥28.00"));
    }

    @Test
    public void eachTabShowsItsContentLoggedOutAndLoggedIn() throws Exception {
        // a later start: the launcher screen passes on at once, while the start-up sync runs
        AppPrefs.setIsGuide(DeviceUtils.getVersionName(app));
        show(Robolectric.buildActivity(GuideActivity.class));
        awaitStartUpSync();
        // The controller is kept because main has to be paused, stopped and restarted by hand
        // around the login screen.
        ActivityController<MainActivity> controller = show(Robolectric.buildActivity(MainActivity.class));
        MainActivity main = controller.get();
        Host.settle(main);
        main.findViewById(R.id.menu_bar_btn_goods).performClick();
        Host.settle(main);
        String mall = texts(tab(main, MallFragment.class));
        assertTrue(mall, mall.contains("食品饮料") && mall.contains("数码家电") && mall.contains("坚果"));
        main.findViewById(R.id.menu_bar_btn_my).performClick();
        Host.settle(main);
        String me = texts(tab(main, MyFragment.class));
        assertTrue(me, me.contains("登录"));

        // the cart needs a login: the login screen comes first, then the cart of that user
        main.findViewById(R.id.menu_bar_btn_cart).performClick();
        // The cart tab asks for a result from the login screen, so the Intent is read from the
        // for-result queue, and the same Intent is used later to deliver that result.
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Pausing and stopping main mirrors its going to the background while the login screen is
        // in front.
        controller.pause().stop();
        LoginActivity login = show(Robolectric.buildActivity(LoginActivity.class, toLogin)).get();
        ((TextView) login.findViewById(R.id.login_et_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.login_et_password)).setText("123456");
        login.findViewById(R.id.login_btn_enter).performClick();
        Host.settle(login);
        assertTrue(login.isFinishing());
        // One line of product 2001 with spec 20011 and count 2 is put into the newly logged-in
        // user's cart straight through the API, so the cart tab has content when main returns.
        ShopCarList item = new ShopCarList();
        item.productId = 2001L;
        item.productSpecId = 20011;
        item.productCount = 2;
        ApiClient.getInstance().getCartService().addToCart(item).toBlocking().first();
        // Delivers the login's result code and Intent to main, and then restarts it, so main can
        // act on them. Current item 2 shows that the cart tab was opened.
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        controller.restart().resume();
        Host.settle(main);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        String cart = texts(tab(main, ShopCartFragment.class));
        assertTrue(cart, cart.contains("每日坚果礼盒") && cart.contains("500g"));
        main.findViewById(R.id.menu_bar_btn_my).performClick();
        Host.settle(main);
        assertTrue(texts(tab(main, MyFragment.class)).contains("小悠"));
    }

    /**
     * idleUntil polls the lambda. Each poll first runs any started services through Host, then
     * reports true only once the area store has entries and the nav menus of group (0, 1, -1) are
     * non-empty.
     */
    private static void awaitStartUpSync() throws Exception {
        AppTestSupport.idleUntil(() -> {
            Host.runStartedServices();
            return AreaManager.getInstance().hasAreas() && NavMenuManager.getInstance().getMenusByGroup(0, 1, -1).size() > 0;
        });
    }

    /**
     * The controller is recorded before setup, so even a screen whose setup throws is closed in
     * stopServer.
     */
    private <T extends Activity> ActivityController<T> show(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup();
    }

    /**
     * Returns the view of the first attached fragment of the given type. When none matches, the
     * test fails with an AssertionError naming the type.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Gathers the view tree's text through Host.texts. Callers pass the result as the assertion
     * message, so a failure prints what was on screen.
     */
    private static String texts(View view) {
        return Host.texts(view, new StringBuilder()).toString();
    }

    /**
     * Searches depth-first and clicks the first TextView whose text equals the label exactly;
     * contentEquals also accepts styled text. Returns the click's result, or false once the tree
     * holds no match.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        // The instanceof check sits in the loop condition, so leaves that are not groups skip the
        // loop and return false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
