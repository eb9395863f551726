/*
 * Robolectric tests of the profile screen and the shared edit screen it opens, run against a stub
 * server restarted around each test. The helpers open the screen after login, read a row's
 * right-hand text through MineItemView.getVersionInfo, tap and drain the main looper, and open the
 * edit screen from the intent that the tapped row starts. Persistence is checked by logging in
 * again and building a new profile screen, so the asserted values come back from the server rather
 * than from the screen that made the change.
 */
package com.cytadex.android.activitys.my.myset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.my.NickEditActivity;
import com.cytadex.components.widget.MineItemView;
import com.cytadex.stubserver.StubServer;
import com.cytadex.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The profile: nickname, sex and birthday are changed and kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static UserInfoActivity open() {
        return Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
    }

    /**
     * Returns the right-hand text of a MineItemView row, which is the value the profile shows for
     * that field.
     */
    private static String row(UserInfoActivity info, int id) {
        return ((MineItemView) info.findViewById(id)).getVersionInfo();
    }

    /** A tap, then the main looper runs: ButterKnife's click debouncer re-enables clicks from there. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NickEditActivity openNickEdit(UserInfoActivity info, int rowId) {
        click(info.findViewById(rowId));
        // The edit screen is built from the intent that the row tap started, so it receives
        // whatever extras the profile passes for that row.
        return Robolectric.buildActivity(NickEditActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    @Test
    public void nicknameSexAndBirthdayAreChangedAndKept() throws Exception {
        AppTestSupport.login("13900000000");
        final UserInfoActivity info = open();
        assertEquals("小明", row(info, R.id.user_info_btn_nick));

        final NickEditActivity nick = openNickEdit(info, R.id.my_setting_btn_nick);
        ((EditText) nick.findViewById(R.id.nick_edit_name)).setText("  新的昵称  ");
        // The nickname is typed with spaces around it, and after a re-login it reads back without
        // them.
        click(nick.findViewById(R.id.nick_edit_enter));
        AppTestSupport.idleUntil(nick::isFinishing);

        click(info.findViewById(R.id.my_mine_sex));
        ArrayList<View> male = new ArrayList<>();
        // The sex choice is found by its label anywhere in the latest dialog's view tree, and the
        // first match is tapped.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(male, "男神", View.FIND_VIEWS_WITH_TEXT);
        male.get(0).performClick();
        AppTestSupport.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("生日有惊喜", row(info, R.id.my_mine_birthday));
        click(info.findViewById(R.id.my_mine_birthday));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button accepts the date picker's preset date, which the test expects to be
        // saved and shown as 1990-01-01.
        AppTestSupport.idleUntil(() -> "1990-01-01".equals(row(info, R.id.my_mine_birthday)));

        // Logging in again with the same phone number reloads the profile, so the next screen
        // shows what the server kept.
        AppTestSupport.login("13900000000");
        UserInfoActivity again = open();
        assertEquals("新的昵称", row(again, R.id.user_info_btn_nick));
        assertEquals("男神", row(again, R.id.my_mine_sex));
        assertEquals("1990-01-01", row(again, R.id.my_mine_birthday));
        Dialog before = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.my_mine_birthday));
        // Once a birthday is set, tapping the row opens no new dialog: the latest dialog is still
        // the one from before the tap.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void nickEditRefusesABadNicknameOrEmail() throws Exception {
        AppTestSupport.login();
        UserInfoActivity info = open();
        NickEditActivity nick = openNickEdit(info, R.id.my_setting_btn_nick);
        click(nick.findViewById(R.id.nick_edit_enter));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.nick_edit_name)).setText(" ab ");
        click(nick.findViewById(R.id.nick_edit_enter));
        // An empty name and the padded two-letter name are refused with different toasts, and the
        // edit screen stays open after both.
        assertEquals("昵称长度不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());

        // The same edit screen serves the email row. An address without an at sign is refused, and
        // a well-formed one is saved and shown after the profile is reopened.
        NickEditActivity email = openNickEdit(info, R.id.my_mine_email);
        ((EditText) email.findViewById(R.id.nick_edit_name)).setText("demo.mall.example");
        click(email.findViewById(R.id.nick_edit_enter));
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) email.findViewById(R.id.nick_edit_name)).setText("new@mall.example");
        click(email.findViewById(R.id.nick_edit_enter));
        AppTestSupport.idleUntil(email::isFinishing);
        info = open();
        assertEquals("new@mall.example", row(info, R.id.my_mine_email));
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        AppTestSupport.login();
        UserInfoActivity info = open();
        // Storage permission is granted before the avatar tap, so choosing a photo goes straight
        // to starting a picker, whose intent the test then answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.user_info_avatar_btn));
        ShadowDialog.getLatestDialog().findViewById(R.id.choosephoto_btn).performClick();
        File photo = new File(Environment.getExternalStorageDirectory(), "me.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The picker's result carries the photo file's Uri, and the screen answers it by starting
        // a crop request.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop returns an empty intent, so the cropped image is expected as
        // temp_head_image.jpg in external storage. The test puts a copy of the photo there first.
        Files.copy(photo.toPath(), new File(Environment.getExternalStorageDirectory(), "temp_head_image.jpg").toPath());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload is asynchronous, so the test waits until the stored head picture is a URL
        // under the stub server's upload path. It then checks that a fresh login returns the same
        // URL.
        AppTestSupport.idleUntil(() -> AppPrefs.getHeadPic().startsWith("http://static.mall.example/upload/"));
        String uploaded = AppPrefs.getHeadPic();

        AppTestSupport.login();
        assertEquals(uploaded, AppPrefs.getHeadPic());
    }
}
