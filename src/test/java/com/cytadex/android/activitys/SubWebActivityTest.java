/*
 * Drives the app's browser screens, SubWebActivity and SubWebOneActivity, under Robolectric
 * against a server that StubServer starts before each test and stops after it. No page script
 * runs: the tests call the page's bridge object and the WebView client themselves, then read the
 * shadow WebView's last loaded address to see what the browser did. Login state is checked on both
 * sides, through AppPrefs for what the app stored and through a purse request for whether the
 * server still accepts the session.
 */
package com.cytadex.android.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.views.MainActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.stubserver.StubServer;
import com.cytadex.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubWebActivityTest {

    /**
     * The host of this page is the opened host, so the bridge test measures every other page
     * against it.
     */
    private static final String PAGE = "http://wx.mall.example/app/subject/discount.html";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * The tests read a successful purse answer as a live server session: true after the bridge
     * login, false after the sign-out link. The call blocks so the answer is there before the
     * assertion.
     */
    private static boolean signedInOnServer() {
        return ApiClient.getInstance().getPurseApi().getPurse().toBlocking().first().success;
    }

    /** A web page opens in the app browser, signs the user in through the page's bridge, hands the session to the page and signs out through its link. */
    @Test
    public void pageSignsInThroughTheBridgeAndOutThroughALink() throws Exception {
        // setup() runs the activity through onCreate and onResume, so the page has loaded and the
        // shadow has recorded it before the first assertion.
        SubWebActivity web = Robolectric.buildActivity(SubWebActivity.class,
                SubWebActivity.getStartIntent(RuntimeEnvironment.getApplication(), PAGE, null, false)).setup().get();
        WebView page = (WebView) web.findViewById(R.id.my_webview);
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());

        ((SubWebActivity.JsBridge) shadowOf(page).getJavascriptInterface("control")).onSubLogin(AppTestSupport.PHONE, AppTestSupport.PASSWORD);
        // The login answer arrives in the background; the seeded user's id is 1, so this waits
        // until the answer has been stored.
        AppTestSupport.idleUntil(() -> AppPrefs.getCurrentUserId() == 1L);
        assertTrue(signedInOnServer());
        // A second browser is opened after the login; its set-up must put the stored session into
        // the cookie manager, which the first browser, opened signed out, could not have done.
        web = Robolectric.buildActivity(SubWebActivity.class,
                SubWebActivity.getStartIntent(RuntimeEnvironment.getApplication(), PAGE, null, false)).setup().get();
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("JSESSIONID=" + AppPrefs.getSession()[0]));

        page = (WebView) web.findViewById(R.id.my_webview);
        // The sign-out link goes to the client as if the page followed it; the browser then signs
        // out and closes instead of loading it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://wx.mall.example/app/user/parterLogOut");
        SubWebActivity out = web;
        AppTestSupport.idleUntil(out::isFinishing);
        // After the sign-out the browser closes with result code 5000, the stored user id falls
        // back to 0, and the server no longer accepts the session.
        assertEquals(5000, shadowOf(out).getResultCode());
        assertEquals(0L, AppPrefs.getCurrentUserId());
        assertEquals(false, signedInOnServer());
    }

    /** A link leads to a page of another site: the bridge neither signs in nor hands over the signal there, and does again back on the opened host. */
    @Test
    public void bridgeServesOnlyPagesOfTheOpenedHost() throws Exception {
        SubWebActivity web = Robolectric.buildActivity(SubWebActivity.class,
                SubWebActivity.getStartIntent(RuntimeEnvironment.getApplication(), PAGE, null, false)).setup().get();
        WebView page = (WebView) web.findViewById(R.id.my_webview);
        // The same bridge object serves every page the WebView shows, so the test keeps it and
        // uses it across page changes; "app" is stored while the opened host is shown.
        SubWebActivity.JsBridge bridge = (SubWebActivity.JsBridge) shadowOf(page).getJavascriptInterface("control");
        bridge.onSignel("app");

        String other = "http://www.jianshu.com/p/81526fa14e42";
        // A link to another host is not taken over: it loads in the same WebView.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, other);
        assertEquals(other, shadowOf(page).getLastLoadedUrl());
        // The test calls onPageStarted itself to move the browser onto the foreign host, because
        // Robolectric's WebView never starts a page on its own.
        shadowOf(page).getWebViewClient().onPageStarted(page, other, null);
        bridge.onSignel("other");
        assertNull(bridge.onSignelBack());
        bridge.onSubLogin(AppTestSupport.PHONE, AppTestSupport.PASSWORD);
        // Waits until no background work is running, so that a login the bridge had started would
        // already be stored before the id is checked.
        AppTestSupport.idleUntil(AppTestSupport::backgroundIdle);
        assertEquals(0L, AppPrefs.getCurrentUserId());

        // Back on the opened host the bridge hands back "app" again, so the "other" sent on the
        // foreign page has not replaced it.
        shadowOf(page).getWebViewClient().onPageStarted(page, PAGE, null);
        assertEquals("app", bridge.onSignelBack());

        // SubWebOneActivity has a bridge class of its own, and it must keep the same host rule.
        SubWebOneActivity one = Robolectric.buildActivity(SubWebOneActivity.class,
                SubWebOneActivity.createIntentWithFlag(RuntimeEnvironment.getApplication(), PAGE, "折扣街", false)).setup().get();
        WebView onePage = (WebView) one.findViewById(R.id.my_webview);
        SubWebOneActivity.JsInterface oneBridge = (SubWebOneActivity.JsInterface) shadowOf(onePage).getJavascriptInterface("control");
        shadowOf(onePage).getWebViewClient().onPageStarted(onePage, other, null);
        oneBridge.onSignel("other");
        assertNull(oneBridge.onSignelBack());
    }

    /** A page that needs a login asks for it first; the page's links open app screens and the campaign browser. */
    @Test
    public void authPageAsksForLoginAndLinksOpenAppScreens() throws Exception {
        // The last argument makes the page need a login, so with nobody signed in the login screen
        // is started.
        SubWebActivity web = Robolectric.buildActivity(SubWebActivity.class, SubWebActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), "http://wx.mall.example/app/user/newsGift.html", "新人礼", true)).setup().get();
        assertEquals("新人礼", ((TextView) web.findViewById(R.id.title_bar_text_name)).getText().toString());
        AppTestSupport.started(web, LoginActivity.class);

        WebView page = (WebView) web.findViewById(R.id.my_webview);
        // A general campaign page with an id is not loaded in this browser; SubWebOneActivity is
        // started for it with a title of its own.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://wx.mall.example/app/subject/general.html?id=151");
        Intent campaign = AppTestSupport.started(web, SubWebOneActivity.class);
        // The second browser is built from the very intent the first one started, so that intent's
        // extras decide the title and the address it loads.
        SubWebOneActivity one = Robolectric.buildActivity(SubWebOneActivity.class, campaign).setup().get();
        assertEquals("天天惊喜", ((TextView) one.findViewById(R.id.title_bar_text_name)).getText().toString());
        assertEquals("http://wx.mall.example/app/subject/general.html?id=151",
                shadowOf((WebView) one.findViewById(R.id.my_webview)).getLastLoadedUrl());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://wx.mall.example/app/goIndex");
        // The goIndex link starts the main screen with EXTRA_TO_INDEX 0 and closes the browser.
        assertEquals(0, AppTestSupport.started(web, MainActivity.class).getIntExtra("EXTRA_TO_INDEX", -1));
        assertTrue(web.isFinishing());
    }

    /** A page whose address ends in an empty query opens and loads. */
    @Test
    public void pageWithAnEmptyQueryOpens() throws Exception {
        // A trailing "?" leaves an empty query, and the address must still load exactly as it was
        // given.
        SubWebActivity web = Robolectric.buildActivity(SubWebActivity.class,
                SubWebActivity.getStartIntent(RuntimeEnvironment.getApplication(), PAGE + "?", null, false)).setup().get();
        assertEquals(PAGE + "?", shadowOf((WebView) web.findViewById(R.id.my_webview)).getLastLoadedUrl());
    }

    /** A link to an ordinary page whose address holds "Hot" opens in either browser. */
    @Test
    public void pageWithHotInItsAddressOpensInTheBrowser() throws Exception {
        // This address contains "Hot" but is an ordinary page; both browser classes must load it
        // in place rather than handle it as an app link.
        String hot = "http://wx.mall.example/app/mall/HotSale.html";
        SubWebActivity web = Robolectric.buildActivity(SubWebActivity.class,
                SubWebActivity.getStartIntent(RuntimeEnvironment.getApplication(), PAGE, null, false)).setup().get();
        WebView page = (WebView) web.findViewById(R.id.my_webview);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, hot);
        assertEquals(hot, shadowOf(page).getLastLoadedUrl());

        SubWebOneActivity one = Robolectric.buildActivity(SubWebOneActivity.class,
                SubWebOneActivity.createIntentWithFlag(RuntimeEnvironment.getApplication(), PAGE, "折扣街", false)).setup().get();
        WebView onePage = (WebView) one.findViewById(R.id.my_webview);
        shadowOf(onePage).getWebViewClient().shouldOverrideUrlLoading(onePage, hot);
        assertEquals(hot, shadowOf(onePage).getLastLoadedUrl());
    }
}
