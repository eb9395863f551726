/*
 * Robolectric tests cover the goods detail screen against a stub server. The first test logs in,
 * then collects goods 2001, confirming it on the server through the product service, adds a 500g
 * option to the cart, and opens a recommended goods. The second test opens the customer-service
 * dialog, taps call, then feeds permission results straight to onRequestPermissionsResult: denial
 * must show a toast, a grant must start a call to the shop's number. detailIntent builds the
 * intent the goods list sends and is shared with the review-list test.
 */
package com.cytadex.android.views.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods detail. */
@RunWith(RobolectricTestRunner.class)
public class MallGoodDetailActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void detailShowsTheGoodAndCollectsAndAddsItToTheCart() throws Exception {
        // Collecting and the cart both need a logged-in user.
        AppTestSupport.login();
        MallGoodDetailActivity detail = Robolectric.buildActivity(MallGoodDetailActivity.class, detailIntent(2001L)).setup().get();
        View screen = detail.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen).contains("每日坚果礼盒"));

        TextView collect = (TextView) detail.findViewById(R.id.mall_gooddetail_collect_text);
        AppTestSupport.clickText(screen, "收藏");
        AppTestSupport.idleUntil(() -> "已收藏".contentEquals(collect.getText()));
        // Reads the collect list back from the server (page 1, 10 per page), so the collect is
        // checked beyond the label.
        assertEquals(2001L, ApiClient.getInstance().getProductService().getCollectList(1, 10).toBlocking().first()
                .result.get(0).productId.longValue());

        AppTestSupport.clickText(screen, "加入购物车");
        // "加入购物车" opens an option dialog; 500g must be chosen before "确定".
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.clickText(dialog, "500g");
        AppTestSupport.clickText(dialog, "确定");
        TextView badge = (TextView) detail.findViewById(R.id.mall_gooddetail_catnum);
        // The badge must become visible and read 1 after the single add.
        AppTestSupport.idleUntil(() -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));

        // "为您推荐" lists the shop's other goods, and a tap opens the one tapped
        AppTestSupport.clickText(screen, "夏威夷果");
        // The tapped recommendation opens its own detail, goods 2003.
        assertEquals(2003L, AppTestSupport.started(detail, MallGoodDetailActivity.class).getLongExtra("GOODS_ID_EXTRA", 0));
    }

    @Test
    public void callingTheShopNeedsThePhonePermission() throws Exception {
        MallGoodDetailActivity detail = Robolectric.buildActivity(MallGoodDetailActivity.class, detailIntent(2001L)).setup().get();
        View screen = detail.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen).contains("每日坚果礼盒"));
        AppTestSupport.clickText(screen, "客服");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The call button shows the shop's number; texts ends it with "|".
        assertEquals("13600000001|", AppTestSupport.texts(dialog.findViewById(R.id.telphone_dialog_btn_call)));
        dialog.findViewById(R.id.telphone_dialog_btn_call).performClick();

        String[] asked = {Manifest.permission.READ_PHONE_STATE};
        // Request code 1000 with a denial must end in the permission toast, not a call.
        detail.onRequestPermissionsResult(1000, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启电话权限", ShadowToast.getTextOfLatestToast());

        // Granting in the shadow application makes real permission checks agree with the granted
        // result reported below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        detail.onRequestPermissionsResult(1000, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next;
        // Earlier started activities are skipped until the one with ACTION_CALL.
        do {
            next = shadowOf(detail).getNextStartedActivity();
        } while (next != null && !Intent.ACTION_CALL.equals(next.getAction()));
        assertEquals("tel:13600000001", next.getDataString());
    }

    /** The intent the goods list sends for a tapped row. */
    static Intent detailIntent(long goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallGoodDetailActivity.class);
        intent.putExtra("GOODS_ID_EXTRA", goodsId);
        // An activity id of 0 accompanies the goods id, as in the intent the list sends.
        intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", 0L);
        return intent;
    }
}
