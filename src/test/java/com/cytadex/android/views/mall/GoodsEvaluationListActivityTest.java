/*
 * Tests the review list by reaching it the way a user does: fromDetail opens the goods detail
 * screen on the stub server, taps its reviews row and returns the intent sent. One test checks
 * that a reviewed goods shows the review, the reviewer and a count of 1. The other checks that
 * goods 2002 shows a count of 0 and the empty-state text.
 */
package com.cytadex.android.views.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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

/** The reviews of a goods, opened from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluationListActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theDetailOpensTheReviewsOfTheGood() throws Exception {
        // The intent comes from the detail screen's tap, so its extras match what the app really
        // sends.
        GoodsEvaluationListActivity reviews = Robolectric.buildActivity(GoodsEvaluationListActivity.class, fromDetail(2001L, "每日坚果礼盒")).setup().get();
        View screen = reviews.getWindow().getDecorView();
        // Reviews load later, so the test waits for the review text before reading the screen.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen).contains("很新鲜，包装也好。"));
        String shown = AppTestSupport.texts(screen);
        // The screen text is the failure message, so a miss shows what was on screen.
        assertTrue(shown, shown.contains("小明") && shown.contains("已有1人评价"));
    }

    @Test
    public void aGoodWithoutReviewsSaysSo() throws Exception {
        GoodsEvaluationListActivity reviews = Robolectric.buildActivity(GoodsEvaluationListActivity.class, fromDetail(2002L, "碧根果")).setup().get();
        TextView total = (TextView) reviews.findViewById(R.id.evaluation_list_total);
        AppTestSupport.idleUntil(() -> total.getText().toString().contains("已有0人评价"));
        assertEquals(View.VISIBLE, AppTestSupport.withText(reviews.getWindow().getDecorView(), "暂时没有评价哦").getVisibility());
    }

    /** Taps the reviews row of the goods' detail screen; returns the intent it sends. */
    private static Intent fromDetail(long goodsId, String name) throws Exception {
        MallGoodDetailActivity detail = Robolectric.buildActivity(MallGoodDetailActivity.class, MallGoodDetailActivityTest.detailIntent(goodsId)).setup().get();
        View screen = detail.getWindow().getDecorView();
        // Waiting for the goods name means the detail has loaded before its reviews row is tapped.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen).contains(name));
        detail.findViewById(R.id.linear_evaluatenu).performClick();
        // Returns the intent only if it targets the review list.
        return AppTestSupport.started(detail, GoodsEvaluationListActivity.class);
    }
}
