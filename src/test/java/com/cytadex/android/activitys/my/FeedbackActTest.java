/*
 * Walks feedback from the settings screen through to the thank-you screen. It covers the checks
 * that refuse an empty text or a missing type, attaching a photo through the picker result,
 * sending, and closing the thank-you screen. Each step goes through click, which runs the main
 * looper afterwards so work posted by the tap is done before the next assertion. The feedback
 * screen is built from the intent that settings started.
 */
package com.cytadex.android.activitys.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.my.myset.SettingsActivity;
import com.cytadex.stubserver.StubServer;
import com.zhihu.matisse.Matisse;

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

/** Feedback: text, type, contact and a picked photo are sent; the thank-you page follows. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackWithAPhotoIsSentAndThanked() throws Exception {
        AppTestSupport.login();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.my_setting_btn_feedback);
        // The intent captured from settings is used, so the feedback screen gets whatever extras
        // settings sent.
        final FeedbackAct feedback = Robolectric.buildActivity(FeedbackAct.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        click(feedback, R.id.btn_commit);
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_idea)).setText("物流太慢了");
        // The counter shows the typed length against a limit of 500. 物流太慢了 is five characters,
        // hence 5/500.
        assertEquals("5/500", ((TextView) feedback.findViewById(R.id.tv_idea_countnum)).getText().toString());
        click(feedback, R.id.btn_commit);
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());

        click(feedback, R.id.feedback_good);
        ((EditText) feedback.findViewById(R.id.et_comunication_method)).setText("13800000000");
        // The add button opens a dialog whose photo button starts the picker. Its intent is
        // captured so that a result can be handed back for it.
        click(feedback, R.id.iv_feedback_add_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.choosephoto_btn).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        // A small file is written to the cache dir so the returned Uri points at a file that
        // exists.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        // The result carries the Uri list under Matisse's selection key, and the preview view must
        // then be visible.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, picked));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.imageShowPickerView).getVisibility());

        click(feedback, R.id.btn_commit);
        // Sending ends the feedback screen and starts FeedbackResultAct. The test waits for the
        // finish before reading the started intent.
        AppTestSupport.idleUntil(feedback::isFinishing);
        Intent thanks = shadowOf(feedback).getNextStartedActivity();
        assertEquals(FeedbackResultAct.class.getName(), thanks.getComponent().getClassName());
        FeedbackResultAct result = Robolectric.buildActivity(FeedbackResultAct.class, thanks).setup().get();
        ArrayList<View> done = new ArrayList<>();
        // The button is found by its text 完成, and tapping it ends the thank-you screen.
        result.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        assertTrue(result.isFinishing());
    }
}
