/*
 * Checks the rewards screen's two pages, first the reward totals and then the friends tab, and the
 * friends screen on its own. Each check uses the '|'-joined texts of a ViewPager.
 */
package com.cytadex.android.views.my;

import static com.cytadex.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My rewards and the friends who brought them; the friends list on its own. */
@RunWith(RobolectricTestRunner.class)
public class RewardsActsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void rewardsAndFriends() throws Exception {
        MyRewardsAct rewards = Robolectric.buildActivity(MyRewardsAct.class).setup().get();
        View page = rewards.findViewById(R.id.myreward_viewpage);
        // Once loaded, the rewards page shows its two figures first.
        idleUntil(() -> AppTestSupport.texts(page).startsWith("5.0|50.0|"));
        rewards.findViewById(R.id.my_myreward_friendtextbtn).performClick();
        // The friends text button switches the pager to page 1.
        assertEquals(1, ((ViewPager) page).getCurrentItem());
        idleUntil(() -> AppTestSupport.texts(page).contains("|1|10|139****0000|"));

        MyFriendsAct friends = Robolectric.buildActivity(MyFriendsAct.class).setup().get();
        View list = friends.findViewById(R.id.myfriend_viewpage);
        // The friends screen shows the same friend row as the rewards screen's second page.
        idleUntil(() -> AppTestSupport.texts(list).startsWith("1|10|139****0000|"));
    }
}
