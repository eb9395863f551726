package com.cytadex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
        AppPrefs.setCurrentUserId(42L);
        AppPrefs.saveSession("JSESSIONID=abc", "api.mall.example", "/");
        assertEquals(42L, AppPrefs.getCurrentUserId());
        assertArrayEquals(new String[] {"JSESSIONID=abc", "api.mall.example", "/"}, AppPrefs.getSession());

        AppPrefs.clearCurrentUser();
        assertEquals(0L, AppPrefs.getCurrentUserId());
        assertNull(AppPrefs.getObject(AppPrefs.CURRENT_USER_INFO_KEY));
    }
}
