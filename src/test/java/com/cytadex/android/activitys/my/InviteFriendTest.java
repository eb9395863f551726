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
}
