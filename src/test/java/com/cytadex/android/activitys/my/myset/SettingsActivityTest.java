/*
 * Robolectric tests that drive the settings screen against a stub server, which is started before
 * each test and stopped after it. One test logs in, toggles the show-image preference, runs the
 * version check, opens the about page and logs out. The other seeds the cache directory and then
 * clears it twice. Results are read back from AppPrefs, toasts, started intents and fresh API
 * calls rather than from the activity's fields.
 */
package com.cytadex.android.activitys.my.myset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.components.widget.MineItemView;
import com.cytadex.stubserver.StubServer;
import com.cytadex.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings: the show-image switch, the version check, the about page and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void settingsSwitchCheckAboutAndLogout() throws Exception {
        AppTestSupport.login();
        // The screen is built with an explicit intent after login, so it is created in the
        // logged-in state. The show-image preference starts true and one tap flips it to false.
        final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        assertTrue(AppPrefs.isShowImage());
        settings.findViewById(R.id.my_setting_btn_image).performClick();
        assertFalse(AppPrefs.isShowImage());

        settings.findViewById(R.id.my_setting_btn_version).performClick();
        // The version check answers asynchronously, so the test idles until the up-to-date toast
        // appears instead of asserting at once.
        AppTestSupport.idleUntil(() -> "已经是最新版本!".equals(ShadowToast.getTextOfLatestToast()));

        settings.findViewById(R.id.set_item_about).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The about text is expected to be the string resource prefixed with two ideographic
        // spaces.
        assertEquals("　　" + about.getString(R.string.about_text), ((TextView) about.findViewById(R.id.tos_text_view)).getText().toString());

        settings.findViewById(R.id.my_setting_btn_logout).performClick();
        AppTestSupport.idleUntil(settings::isFinishing);
        // Logout finishes the screen with result code 1002 and sets the stored user id to 0. After
        // that, the purse request comes back unsuccessful.
        assertEquals(1002, shadowOf(settings).getResultCode());
        assertEquals(0, AppPrefs.getCurrentUserId());
        assertFalse(ApiClient.getInstance().getPurseApi().getPurse().toBlocking().first().success);
    }

    @Test
    public void cacheIsShownClearedAndThenReportedEmpty() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html").toPath(), new byte[2048]);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MineItemView cache = (MineItemView) settings.findViewById(R.id.my_setting_btn_clear);
        // The 2048 bytes written to page.html show as 2048 / 1024 = 2.00, formatted with two
        // decimals as 2.00KB.
        assertEquals("2.00KB", cache.getVersionInfo());
        cache.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the size row is empty, and a second tap reports that there is no cache
        // instead of clearing again.
        assertEquals("", cache.getVersionInfo());
        cache.performClick();
        assertEquals("当前无缓存", ShadowToast.getTextOfLatestToast());
    }
}
