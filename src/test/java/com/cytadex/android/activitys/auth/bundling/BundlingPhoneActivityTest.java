/*
 * Drives the phone-binding flow for a logged-in user against StubServer under Robolectric. Step
 * one takes the new number and starts step two with an Intent. Step two shows an image-code
 * dialog, whose code the test reads from the server log, and confirming that code sends the SMS
 * code that completes the binding. The one Intent to step two is used twice, first with a wrong
 * SMS code and then with the right one. The result is checked in AppPrefs and by logging in with
 * the new number.
 */
package com.cytadex.android.activitys.auth.bundling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.stubserver.StubServer;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BundlingPhoneActivityTest {

    private static final String NEW_PHONE = "13700000002";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** A phone is entered, the image code lets the SMS code go out, the SMS code binds the phone. */
    @Test
    public void bindsPhoneWithSmsCode() throws Exception {
        BundlingPhoneActivity one = Robolectric.buildActivity(BundlingPhoneActivity.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        one.registerEtPhone.setText(NEW_PHONE);
        // Step one finishes on the click itself, with no wait on the server, and leaves its Intent
        // to step two in the shadow's started-activity queue.
        one.btnEnter.performClick();
        assertTrue(one.isFinishing());
        Intent toStepTwo = shadowOf(one).getNextStartedActivity();

        // Counting log lines before step two opens lets the wait below pass only once a new image
        // code is logged, so codeFromLog reads this dialog's code rather than an earlier one.
        long codes = AppTestSupport.logLines("image code for session");
        BundlingPhoneTwoActivity two = Robolectric.buildActivity(BundlingPhoneTwoActivity.class, toStepTwo).setup().get();
        Dialog captcha = two.captchaDialog.getDialog();
        AppTestSupport.idleUntil(() -> captcha.isShowing()
                && ((ImageView) captcha.findViewById(R.id.pic_captcha)).getDrawable() instanceof BitmapDrawable
                && AppTestSupport.logLines("image code for session") > codes);
        ((EditText) captcha.findViewById(R.id.pic_captcha_code)).setText(AppTestSupport.codeFromLog("image code for session"));
        captcha.findViewById(R.id.button_phone).performClick();
        AppTestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(captcha.isShowing());

        // The server refuses a wrong SMS code and step two stays open; a fresh step two built from
        // the same Intent then takes the logged code.
        two.registerEtCode.setText("000000");
        two.registerBtnNext.performClick();
        AppTestSupport.idleUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(two.isFinishing());

        two = Robolectric.buildActivity(BundlingPhoneTwoActivity.class, toStepTwo).setup().get();
        two.registerEtCode.setText(AppTestSupport.codeFromLog("sms code for " + NEW_PHONE));
        two.registerBtnNext.performClick();
        AppTestSupport.idleUntil(two::isFinishing);
        assertEquals(NEW_PHONE, AppPrefs.getUserMobile());
        // A login with the new number and the MD5 of the seeded password succeeding shows the
        // server moved the account to that number.
        assertTrue(ApiClient.getInstance().getAuthApi().login(NEW_PHONE, DeviceUtils.md5(AppTestSupport.PASSWORD)).toBlocking().first().success);
    }
}
