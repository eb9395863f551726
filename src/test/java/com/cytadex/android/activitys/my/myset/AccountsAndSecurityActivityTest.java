/*
 * Opens the account and security screen the way a user does, from SettingsActivity's safe item,
 * for two users: one with a pay password and one without. pendingItemId turning non-null is used
 * as the point where the screen has loaded. After that, the find-pay-password row's visibility and
 * the target of the pay-password row are checked for each user.
 */
package com.cytadex.android.activitys.my.myset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.views.my.SettingPayPasswordAct;
import com.cytadex.android.views.my.UpdatePayPasswordAct;
import com.cytadex.components.widget.MineItemView;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay-password row follows whether the user has one: change it (and find it), or set one. */
@RunWith(RobolectricTestRunner.class)
public class AccountsAndSecurityActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * The intent started by the settings click is used to build the screen, so whatever extras
     * Settings puts on it are kept.
     */
    private AccountsAndSecurityActivity openFromSettings() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.set_item_safe).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(AccountsAndSecurityActivity.class, intent).setup().get();
    }

    @Test
    public void payPasswordRowChangesOrSetsThePassword() throws Exception {
        AppTestSupport.login();
        final AccountsAndSecurityActivity withPassword = openFromSettings();
        // The rows are read only once pendingItemId is non-null.
        AppTestSupport.idleUntil(() -> withPassword.pendingItemId != null);
        // With a password set, the find row is visible and the row opens UpdatePayPasswordAct.
        assertEquals(View.VISIBLE, withPassword.findViewById(R.id.my_safe_findpaypassword).getVisibility());
        withPassword.findViewById(R.id.my_safe_restpaypassword).performClick();
        assertEquals(UpdatePayPasswordAct.class.getName(), shadowOf(withPassword).getNextStartedActivity().getComponent().getClassName());

        // Logging in again as 13900000000 switches to the user without a pay password. A new
        // screen is opened for that session.
        AppTestSupport.login("13900000000");
        final AccountsAndSecurityActivity without = openFromSettings();
        AppTestSupport.idleUntil(() -> without.pendingItemId != null);
        // Without a password, the find row is GONE and the same row opens SettingPayPasswordAct.
        assertEquals(View.GONE, without.findViewById(R.id.my_safe_findpaypassword).getVisibility());
        without.findViewById(R.id.my_safe_restpaypassword).performClick();
        assertEquals(SettingPayPasswordAct.class.getName(), shadowOf(without).getNextStartedActivity().getComponent().getClassName());
    }
}
