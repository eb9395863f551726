/*
 * Opens the messages screen against the stub server. It checks that two messages are listed with
 * the newer one first, and that clicking the plain notice starts nothing. It also checks that
 * clicking the message with a link starts SubWebActivity with that link in the toUrl extra.
 */
package com.cytadex.android.views.my;

import static com.cytadex.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My messages, newest first; one with a link opens it, a plain system notice opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class MyNoticeActTest {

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
    public void messagesOpenTheirLinks() throws Exception {
        MyNoticeAct screen = Robolectric.buildActivity(MyNoticeAct.class).setup().get();
        ListView rows = (ListView) screen.findViewById(R.id.plv_my_messages);
        // The adapter is read directly, and a count of 2 marks the list as loaded.
        idleUntil(() -> screen.adapter.getCount() == 2);
        String shown = AppTestSupport.texts(rows);
        // Newest first means the first message's title comes before the second's in the joined
        // text.
        assertEquals(shown, true, shown.indexOf("坚果专题上线") >= 0 && shown.indexOf("坚果专题上线") < shown.indexOf("欢迎来到商城"));

        // Each getNextStartedActivity call takes one Intent off the queue. The empty loop drains
        // it, so the checks below see only what the clicks start.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the permission request made on start
        }
        // Position 1 is the plain system notice, which starts no activity.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertNull(shadowOf(screen).getNextStartedActivity());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://wx.shop.example/app/product/Odetail.html?proId=2001", web.getStringExtra("toUrl"));
    }
}
