/*
 * Drives the push handlers that the app registers on the PushAgent singleton, without a server.
 * One message carries a url in its extras and goes to the notification-click handler, which must
 * start SubWebActivity with that url under "toUrl". The same message is then given custom text and
 * passed to the message handler, which must show that text as the latest toast.
 */
package com.cytadex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cytadex.android.activitys.SubWebActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Push, through the handlers UDuiApp registers: a tapped notification opens its page, a custom message shows. */
@RunWith(RobolectricTestRunner.class)
public class PushHandlersTest {

    @Test
    public void tappedNotificationOpensItsPageAndCustomMessageShows() {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent push = PushAgent.getInstance(app);
        UMessage msg = new UMessage();
        msg.extra.put("url", "http://wx.shop.example/app/shop.html?sId=1001");
        // Calling the handler directly skips the notification itself. The started Intent is read
        // from the Application's shadow because that is where the handler's start is recorded.
        push.getNotificationClickHandler().dealWithCustomAction(app, msg);
        Intent page = shadowOf(app).getNextStartedActivity();
        // getComponent is only non-null for an explicit Intent, so this also checks that the
        // handler named the screen rather than leaving it to resolution.
        assertEquals(SubWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://wx.shop.example/app/shop.html?sId=1001", page.getStringExtra("toUrl"));

        msg.custom = "今日特价";
        push.getMessageHandler().dealWithCustomMessage(app, msg);
        // Idling the main looper lets any work the handler posted there run before the toast text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今日特价", ShadowToast.getTextOfLatestToast());
    }
}
