/*
 * Checks StatisticsTracker's page path. Once a prefix is set, each trackEvent call adds its
 * from-page to the path, and an event for a page already on the path cuts the path back to before
 * that page. AppPrefs gets the application before the stub server starts inside the test, and the
 * server is stopped after it.
 */
package com.cytadex.android.common;

import static org.junit.Assert.assertEquals;

import com.cytadex.stubserver.StubServer;
import com.cytadex.util.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Click tracking keeps the path of pages that led to an event and cuts it when a page is revisited. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTrackerTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void pathGrowsWithEachPageAndIsCutBackOnReturn() throws Exception {
        AppPrefs.setApplication(RuntimeEnvironment.getApplication());
        StubServer.start();
        StatisticsTracker tracker = StatisticsTracker.getInstance(RuntimeEnvironment.getApplication());
        tracker.setFmPrefix("home");
        tracker.trackEvent("A", "", "1", true);
        // The first event, flagged true, leaves the path as just the prefix and an underscore.
        assertEquals("home_", tracker.getFmPath());
        tracker.trackEvent("B", "A", "2", false);
        tracker.trackEvent("C", "B", "3", false);
        // B from A adds A, and C from B adds B, which gives home_A,B.
        assertEquals("home_A,B", tracker.getFmPath());
        tracker.trackEvent("B", "C", "4", false);
        // Event B arriving again finds B already on the path, so the path is cut back to home_A.
        assertEquals("home_A", tracker.getFmPath());
        // The event code is that of the latest event.
        assertEquals("B", tracker.getEvnCode());
    }
}
