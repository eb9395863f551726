/*
 * Drives the bank-card screens end to end under Robolectric, against a stub server that each test
 * starts and stops around a login. The first test follows the app's own navigation. The balance
 * screen starts the card screen, the card screen starts binding, and each next screen is built
 * from the Intent the previous one started, so extras pass as they do in the app. Image and SMS
 * codes are read from the stub server's log, and the final card is checked through the API rather
 * than on a screen. The second test opens the change screen directly, with prefilled extras, while
 * offline.
 */
package com.cytadex.android.views.my;

import static com.cytadex.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.user.BankCardInfo;
import com.cytadex.stubserver.StubServer;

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

/** A first card bound from the balance's withdraw entry, then changed with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BankCardActsTest {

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
    public void bindACardThenChangeIt() throws Exception {
        // setup() runs the activity through create, start and resume, so its views exist and can
        // be clicked.
        MyBalanceAct balance = Robolectric.buildActivity(MyBalanceAct.class).setup().get();
        balance.findViewById(R.id.ll_widhdraw_cash).performClick();
        // started returns the Intent that the balance screen's click launched for the card screen,
        // and the card screen is built from it.
        ActivityController<MyBankCardAct> cardScreen = Robolectric.buildActivity(MyBankCardAct.class,
                AppTestSupport.started(balance, MyBankCardAct.class)).setup();
        MyBankCardAct card = cardScreen.get();
        // The logged-in account has no card yet, so the empty-state layout is the one shown.
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_no_bank_card).getVisibility());

        card.findViewById(R.id.text_bind_bank).performClick();
        BindBankCardAct bind = Robolectric.buildActivity(BindBankCardAct.class, shadowOf(card).getNextStartedActivity()).setup().get();
        Spinner banks = (Spinner) bind.findViewById(R.id.spinner_card_type);
        // The bank list arrives asynchronously, and selecting before its three entries exist would
        // find no position 1. Position 1 is the bank asserted on the card screen later.
        idleUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 3);
        banks.setSelection(1);
        ((EditText) bind.findViewById(R.id.edit_cardholder)).setText("张三");
        EditText number = (EditText) bind.findViewById(R.id.edit_card_number);
        // Eleven digits are refused with a toast and the screen stays open. Nineteen digits pass
        // the same check.
        number.setText("62220202001");
        bind.findViewById(R.id.btn_next_step).performClick();
        assertEquals("卡号长度不正确", ShadowToast.getTextOfLatestToast());
        number.setText("6222020200112233445");
        // Runs what the edit and the earlier click queued on the main looper before the next
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        bind.findViewById(R.id.btn_next_step).performClick();
        // The bind screen finishing marks the save as done, so the card screen's reload below
        // comes after it.
        idleUntil(bind::isFinishing);

        // Walks the card screen through the lifecycle it goes through when the bind screen closes
        // over it. The holder name below appears only if that return reloads the card.
        cardScreen.pause().stop().restart().start().resume();
        TextView holder = (TextView) card.findViewById(R.id.tv_bank_card_holder);
        idleUntil(() -> holder.getText().toString().contains("张三"));
        assertEquals("中国建设银行", ((TextView) card.findViewById(R.id.text_bank)).getText().toString());

        card.findViewById(R.id.tv_bank_card_update).performClick();
        UpdateBankCardAct update = Robolectric.buildActivity(UpdateBankCardAct.class, shadowOf(card).getNextStartedActivity()).setup().get();
        Spinner banks2 = (Spinner) update.findViewById(R.id.spinner_card_type);
        idleUntil(() -> banks2.getAdapter() != null && banks2.getAdapter().getCount() == 3);
        // Position 2 is the bank the server must hold at the end.
        banks2.setSelection(2);
        ((EditText) update.findViewById(R.id.edit_cardholder)).setText("张三");
        ((EditText) update.findViewById(R.id.edit_card_number)).setText("6225880011223344");
        update.findViewById(R.id.btn_confirm_save).performClick();

        // Counts the image-code log lines before the captcha opens, so the wait below needs a line
        // written after this point, not one from an earlier image.
        long codes = AppTestSupport.logLines("image code for session");
        NextBankCardAct next = Robolectric.buildActivity(NextBankCardAct.class, shadowOf(update).getNextStartedActivity()).setup().get();
        // captchaDialog belongs to the next-step screen. Both the showing dialog and a fresh image
        // code are needed before typing.
        idleUntil(() -> next.captchaDialog.isShowing() && AppTestSupport.logLines("image code for session") > codes);
        View captcha = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) captcha.findViewById(R.id.pic_captcha_code)).setText(AppTestSupport.codeFromLog("image code for session"));
        captcha.findViewById(R.id.button_phone).performClick();
        // The send toast marks the SMS request as answered, so its code is in the log to read
        // next.
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) next.findViewById(R.id.edit_auth_code)).setText(AppTestSupport.codeFromLog("sms code for " + AppTestSupport.PHONE));
        next.findViewById(R.id.btn_confirm).performClick();
        idleUntil(next::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Reads the card back through the API, so the check is on what the server stored, not on
        // what a screen shows.
        BankCardInfo saved = ApiClient.getInstance().getPurseApi().getBankCard().toBlocking().single().result;
        assertEquals("6225880011223344", saved.accountNo);
        assertEquals("招商银行", saved.bankName);
    }

    @Test
    public void savingAChangedCardOfflineAsksForTheBank() throws Exception {
        // Offline, the change screen cannot load its bank list. The bank name passed as an extra
        // therefore selects no bank, and saving is refused while the screen stays open.
        AppTestSupport.online(false);
        UpdateBankCardAct update = Robolectric.buildActivity(UpdateBankCardAct.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateBankCardAct.class)
                        .putExtra("UPDATE_CARD_HOLDER", "张三").putExtra("UPDATE_CARD_NUMBER", "6225880011223344")
                        .putExtra("UPDATE_CARD_BANK", "招商银行")).setup().get();
        update.findViewById(R.id.btn_confirm_save).performClick();
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        assertEquals(false, update.isFinishing());
    }
}
