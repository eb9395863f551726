/*
 * Tests the password-reset flow against StubServer with no user logged in. Step one waits for its
 * image code, sends the phone and code, and starts step two; step two takes the SMS code and a new
 * password. Each outcome is judged through logsIn, a direct API login. A reset counts only if the
 * server accepts the new password, and a refusal counts only if the old one still works. Two tests
 * open step two alone, with the phoneNumber extra that step one would pass.
 */
package com.cytadex.android.activitys.auth.forget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.AppTestSupport;
import com.cytadex.api.ApiClient;
import com.cytadex.stubserver.StubServer;
import com.cytadex.util.DeviceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private static final String PHONE = "13900000000";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Hashes the plain password with DeviceUtils.md5 before sending it, blocks on the login call's
     * first emission and returns only its success flag.
     */
    private static boolean logsIn(String password) {
        return ApiClient.getInstance().getAuthApi().login(PHONE, DeviceUtils.md5(password)).toBlocking().first().success;
    }

    /** Phone and image code ask for an SMS code; the code and a new password reset the login password. */
    @Test
    public void resetsPasswordWithSmsCode() throws Exception {
        ForgetPasswordOneTypeActivity one = Robolectric.buildActivity(ForgetPasswordOneTypeActivity.class).setup().get();
        // The phone and code are entered only once the image panel is visible and its picture has
        // loaded, so the image code read from the log is the one this screen shows.
        AppTestSupport.idleUntil(() -> one.rl.getVisibility() == View.VISIBLE && one.imageAuthCode.getDrawable() != null);
        one.registerEtPhone.setText(PHONE);
        one.imageEtCode.setText(AppTestSupport.codeFromLog("image code for session"));
        one.btnEnter.performClick();
        AppTestSupport.idleUntil(one::isFinishing);
        Intent toStepTwo = shadowOf(one).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), toStepTwo.getComponent().getClassName());

        ForgetPasswordActivity two = Robolectric.buildActivity(ForgetPasswordActivity.class, toStepTwo).setup().get();
        two.forgetEtCode.setText(AppTestSupport.codeFromLog("sms code for " + PHONE));
        two.registerEtPassword.setText("newpass1");
        two.btnEnter.performClick();
        AppTestSupport.idleUntil(two::isFinishing);
        assertEquals("找回密码成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(true, logsIn("newpass1"));
    }

    /** A short password is refused on the screen, a wrong SMS code by the server; the old password stays. */
    @Test
    public void refusesShortPasswordAndWrongCode() throws Exception {
        Intent intent = new Intent().putExtra("phoneNumber", PHONE);
        ForgetPasswordActivity shortPassword = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        shortPassword.forgetEtCode.setText("123456");
        shortPassword.registerEtPassword.setText("abc");
        shortPassword.btnEnter.performClick();
        // The toast is read straight after the click, with no idling, so the three-letter password
        // is refused on the click itself without waiting on the server.
        assertEquals("密码为6到16数字或字符", ShadowToast.getTextOfLatestToast());

        ForgetPasswordActivity wrongCode = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        wrongCode.forgetEtCode.setText("000000");
        wrongCode.registerEtPassword.setText("newpass1");
        wrongCode.btnEnter.performClick();
        AppTestSupport.idleUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrongCode.isFinishing());
        // The seeded password still logging in shows that the refused code left the account's
        // password unchanged on the server.
        assertEquals(true, logsIn(AppTestSupport.PASSWORD));
    }

    /** A leading space typed into the code field clears that field, and typing on neither crashes nor clears the password. */
    @Test
    public void leadingSpaceClearsOnlyTheCode() {
        Intent intent = new Intent().putExtra("phoneNumber", PHONE);
        ForgetPasswordActivity two = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        two.registerEtPassword.setText("newpass1");
        // The leading space clears the code field, so the appended 1 is all the field holds; the
        // password set before stays as it was.
        two.forgetEtCode.setText(" ");
        two.forgetEtCode.append("1");
        assertEquals("1", two.forgetEtCode.getText().toString());
        assertEquals("newpass1", two.registerEtPassword.getText().toString());
    }
}
