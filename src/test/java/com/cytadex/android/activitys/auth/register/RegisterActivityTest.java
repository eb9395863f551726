package com.cytadex.android.activitys.auth.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.activitys.my.NickEditActivity;
import com.cytadex.android.activitys.my.myset.UserInfoActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.components.widget.MineItemView;
import com.cytadex.stubserver.StubServer;
import com.cytadex.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static final String NEW_PHONE = "13700000001";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Opens step one as the login screen does and waits for its image code. */
    private static RegisterOneTypeActivity stepOne() throws Exception {
        RegisterOneTypeActivity one = Robolectric.buildActivity(RegisterOneTypeActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> one.rl.getVisibility() == View.VISIBLE && one.imageAuthCode.getDrawable() != null);
        return one;
    }

    private static void next(RegisterOneTypeActivity one, String phone, String imageCode) {
        one.registerEtPhone.setText(phone);
        one.imageEtCode.setText(imageCode);
        one.btnEnter.performClick();
    }

    /** Phone and image code ask for an SMS code; the code and a password register the account. */
    @Test
    public void registersWithSmsCodeAndPassword() throws Exception {
        RegisterOneTypeActivity one = stepOne();
        next(one, NEW_PHONE, AppTestSupport.codeFromLog("image code for session"));
        AppTestSupport.idleUntil(one::isFinishing);
        Intent toStepTwo = shadowOf(one).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toStepTwo.getComponent().getClassName());
        // step two's result (phone and password) reaches the login screen, which signs the new account in
        assertEquals(Intent.FLAG_ACTIVITY_FORWARD_RESULT, toStepTwo.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        RegisterActivity two = Robolectric.buildActivity(RegisterActivity.class, toStepTwo).setup().get();
        ((EditText) two.findViewById(R.id.register_et_code)).setText(AppTestSupport.codeFromLog("sms code for " + NEW_PHONE));
        ((EditText) two.findViewById(R.id.register_et_password)).setText("abc12345");
        two.btnEnter.performClick();
        AppTestSupport.idleUntil(two::isFinishing);
        assertEquals(NEW_PHONE, shadowOf(two).getResultIntent().getStringExtra("PHONE_EXTRA"));
        assertEquals(SubWebActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        assertEquals(NEW_PHONE, AppPrefs.getUserMobile());
        assertEquals(true, ApiClient.getInstance().getPurseApi().getPurse().toBlocking().first().success);

        // the profile shows the new user, and its nickname is edited as after a login
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("137****0001", ((MineItemView) info.findViewById(R.id.user_info_btn_nick)).getVersionInfo());
        info.findViewById(R.id.my_setting_btn_nick).performClick();
        NickEditActivity nick = Robolectric.buildActivity(NickEditActivity.class, AppTestSupport.started(info, NickEditActivity.class)).setup().get();
        ((EditText) nick.findViewById(R.id.nick_edit_name)).setText("新来的小王");
        nick.findViewById(R.id.nick_edit_enter).performClick();
        AppTestSupport.idleUntil(nick::isFinishing);
        assertEquals("新来的小王", AppPrefs.getNickName());
    }

    /** A number of the 19x range asks for its SMS code; the delete icon, not a tap on the field, clears the phone. */
    @Test
    public void takesA19xNumberAndClearsItByTheDeleteIcon() throws Exception {
        RegisterOneTypeActivity one = stepOne();
        one.registerEtPhone.setText(NEW_PHONE);
        one.registerEtPhone.performClick();
        assertEquals(NEW_PHONE, one.registerEtPhone.getText().toString());
        one.btnPhoneDel.performClick();
        assertEquals("", one.registerEtPhone.getText().toString());
        next(one, "19900000001", AppTestSupport.codeFromLog("image code for session"));
        AppTestSupport.idleUntil(one::isFinishing);
    }

    /** A leading space typed into the SMS code field clears that field, and typing on neither crashes nor clears the password. */
    @Test
    public void leadingSpaceClearsOnlyTheCode() {
        RegisterActivity two = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("phoneNumber", NEW_PHONE)).setup().get();
        two.registerEtPassword.setText("abc12345");
        two.registerEtCode.setText(" ");
        two.registerEtCode.append("1");
        assertEquals("1", two.registerEtCode.getText().toString());
        assertEquals("abc12345", two.registerEtPassword.getText().toString());
    }

    /** A missing or wrong image code and a taken phone are refused before any SMS goes out; a wrong SMS code registers nothing. */
    @Test
    public void refusesWrongCodesAndTakenPhone() throws Exception {
        RegisterOneTypeActivity empty = stepOne();
        next(empty, NEW_PHONE, "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());

        RegisterOneTypeActivity taken = stepOne();
        taken.registerEtPhone.setText(AppTestSupport.PHONE);
        AppTestSupport.idleUntil(() -> "您输入的手机号码已注册～".equals(ShadowToast.getTextOfLatestToast()));
        next(taken, NEW_PHONE, "x");
        AppTestSupport.idleUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, taken.isFinishing());

        Intent intent = new Intent().putExtra("phoneNumber", NEW_PHONE);
        RegisterActivity two = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((EditText) two.findViewById(R.id.register_et_code)).setText("000000");
        ((EditText) two.findViewById(R.id.register_et_password)).setText("abc12345");
        two.btnEnter.performClick();
        AppTestSupport.idleUntil(() -> "42003短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(NEW_PHONE, AppPrefs.getUserMobile());
        assertEquals("0", ApiClient.getInstance().getAuthApi().checkMobile(NEW_PHONE).toBlocking().first().result);
    }
}
