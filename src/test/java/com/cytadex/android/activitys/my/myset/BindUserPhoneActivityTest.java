/*
 * Binds a phone number in BindUserPhoneActivity against the stub server. The open helper waits for
 * the image-code zone and its image, then types the new number. The codes the server issued are
 * read back from its log with AppTestSupport.codeFromLog, then the SMS code is sent and the
 * binding confirmed. The tests check the toasts, whether the screen finishes, and the mobile
 * stored in AppPrefs.
 */
package com.cytadex.android.activitys.my.myset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.stubserver.StubServer;
import com.cytadex.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone: image code, SMS code, confirm; a wrong image code or SMS code is refused. */
@RunWith(RobolectricTestRunner.class)
public class BindUserPhoneActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static BindUserPhoneActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindUserPhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final BindUserPhoneActivity bind = Robolectric.buildActivity(BindUserPhoneActivity.class, intent).setup().get();
        // The form is used only once the image-code zone is visible and its image has loaded.
        AppTestSupport.idleUntil(() -> bind.findViewById(R.id.ll_imagecode_zone).getVisibility() == View.VISIBLE
                && bind.ivImageAuthCode.getDrawable() != null);
        ((EditText) bind.findViewById(R.id.et_bind_phone_num)).setText("13700000000");
        return bind;
    }

    @Test
    public void phoneIsBoundWithTheImageAndSmsCodes() throws Exception {
        AppTestSupport.login();
        final BindUserPhoneActivity bind = open();
        ((EditText) bind.findViewById(R.id.et_img_auth_code)).setText(AppTestSupport.codeFromLog("image code for session"));
        bind.findViewById(R.id.btn_send_phone_code).performClick();
        AppTestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Right after a successful send, the send button is disabled.
        assertFalse(bind.findViewById(R.id.btn_send_phone_code).isEnabled());

        ((EditText) bind.findViewById(R.id.et_phone_code)).setText(AppTestSupport.codeFromLog("sms code for 13700000000"));
        // Confirming with the SMS code logged for this number binds it, finishes the screen and
        // stores the number.
        bind.findViewById(R.id.btn_cofirm_bind).performClick();
        AppTestSupport.idleUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000000", AppPrefs.getUserMobile());
    }

    @Test
    public void wrongImageCodeOrSmsCodeIsRefused() throws Exception {
        AppTestSupport.login();
        final BindUserPhoneActivity bind = open();
        final String shown = AppTestSupport.codeFromLog("image code for session");
        ((EditText) bind.findViewById(R.id.et_img_auth_code)).setText("x" + shown);
        bind.findViewById(R.id.btn_send_phone_code).performClick();
        AppTestSupport.idleUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the logged image code must change, showing that a new one was issued.
        AppTestSupport.idleUntil(() -> !shown.equals(AppTestSupport.codeFromLog("image code for session")));

        ((EditText) bind.findViewById(R.id.et_phone_code)).setText("123456");
        bind.findViewById(R.id.btn_cofirm_bind).performClick();
        AppTestSupport.idleUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        // The stored mobile must still be AppTestSupport.PHONE.
        assertEquals(AppTestSupport.PHONE, AppPrefs.getUserMobile());
    }
}
