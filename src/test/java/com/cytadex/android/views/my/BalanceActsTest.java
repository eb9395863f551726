/*
 * Robolectric tests of the balance screens: the balance and its records, a recharge tried with
 * both pay methods, a withdrawal confirmed by pay password and then cancelled from its detail, and
 * the withdraw screen opened offline. setUp starts the stub server and logs in before each test.
 * Each screen is built from the intent the previous one started and driven by clicks and text,
 * with idleUntil waiting on toasts, fields or activity state. payPassword fills the pay password
 * dialog's empty field and confirms it. Balances are checked against the server's purse after each
 * flow.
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
import android.widget.ListView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.wxapi.WXPayEntryActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.user.BankCardInfo;
import com.cytadex.stubserver.StubServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The balance, a recharge (Alipay and WeChat stand-ins leave it unpaid), a withdrawal and its cancel. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void rechargeByAlipayOrWeChatStaysUnpaid() throws Exception {
        MyBalanceAct balance = Robolectric.buildActivity(MyBalanceAct.class).setup().get();
        TextView amount = (TextView) balance.findViewById(R.id.text_balance);
        // The purse starts at 500.00, and the records list shows a matching income row.
        idleUntil(() -> "500.00".equals(amount.getText().toString()));
        ListView records = (ListView) balance.findViewById(R.id.paging_list_view);
        idleUntil(() -> AppTestSupport.texts(records).contains("|+|500.00|"));

        balance.findViewById(R.id.ll_recharge_bankcard).performClick();
        ActivityController<CashRechargeAct> controller = Robolectric.buildActivity(CashRechargeAct.class,
                shadowOf(balance).getNextStartedActivity()).setup();
        CashRechargeAct recharge = controller.get();
        recharge.findViewById(R.id.cash_recharge_btn_confirm_pay).performClick();
        // Paying with no amount is refused with a toast.
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) recharge.findViewById(R.id.cash_recharge_edit_recharge_amount)).setText("50");
        // Idling lets the amount change settle before pay is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        recharge.findViewById(R.id.cash_recharge_btn_confirm_pay).performClick();
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The default method's payment reports failure here, and the screen must stay open.
        assertFalse(recharge.isFinishing());

        // payFrom is reset so the wait below can only be met by this recharge.
        WXPayEntryActivity.payFrom = null;
        recharge.findViewById(R.id.pay_method_btn_wechat_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        recharge.findViewById(R.id.cash_recharge_btn_confirm_pay).performClick();
        // The WeChat path records recharge as its origin in WXPayEntryActivity.payFrom.
        idleUntil(() -> "recharge".equals(WXPayEntryActivity.payFrom));
        // Pausing and resuming stands for coming back from the payment app; the unpaid recharge
        // must leave the screen open.
        controller.pause().resume();
        assertFalse(recharge.isFinishing());
        // setScale(2) lets equals compare 500.00 with 500.00 whatever scale the server returns:
        // the unpaid recharge left the balance unchanged.
        assertEquals(new BigDecimal("500.00"), ApiClient.getInstance().getPurseApi().getPurse().toBlocking().single().result.getAmount().setScale(2));
    }

    @Test
    public void withdrawWithThePayPasswordThenCancelIt() throws Exception {
        BankCardInfo card = new BankCardInfo();
        card.accountName = "张三";
        card.accountNo = "6222020200112233445";
        card.bankId = 1;
        // A bank card is bound on the server before the balance screen opens.
        assertTrue(ApiClient.getInstance().getPurseApi().bindBankCard(card).toBlocking().single().success);

        MyBalanceAct balance = Robolectric.buildActivity(MyBalanceAct.class).setup().get();
        // The purse must be loaded before withdraw is tapped.
        idleUntil(() -> balance.purseInfo != null);
        balance.findViewById(R.id.ll_widhdraw_cash).performClick();
        CashWithdrawAct withdraw = Robolectric.buildActivity(CashWithdrawAct.class,
                AppTestSupport.started(balance, CashWithdrawAct.class)).setup().get();
        // Of the 500.00 balance, 300.00 is shown as withdrawable.
        assertEquals("可提现余额300.00元", ((TextView) withdraw.findViewById(R.id.text_balance)).getText().toString());
        // Confirm is only tapped once the pay-password state from the server has loaded.
        idleUntil(() -> withdraw.payPasswordSet == 1);

        EditText amount = (EditText) withdraw.findViewById(R.id.edit_amount);
        amount.setText("99");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        // 99 is below the minimum and is refused.
        assertEquals("提现金额必须大于100元", ShadowToast.getTextOfLatestToast());
        amount.setText("150");
        // Each later confirm tap comes 2.1 seconds after the previous one.
        Thread.sleep(2100);
        withdraw.findViewById(R.id.btn_confirm).performClick();
        payPassword("111111");
        // A wrong password gives a toast mentioning 密码.
        idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("密码"));
        Thread.sleep(2100);
        withdraw.findViewById(R.id.btn_confirm).performClick();
        // The right password submits the withdrawal, and the record list starts.
        payPassword("888888");

        WithdrawRecordAct records = Robolectric.buildActivity(WithdrawRecordAct.class,
                AppTestSupport.started(withdraw, WithdrawRecordAct.class)).setup().get();
        ListView rows = (ListView) records.findViewById(R.id.paging_list_view);
        // The new 150.00 withdrawal shows as a row.
        idleUntil(() -> AppTestSupport.texts(rows).contains("¥ 150.00|"));
        ((View) AppTestSupport.withText(rows, "待审核").getParent()).performClick();
        Intent open = AppTestSupport.started(records, WithdrawDetailAct.class);
        WithdrawDetailAct detail = Robolectric.buildActivity(WithdrawDetailAct.class, open).setup().get();
        // The cancel button is visible once the detail has loaded.
        idleUntil(() -> detail.findViewById(R.id.btn_cancel).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_cancel).performClick();
        idleUntil(detail::isFinishing);
        assertEquals("已取消提现", ShadowToast.getTextOfLatestToast());
        // Cancelling returns the 150 to the withdrawable cash, back to 300.00.
        assertEquals(new BigDecimal("300.00"), ApiClient.getInstance().getPurseApi().getPurse().toBlocking().single().result.cashAmount.setScale(2));
    }

    /** Opened offline, back online: confirm works, and still works after a lone decimal point. */
    @Test
    public void withdrawConfirmWorksAfterOfflineStartAndALoneDecimalPoint() throws Exception {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = net.getActiveNetworkInfo();
        // The active network is cleared only while the screen is set up and restored after, so it
        // starts offline and later calls go online.
        shadowOf(net).setActiveNetworkInfo(null);
        // CAN_BALANCE passes the withdrawable amount as a string.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CashWithdrawAct.class).putExtra("CAN_BALANCE", "300.00");
        CashWithdrawAct withdraw = Robolectric.buildActivity(CashWithdrawAct.class, open).setup().get();
        shadowOf(net).setActiveNetworkInfo(wifi);

        EditText amount = (EditText) withdraw.findViewById(R.id.edit_amount);
        amount.setText("5.");
        // Typing 5. and deleting the 5 leaves a lone decimal point, which confirm must refuse as a
        // bad format.
        amount.getText().delete(0, 1);
        withdraw.findViewById(R.id.btn_confirm).performClick();
        assertEquals("提现金额格式不正确", ShadowToast.getTextOfLatestToast());
        amount.setText("150");
        Thread.sleep(2100);
        withdraw.findViewById(R.id.btn_confirm).performClick();
        // A valid amount now gets through to a showing dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void payPassword(String password) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) AppTestSupport.withText(dialog, "")).setText(password);
        AppTestSupport.withText(dialog, "确定").performClick();
    }
}
