/*
 * Robolectric tests of the refund form for a paid order item. Each test places and pays an order,
 * opens the form with the item and the order total, fills it in, and follows the started status
 * page until the stub server, set to answer at once, reports the refund. One test checks the
 * cause, the note, the returned balance and the after-sales list. The other sends two proof photos
 * from the image selector and checks that the status page shows exactly two.
 */
package com.cytadex.android.activitys.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.multiple_images_selector.ImagesSelectorActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.Order;
import com.cytadex.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplyReturnMoenyActivityTest {

    @Before
    public void setUp() throws Exception {
        // The setting is applied before the stub server starts and cleared after it stops, so the
        // seller's answer comes without delay only for this class.
        System.setProperty("stubserver.settings.sellerAnswerSeconds", "0");
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("stubserver.settings.sellerAnswerSeconds");
    }

    /** A refund applied for on a paid item, with a cause picked and a note, is sent; once the seller agrees, its status page and the after-sales list show it refunded and the money is back in the balance. */
    @Test
    public void refundIsAppliedForAndPaidBack() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        AppTestSupport.payFromBalance(no);
        // The balance is read after paying, so the refund must raise it above this value.
        BigDecimal balance = ApiClient.getInstance().getPurseApi().getPurse().toBlocking().first().result.amount;
        Order order = ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyReturnMoenyActivity.class)
                .putExtra("order", order.orderItemList.get(0)).putExtra("totalPrice", order.totalPay.doubleValue());
        ApplyReturnMoenyActivity activity = Robolectric.buildActivity(ApplyReturnMoenyActivity.class, intent).setup().get();
        activity.returnmoenyGoodCause.performClick();
        ListView causes = (ListView) activity.popupWindow.getContentView().findViewById(R.id.pop_listview);
        // The first cause in the popup list is picked by performing an item click with a freshly
        // built row view.
        causes.performItemClick(causes.getAdapter().getView(0, null, causes), 0, 0);
        activity.returnmoenyGoodExplain.setText("一直没发货");
        // Draining the main looper lets any work queued by the cause choice and the note run
        // before the apply button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.returnmoenyGoodApplybtn.performClick();
        // The status page's intent is taken from what the form started, so the page opens with
        // whatever the form passed it.
        Intent status = AppTestSupport.started(activity, ReturnMoneyStatusActivity.class);

        ReturnMoneyStatusActivity page = Robolectric.buildActivity(ReturnMoneyStatusActivity.class, status).setup().get();
        AppTestSupport.idleUntil(() -> "退款成功".equals(page.returnMoneyStatus.getText().toString()));
        // The first cause in the list shows on the status page as 未收到货, and the typed note comes
        // back unchanged.
        assertEquals("未收到货", page.returnMoneyStatusCause.getText().toString());
        assertEquals("一直没发货", page.returnMoneyStatusExplain.getText().toString());
        assertTrue(ApiClient.getInstance().getPurseApi().getPurse().toBlocking().first().result.amount.compareTo(balance) > 0);

        AfterSalesListActivity list = Robolectric.buildActivity(AfterSalesListActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> list.findViewById(R.id.my_aftersales_orderstate) != null);
        // The same refund appears in the after-sales list with the refunded state.
        assertEquals("退款成功", ((TextView) list.findViewById(R.id.my_aftersales_orderstate)).getText().toString());
    }

    /** Two proof photos picked in the image selector (up to three) are uploaded, shown on the form (decoded as the device does) and go with the refund; the status page shows both. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void proofPhotoFromTheSelectorGoesWithTheRefund() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        AppTestSupport.payFromBalance(no);
        Order order = ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyReturnMoenyActivity.class)
                .putExtra("order", order.orderItemList.get(0)).putExtra("totalPrice", order.totalPay.doubleValue());
        ApplyReturnMoenyActivity activity = Robolectric.buildActivity(ApplyReturnMoenyActivity.class, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.returnmoeny_good_addphotoll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choosephoto_btn).performClick();
        Intent selector = AppTestSupport.started(activity, ImagesSelectorActivity.class);
        // The selector is started with a limit of three images.
        assertEquals(3, selector.getIntExtra("selector_max_image_number", 0));

        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each proof is an 8 by 8 bitmap written as a real PNG to a temp file. Native graphics
            // mode lets the form decode it as a device would.
            File photo = File.createTempFile("proof", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(photo.getPath());
        }
        // The selector's answer lists both file paths under the selector_results extra.
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", picked));
        // Uploading and decoding happen asynchronously, and the test takes the second path being
        // set as the sign that both images have been handled.
        AppTestSupport.idleUntil(() -> activity.imagePath2 != null);
        assertTrue(activity.imageAdd1.getDrawable() != null && activity.imageAdd2.getDrawable() != null);
        activity.returnmoenyGoodApplybtn.performClick();
        ReturnMoneyStatusActivity page = Robolectric.buildActivity(ReturnMoneyStatusActivity.class,
                AppTestSupport.started(activity, ReturnMoneyStatusActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> page.returnGoodProofimg2.getVisibility() == View.VISIBLE);
        // With two proofs, the second proof view is shown and the third stays invisible.
        assertEquals(View.INVISIBLE, page.returnGoodProofimg3.getVisibility());
    }
}
