package com.cytadex.android.views.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
}
