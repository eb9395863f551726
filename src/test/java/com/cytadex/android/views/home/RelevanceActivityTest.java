package com.cytadex.android.views.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.domain.goods.Product;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RelevanceActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // the home tab in city mode: the demo city
        CurrentLocation.getInstance().setArea(new Area(101L, "B", "北京市", 1, 1, 1L, 1, 2));
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static String goods(RelevanceActivity relevance) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < relevance.goodsAdapter.getCount(); i++) {
            Product p = relevance.goodsAdapter.getItem(i);
            s.append(p.getGoodsId()).append(':').append(p.vouchers).append(' ');
        }
        return s.toString();
    }

    /** The home header's voucher button shows my vouchers and the goods they buy, sorted by voucher on request. */
    @Test
    public void showsGoodsForMyVouchers() throws Exception {
        // the header hands on the voucher count it shows: 100 for the seeded user
        RelevanceActivity relevance = Robolectric.buildActivity(RelevanceActivity.class,
                new Intent().putExtra("voucherPrice", 100)).setup().get();
        AppTestSupport.idleUntil(() -> "100".equals(relevance.voucherView.getText().toString()) && relevance.goodsAdapter.getCount() > 0);
        assertEquals("3001:20 3002:5 3003:3 3004:8 ", goods(relevance));
        relevance.selectorBtnVouchers.performClick();
        AppTestSupport.idleUntil(() -> "3001:20 3004:8 3002:5 3003:3 ".equals(goods(relevance)));
        relevance.selectorBtnVouchers.performClick();
        AppTestSupport.idleUntil(() -> "3003:3 3002:5 3004:8 3001:20 ".equals(goods(relevance)));
    }

    /** Goods that arrive after the screen was closed are dropped, with no error shown. */
    @Test
    public void goodsArrivingAfterCloseShowNoError() throws Exception {
        long pages = AppTestSupport.logLines("GET /api/v1/city/sale/recmd");
        ActivityController<RelevanceActivity> controller = Robolectric.buildActivity(RelevanceActivity.class,
                new Intent().putExtra("voucherPrice", 100)).create();
        // the page is answered, and waits on the main looper while the screen closes
        for (int i = 0; i < 200 && !(AppTestSupport.logLines("GET /api/v1/city/sale/recmd") > pages && AppTestSupport.backgroundIdle()); i++) {
            Thread.sleep(50);
        }
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("网络加载错误", ShadowToast.getTextOfLatestToast());
    }
}
