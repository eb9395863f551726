package com.cytadex.android.activitys.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.Order;
import com.cytadex.stubserver.StubServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyReturnMoenyActivityTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("stubserver.settings.sellerAnswerSeconds", "0");
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("stubserver.settings.sellerAnswerSeconds");
    }

    /** O8: a refund applied for on a paid item, with a cause picked and a note, is sent; once the seller agrees, its status page and the after-sales list show it refunded and the money is back in the balance. */
    @Test
    public void refundIsAppliedForAndPaidBack() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        AppTestSupport.payFromBalance(no);
        BigDecimal balance = ApiClient.getInstance().getPurseApi().getPurse().toBlocking().first().result.amount;
        Order order = ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyReturnMoenyActivity.class)
                .putExtra("order", order.orderItemList.get(0)).putExtra("totalPrice", order.totalPay.doubleValue());
        ApplyReturnMoenyActivity activity = Robolectric.buildActivity(ApplyReturnMoenyActivity.class, intent).setup().get();
        activity.returnmoenyGoodCause.performClick();
        ListView causes = (ListView) activity.popupWindow.getContentView().findViewById(R.id.pop_listview);
        causes.performItemClick(causes.getAdapter().getView(0, null, causes), 0, 0);
        activity.returnmoenyGoodExplain.setText("一直没发货");
        shadowOf(Looper.getMainLooper()).idle();
        activity.returnmoenyGoodApplybtn.performClick();
        Intent[] status = new Intent[1];
        AppTestSupport.idleUntil(() -> (status[0] = shadowOf(activity).getNextStartedActivity()) != null && status[0].getComponent() != null);
        assertEquals(ReturnMoneyStatusActivity.class.getName(), status[0].getComponent().getClassName());

        ReturnMoneyStatusActivity page = Robolectric.buildActivity(ReturnMoneyStatusActivity.class, status[0]).setup().get();
        AppTestSupport.idleUntil(() -> "退款成功".equals(page.returnMoneyStatus.getText().toString()));
        assertEquals("未收到货", page.returnMoneyStatusCause.getText().toString());
        assertEquals("一直没发货", page.returnMoneyStatusExplain.getText().toString());
        assertTrue(ApiClient.getInstance().getPurseApi().getPurse().toBlocking().first().result.amount.compareTo(balance) > 0);

        AfterSalesListActivity list = Robolectric.buildActivity(AfterSalesListActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> list.findViewById(R.id.my_aftersales_orderstate) != null);
        assertEquals("退款成功", ((TextView) list.findViewById(R.id.my_aftersales_orderstate)).getText().toString());
    }
}
