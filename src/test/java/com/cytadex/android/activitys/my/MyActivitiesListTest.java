/*
 * Checks the list of a user's joined activities against StubServer. A guest is turned away, a user
 * who joined none sees the empty view, and the default user sees the lottery and opens its web
 * page. setUp loads the areas and sets Beijing as the current area before any screen opens.
 */
package com.cytadex.android.activitys.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.LocalAreaService;
import com.cytadex.android.R;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.AreaManager;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My activities: only for a logged-in user, each user's own; the joined lottery is listed and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesListTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        // The area service's intent is handled at once, so AreaManager can find the area by name
        // on the next line.
        Robolectric.buildIntentService(LocalAreaService.class, new Intent(LocalAreaService.ACTION_LOCAL_AREA)).create().handleIntent();
        CurrentLocation.getInstance().setArea(AreaManager.getInstance().findAreaByCode("北京市"));
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static MyActivitiesList open() {
        return Robolectric.buildActivity(MyActivitiesList.class,
                new Intent(RuntimeEnvironment.getApplication(), MyActivitiesList.class)).setup().get();
    }

    @Test
    public void joinedActivitiesAreListedAndOpen() throws Exception {
        // Before any login, the screen ends at once.
        assertTrue(open().isFinishing());

        // a user who joined none sees none
        AppTestSupport.login("13900000000");
        // Logging in as another number switches the user, so the empty view shows and no lottery
        // row exists.
        final MyActivitiesList none = open();
        AppTestSupport.idleUntil(() -> none.findViewById(R.id.empty_activity).getVisibility() == View.VISIBLE);
        assertNull(AppTestSupport.withText(none.findViewById(R.id.activities_list_view), "幸运转盘"));

        AppTestSupport.login();
        final MyActivitiesList activities = open();
        final ListView list = (ListView) activities.findViewById(R.id.activities_list_view);
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(list, "幸运转盘") != null);
        // Each row joins its texts with '|', here the end date and the three draws left.
        assertTrue(AppTestSupport.texts(list).contains("有效期至：2030-12-31|剩3次抽奖机会|"));
        View row = list.getChildAt(0);
        // Row 0 is tapped with its own item id. The page opens in SubWebActivity, with the
        // activity's address under toUrl.
        list.performItemClick(row, 0, list.getItemIdAtPosition(0));
        Intent page = shadowOf(activities).getNextStartedActivity();
        assertEquals(SubWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://wx.redpacket.example/app/subject/discount/winRewards.html?actId=ZKJ", page.getStringExtra("toUrl"));
    }
}
