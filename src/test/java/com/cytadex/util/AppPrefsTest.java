package com.cytadex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cytadex.android.db.pojo.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in user and the session cookie survive in the app's preferences until logout. */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Before
    public void setUp() {
        AppPrefs.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userAndSessionRoundTripUntilCleared() {
        User user = new User();
        user.nickname = "萌侠";
        AppPrefs.setCurrentUserId(42L);
        AppPrefs.putObject(AppPrefs.CURRENT_USER_INFO_KEY, user);
        AppPrefs.saveSession("JSESSIONID=abc", "api.mall.example", "/");
        assertEquals(42L, AppPrefs.getCurrentUserId());
        assertEquals("萌侠", ((User) AppPrefs.getObject(AppPrefs.CURRENT_USER_INFO_KEY)).getNickname());
        assertArrayEquals(new String[] {"JSESSIONID=abc", "api.mall.example", "/"}, AppPrefs.getSession());

        AppPrefs.clearCurrentUser();
        assertEquals(0L, AppPrefs.getCurrentUserId());
        assertNull(AppPrefs.getObject(AppPrefs.CURRENT_USER_INFO_KEY));
    }
}
