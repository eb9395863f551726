/*
 * Checks MyRedPackageActivity, the prizes screen, against a stub server started before each test
 * and stopped after it. One test reads the won list, opens a prize's detail and switches to the
 * history tab, finding views by their text through AppTestSupport. The other test finds the
 * won-prize fragment in the activity's FragmentManager. It detaches and attaches that fragment to
 * check that the list is built again along with the view.
 */
package com.cytadex.android.activitys.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.views.my.RedPackageInfoAct;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My prizes: the won prize opens its goods page; the history tab lists the used one. */
@RunWith(RobolectricTestRunner.class)
public class MyRedPackageActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void wonAndHistoryPrizesAreListed() throws Exception {
        AppTestSupport.login();
        final MyRedPackageActivity prizes = Robolectric.buildActivity(MyRedPackageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRedPackageActivity.class)).setup().get();
        final View screen = prizes.getWindow().getDecorView();
        // The won list loads asynchronously, so its 碧根果 prize row is waited on before the screen's
        // text is read.
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(screen, "碧根果") != null);
        // The validity range is matched as a substring of the single string that texts returns for
        // the whole screen.
        assertTrue(AppTestSupport.texts(screen).contains("有效期：2024-05-01~2030-12-31"));
        AppTestSupport.clickText(screen, "碧根果");
        Intent info = shadowOf(prizes).getNextStartedActivity();
        assertEquals(RedPackageInfoAct.class.getName(), info.getComponent().getClassName());
        // The prize must open RedPackageInfoAct with ACTIVITY_ID 503. The 0 default makes a
        // missing extra fail.
        assertEquals(503, info.getIntExtra("ACTIVITY_ID", 0));

        // Clicks the history-tab label. The used 10优券 coupon only has to appear once that tab has
        // loaded.
        AppTestSupport.clickText(screen, "历史奖品");
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(screen, "10优券") != null);
    }

    /** The prize list's view is destroyed and made again from the kept fragment (detached and attached, as a pager does), then destroyed once more. */
    @Test
    public void prizeListShowsAgainWhenItsViewIsMadeAgain() throws Exception {
        AppTestSupport.login();
        MyRedPackageActivity prizes = Robolectric.buildActivity(MyRedPackageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRedPackageActivity.class)).setup().get();
        FragmentManager fragments = prizes.getSupportFragmentManager();
        // The order of getFragments is not relied on. Whichever of the first two entries is an
        // EnabaleRedPackageFragment is taken.
        Fragment won = fragments.getFragments().get(0) instanceof EnabaleRedPackageFragment
                ? fragments.getFragments().get(0) : fragments.getFragments().get(1);
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(won.getView(), "碧根果") != null);

        // commitNow runs each transaction at once. The view is destroyed by the detach and made
        // again by the attach before the next wait.
        fragments.beginTransaction().detach(won).commitNow();
        fragments.beginTransaction().attach(won).commitNow();
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(won.getView(), "碧根果") != null);
        fragments.beginTransaction().detach(won).commitNow();
        // After the second detach, the kept fragment must hold no view.
        assertNull(won.getView());
    }
}
