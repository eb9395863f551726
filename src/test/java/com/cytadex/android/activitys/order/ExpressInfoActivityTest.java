/*
 * Robolectric test of the express trace screen. Opened for an unpaid order, it gets the server's
 * not-shipped toast. After the order is paid, it shows the courier company and the first trace
 * step. The stub server runs with a zero ship delay, so paying is enough for the order to count as
 * shipped.
 */
package com.cytadex.android.activitys.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExpressInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("stubserver.settings.shipAfterSeconds", "0");
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("stubserver.settings.shipAfterSeconds");
    }

    /** An order not yet shipped gets the server's refusal; once shipped, the company and the first trace step show. */
    @Test
    public void showsTheTraceOnceShipped() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        // This first screen is only set up to trigger the request, and its refusal toast is what
        // the test waits for.
        Robolectric.buildActivity(ExpressInfoActivity.class, open(no)).setup();
        AppTestSupport.idleUntil(() -> "订单还未发货".equals(ShadowToast.getTextOfLatestToast()));

        AppTestSupport.payFromBalance(no);
        ExpressInfoActivity activity = Robolectric.buildActivity(ExpressInfoActivity.class, open(no)).setup().get();
        // The trace loads asynchronously, so the test waits until the status view exists.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.my_expressinfo_status) != null);
        assertEquals("顺丰速运", activity.myExpressinfoCompany.getText().toString());
        assertEquals("卖家已发货", ((TextView) activity.findViewById(R.id.my_expressinfo_status)).getText().toString());
    }

    private static Intent open(String no) {
        // The order number goes in the ORDER_NO_EXTRA extra of an explicit intent.
        return new Intent(RuntimeEnvironment.getApplication(), ExpressInfoActivity.class).putExtra("ORDER_NO_EXTRA", no);
    }
}
