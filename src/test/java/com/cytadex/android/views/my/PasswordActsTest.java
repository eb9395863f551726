/*
 * Tests the login and pay password screens against the stub server, with each test logging in its
 * own account. The login password test misses three times and checks the warning dialog. It then
 * changes the password and proves the change by logging in with the MD5 of the new one. The pay
 * password test sets a password and misses the old one until the account locks. It resets the
 * password through the forgot screen with an image code and an SMS code read from the stub
 * server's log, then proves the new password through the API.
 */
package com.cytadex.android.views.my;

import static com.cytadex.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.stubserver.StubServer;
import com.cytadex.util.DeviceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login password changed (warned on the third miss); a pay password set, mistyped until locked, then reset by SMS. */
@RunWith(RobolectricTestRunner.class)
public class PasswordActsTest {

    @Before
    public void setUp() throws Exception {
        // There is no login here because the two tests log in different accounts.
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void changeTheLoginPasswordAfterThreeMisses() throws Exception {
        AppTestSupport.login();
        ChangePasswordAct change = Robolectric.buildActivity(ChangePasswordAct.class).setup().get();
        EditText old = (EditText) change.findViewById(R.id.edit_old_password);
        ((EditText) change.findViewById(R.id.edit_new_password)).setText("654321");
        old.setText("111111");
        // Each miss raises the count in the toast by one. Waiting for the exact text ties each
        // click to its own answer.
        for (int miss = 1; miss <= 3; miss++) {
            change.findViewById(R.id.btn_confirm).performClick();
            // A final copy is needed for the lambda.
            final String said = "密码错误，已错" + miss + "次";
            idleUntil(() -> said.equals(ShadowToast.getTextOfLatestToast()));
        }
        // alertDialog is the warning shown after the third miss, and its text warns of a lock at
        // four.
        View warning = change.alertDialog.getWindow().getDecorView();
        assertEquals("您的密码已经输错3次了,输错4次会被锁定哦!", ((TextView) warning.findViewById(R.id.payment_code)).getText().toString());
        warning.findViewById(R.id.text_try_again).performClick();

        old.setText(AppTestSupport.PASSWORD);
        change.findViewById(R.id.btn_confirm).performClick();
        idleUntil(change::isFinishing);
        // Logging in with the MD5 of the new password succeeds only if the server stored it.
        assertTrue(ApiClient.getInstance().getAuthApi().login(AppTestSupport.PHONE, DeviceUtils.md5("654321")).toBlocking().single().success);
    }

    @Test
    public void setThePayPasswordThenResetItBySmsOnceLocked() throws Exception {
        // The second account is used, and its pay password is set here.
        AppTestSupport.login("13900000000");
        SettingPayPasswordAct set = Robolectric.buildActivity(SettingPayPasswordAct.class).setup().get();
        ((EditText) set.findViewById(R.id.edit_pay_password)).setText("135790");
        EditText again = (EditText) set.findViewById(R.id.edit_confirm_pay_password);
        // A confirmation that differs in the last digit is refused with a toast, and the screen
        // stays.
        again.setText("135791");
        set.findViewById(R.id.pay_password_btn_confirm).performClick();
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        again.setText("135790");
        shadowOf(Looper.getMainLooper()).idle();
        set.findViewById(R.id.pay_password_btn_confirm).performClick();
        idleUntil(set::isFinishing);
        assertEquals("设置支付密码成功！", ShadowToast.getTextOfLatestToast());

        UpdatePayPasswordAct update = Robolectric.buildActivity(UpdatePayPasswordAct.class).setup().get();
        ((EditText) update.findViewById(R.id.edit_old_password)).setText("000000");
        ((EditText) update.findViewById(R.id.edit_new_password)).setText("246802");
        // Two misses here: the pay password locks at three, one fewer than the login password.
        for (int miss = 1; miss <= 2; miss++) {
            // Runs the previous answer's queued work before the next click.
            shadowOf(Looper.getMainLooper()).idle();
            update.findViewById(R.id.btn_confirm).performClick();
            final String said = "密码错误，已错" + miss + "次";
            idleUntil(() -> said.equals(ShadowToast.getTextOfLatestToast()));
        }
        View warning = update.dialog.getWindow().getDecorView();
        assertEquals("您的支付密码已经输错2次了,输错3次会被锁定哦!", ((TextView) warning.findViewById(R.id.payment_code)).getText().toString());
        warning.findViewById(R.id.text_try_again).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The third miss locks the account. The same dialog field then shows the lock message, so
        // the wait needs the warning's view gone and the dialog showing.
        update.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> !warning.isShown() && update.dialog.isShowing());
        View locked = update.dialog.getWindow().getDecorView();
        assertEquals("支付密码输错3次,账号被锁定20分钟!", ((TextView) locked.findViewById(R.id.payment_hint)).getText().toString());
        locked.findViewById(R.id.text_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The forgot link starts the reset screen, which is built from the Intent the update
        // screen started.
        update.findViewById(R.id.text_forget_password).performClick();

        ForgetPayPasswordAct forget = Robolectric.buildActivity(ForgetPayPasswordAct.class, shadowOf(update).getNextStartedActivity()).setup().get();
        // The account's phone is shown with its middle four digits masked.
        assertEquals("139****0000", ((TextView) forget.findViewById(R.id.text_mobile)).getText().toString());
        // Image-code lines are counted before the request, so the wait needs one written after it.
        long codes = AppTestSupport.logLines("image code for session");
        forget.findViewById(R.id.btn_code).performClick();
        idleUntil(() -> forget.dialog.isShowing() && AppTestSupport.logLines("image code for session") > codes);
        View captcha = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) captcha.findViewById(R.id.pic_captcha_code)).setText(AppTestSupport.codeFromLog("image code for session"));
        captcha.findViewById(R.id.button_phone).performClick();
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forget.findViewById(R.id.edit_auth_code)).setText(AppTestSupport.codeFromLog("sms code for 13900000000"));
        ((EditText) forget.findViewById(R.id.edit_new_password)).setText("246802");
        forget.findViewById(R.id.btn_confirm).performClick();
        idleUntil(forget::isFinishing);
        assertEquals("支付密码已修改！", ShadowToast.getTextOfLatestToast());
        // Changing from the new password to itself succeeds only if the reset took effect on the
        // server.
        assertTrue(ApiClient.getInstance().getPurseApi().changePayPassword(DeviceUtils.md5("246802"), DeviceUtils.md5("246802"))
                .toBlocking().single().success);
    }
}
