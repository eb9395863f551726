/*
 * Tests the goods evaluation screen. An order is placed, paid from the balance and finished
 * through the API, and the screen is then opened with the extras the order detail gives it.
 * Confirming with no text is refused. A rating and a comment are then saved, and the server's
 * order and product evaluations are checked before the result screen's back button leads to the
 * orders list. A second test opens the screen with the network off, so the order never loads, then
 * confirms once the network is back.
 */
package com.cytadex.android.views.my;

import static com.cytadex.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.order.mallorder.view.MineOrdersActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A finished order reviewed item by item with the stars picked; an empty review is refused; the result screen leads back to the orders. */
@RunWith(RobolectricTestRunner.class)
public class GoodsStarEvaluationActTest {

    @Before
    public void setUp() throws Exception {
        // Set before the stub server starts and cleared after it stops, so only this class's
        // server sees the zero.
        System.setProperty("stubserver.settings.shipAfterSeconds", "0");
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("stubserver.settings.shipAfterSeconds");
    }

    @Test
    public void reviewAFinishedOrder() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        AppTestSupport.payFromBalance(no);
        ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first();
        // The order is finished through the API, and that call must succeed before the screen
        // opens.
        assertTrue(ApiClient.getInstance().getOrderService().finishOrder(no).toBlocking().first().success);

        // IS_STAR set to "isStar" is the extra under which the star bar shows, as the visibility
        // check below confirms.
        Intent fromDetail = new Intent(RuntimeEnvironment.getApplication(), GoodsStarEvaluationAct.class)
                .putExtra("IS_STAR", "isStar").putExtra("ORDER_NO_EXTRA", no);
        GoodsStarEvaluationAct review = Robolectric.buildActivity(GoodsStarEvaluationAct.class, fromDetail).setup().get();
        LinearLayout goods = (LinearLayout) review.findViewById(R.id.order_detail_goods_layout);
        // Goods rows are added after the order loads, so the wait ends once the goods name
        // appears.
        idleUntil(() -> AppTestSupport.texts(goods).contains("碧根果"));
        // Confirming before any comment is written is refused with a toast.
        review.findViewById(R.id.btn_confirm).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_star).getVisibility());
        ((RatingBar) review.findViewById(R.id.bar_start)).setRating(4);

        ((EditText) AppTestSupport.withText(review.editViews.get(0), "")).setText("很香，好剥");
        // Runs what the text change queued before confirming.
        shadowOf(Looper.getMainLooper()).idle();
        review.findViewById(R.id.btn_confirm).performClick();
        // started returns the Intent for the result screen. By then the server holds the
        // evaluation, which the next two checks read back.
        Intent done = AppTestSupport.started(review, GoodsEvaluationResultAct.class);
        assertTrue(ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result.evaluateState);
        // The product's first evaluation holds the rating of 4 given above.
        assertEquals(Integer.valueOf(4), ApiClient.getInstance().getCommentService().listEvaluatesByProduct(null, 2002L, 1, 10).toBlocking().first().result.get(0).grade);

        GoodsEvaluationResultAct result = Robolectric.buildActivity(GoodsEvaluationResultAct.class, done).setup().get();
        result.findViewById(R.id.title_bar_btn_back).performClick();
        Intent orders = AppTestSupport.started(result, MineOrdersActivity.class);
        // Going back from the result screen opens the orders list at page index 4.
        assertEquals(4, orders.getIntExtra(MineOrdersActivity.EXTRA_PAGE_INDEX, -1));
    }

    /** Opened offline, the order never loads; a tap on confirm once back online does not crash the screen. */
    @Test
    public void confirmBeforeTheOrderLoadsDoesNothing() throws Exception {
        // The current network info is kept so it can be restored after the screen has been built
        // offline.
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsStarEvaluationAct.class).putExtra("ORDER_NO_EXTRA", "1");
        GoodsStarEvaluationAct review = Robolectric.buildActivity(GoodsStarEvaluationAct.class, open).setup().get();
        shadowOf(net).setActiveNetworkInfo(wifi);
        // The order never loaded, so confirm has nothing to save, and the screen stays open.
        review.findViewById(R.id.btn_confirm).performClick();
        assertFalse(review.isFinishing());
    }
}
