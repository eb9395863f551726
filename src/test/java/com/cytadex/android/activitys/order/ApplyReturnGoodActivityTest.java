/*
 * Robolectric tests of the return-goods form. One applies for a return on a paid item and follows
 * it through the status page until the server reports it refunded. The other checks which activity
 * starts once photo permissions are granted. Both run against a stub server started with its ship
 * and seller-answer settings at zero seconds, with the user logged in.
 */
package com.cytadex.android.activitys.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.stubserver.StubServer;
import com.cytadex.android.multiple_images_selector.ImagesSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplyReturnGoodActivityTest {

    @Before
    public void setUp() throws Exception {
        // The two settings are set before the stub server starts and cleared after it stops, so
        // only this class runs with zero delays.
        System.setProperty("stubserver.settings.shipAfterSeconds", "0");
        System.setProperty("stubserver.settings.sellerAnswerSeconds", "0");
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("stubserver.settings.shipAfterSeconds");
        System.clearProperty("stubserver.settings.sellerAnswerSeconds");
    }

    /** A return of a shipped item with the cause shown by default; once the seller agrees, the buyer sends it back with a courier and number and the seller refunds. */
    @Test
    public void returnIsAppliedForSentBackAndRefunded() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        AppTestSupport.payFromBalance(no);
        OrderDetail item = ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result.orderItemList.get(0);
        ApplyReturnGoodActivity apply = Robolectric.buildActivity(ApplyReturnGoodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyReturnGoodActivity.class).putExtra("order", item)).setup().get();
        // Applying without picking a cause uses the default one, which the status page later
        // shows.
        apply.findViewById(R.id.return_good_applybtn).performClick();
        AppTestSupport.idleUntil(apply::isFinishing);

        ReturnGoodStatusActivity status = Robolectric.buildActivity(ReturnGoodStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReturnGoodStatusActivity.class).putExtra("itemId", item.id.longValue())).setup().get();
        // The status page loads both the after-sales state and the courier choice, and the test
        // waits for both before filling in the tracking number.
        AppTestSupport.idleUntil(() -> "等待买家退货".equals(status.returnGoodStatus.getText().toString()) && status.deliveryCompanyId != null);
        assertEquals("七天无理由退货 (运费不退)", status.returnMoneyStatusCause.getText().toString());
        // The express row, where the courier number is entered, is visible in this state.
        assertEquals(View.VISIBLE, status.llExpress.getVisibility());
        status.expressNo.setText("SF1234567890");
        status.btnConfirmComeback.performClick();
        AppTestSupport.idleUntil(status::isFinishing);
        // Confirming the send-back finishes the page, and the server then reports the after-sales
        // request refunded.
        assertEquals("退款成功", ApiClient.getInstance().getAfterSalesService().getAfterSales(item.id).toBlocking().first().result.refundStatusName);
    }

    /** Choose photo (camera already allowed), then the storage grant: only the image selector opens, not the camera as well. */
    @Test
    public void choosePhotoAfterTheGrantOpensOnlyTheSelector() throws Exception {
        // The order is placed but not paid, since this test only needs an item to open the form
        // with.
        OrderDetail item = ApiClient.getInstance().getOrderService().getOrderByNo(AppTestSupport.placeOrder(2002, null)).toBlocking().first().result.orderItemList.get(0);
        ApplyReturnGoodActivity apply = Robolectric.buildActivity(ApplyReturnGoodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyReturnGoodActivity.class).putExtra("order", item)).setup().get();
        // Camera permission is granted before the tap and the storage permissions only after it,
        // so the choose-photo path has to wait for the permission result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        apply.findViewById(R.id.return_good_addphotobtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choosephoto_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int granted = PackageManager.PERMISSION_GRANTED;
        // The permission callback is invoked directly with request code 7 and all three
        // permissions granted, in the form the system would deliver it.
        apply.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{granted, granted, granted});
        StringBuilder opened = new StringBuilder();
        // Every activity started so far is drained, and each one's action and component are
        // joined, so the checks can catch a camera intent started at any point.
        for (Intent next; (next = shadowOf(apply).getNextStartedActivity()) != null; ) {
            opened.append(next.getAction()).append(next.getComponent()).append(';');
        }
        assertTrue(opened.toString().contains(ImagesSelectorActivity.class.getName()));
        assertFalse(opened.toString().contains(MediaStore.ACTION_IMAGE_CAPTURE));
    }
}
