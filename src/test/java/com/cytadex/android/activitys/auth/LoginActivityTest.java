package com.cytadex.android.activitys.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static LoginActivity enter(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_et_password)).setText(password);
        activity.findViewById(R.id.login_btn_enter).performClick();
        return activity;
    }

    /** The seeded user logs in; the screen closes with the logged-in result and the user is stored. */
    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        LoginActivity activity = enter(AppTestSupport.PHONE, AppTestSupport.PASSWORD);
        AppTestSupport.idleUntil(activity::isFinishing);
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals(1L, AppPrefs.getCurrentUserId());
        assertEquals(AppTestSupport.PHONE, AppPrefs.getUserMobile());
    }

    /** A number of the 19x range goes to the server, which knows no account on it, instead of being refused on the screen. */
    @Test
    public void sendsA19xNumberToTheServer() throws Exception {
        enter("19900000001", AppTestSupport.PASSWORD);
        AppTestSupport.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** With the app's notifications turned off, a bad phone number is still refused in a toast. */
    @Test
    public void refusesBadPhoneInAToastWithNotificationsOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OP_POST_NOTIFICATION,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        enter("12345", AppTestSupport.PASSWORD);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
    }

    /** A bad phone number and a QQ sign-in are refused on the screen; the third wrong password warns, the fourth locks the account. */
    @Test
    public void refusesBadPhoneAndLocksAfterWrongPasswords() throws Exception {
        LoginActivity activity = enter("12345", AppTestSupport.PASSWORD);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        // QQ sign-in has no signed-in account here: the screen says so and stays
        activity.findViewById(R.id.login_btn_qq).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("登录失败：not signed in", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        for (int i = 1; i <= 2; i++) {
            LoginActivity wrong = enter(AppTestSupport.PHONE, "000000");
            AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().contains("已错"));
            ShadowToast.reset();
            assertTrue(!wrong.isFinishing());
        }
        enter(AppTestSupport.PHONE, "000000");
        AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的密码已经输错3次了,输错4次会被锁定哦!",
                ((TextView) warning.findViewById(R.id.payment_code)).getText().toString());

        ShadowAlertDialog.reset();
        enter(AppTestSupport.PHONE, AppTestSupport.PASSWORD + "9");
        AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("密码输错4次,账号被锁定20分钟!", ((TextView) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(R.id.payment_hint)).getText().toString());
        assertEquals(0L, AppPrefs.getCurrentUserId());
    }
}
