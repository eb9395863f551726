package com.cytadex.android.activitys.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.views.my.MyFriendsAct;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** Inviting friends: the friend count, tickets and commission, the share sheet and the friend list. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static String text(InviteFriend invite, int id) {
        return ((TextView) invite.findViewById(id)).getText().toString();
    }

    @Test
    public void invitedFriendsRewardsAndSharing() throws Exception {
        AppTestSupport.login();
        final InviteFriend invite = Robolectric.buildActivity(InviteFriend.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFriend.class)).setup().get();
        AppTestSupport.idleUntil(() -> "1".equals(text(invite, R.id.invite_friend_num)) && "5.0".equals(text(invite, R.id.invite_friend_commision)));
        assertEquals("10", text(invite, R.id.invite_friend_reward));
        // the QR code of the invite link is an image that the server serves
        AppTestSupport.idleUntil(() -> ((ImageView) invite.findViewById(R.id.invite_friend_two_code)).getDrawable() != null);

        invite.findViewById(R.id.invite_friend_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(invite.shareDialog.isShowing());
        invite.shareDialog.dismiss();

        invite.findViewById(R.id.invite_friend_see_detail).performClick();
        assertEquals(MyFriendsAct.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    }

    /** Answers that come after the screen was left no longer reach it (each would fail there, and be logged). */
    @Test
    public void answersAfterLeavingDoNotReachTheScreen() throws Exception {
        AppTestSupport.login();
        long asked = AppTestSupport.logLines("GET /api/v1/user/");
        ActivityController<InviteFriend> controller = Robolectric.buildActivity(InviteFriend.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFriend.class)).create().start().resume();
        // the code, friends and awards are answered, and wait on the main looper while the screen closes
        for (int i = 0; i < 200 && !(AppTestSupport.logLines("GET /api/v1/user/") >= asked + 3 && AppTestSupport.backgroundIdle()); i++) {
            Thread.sleep(50);
        }
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), ShadowLog.getLogsForTag("LogSubscriber"));
    }
}
