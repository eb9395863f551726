/*
 * Opens the forgot-pay-password screen, shows its image-code dialog through the SMS button, and
 * checks two rules of that dialog. The send button enables only for text that is not blank, and
 * tapping the picture loads a new image. Pictures are compared by Drawable identity, so each wait
 * ends once the ImageView holds a different Drawable object.
 */
package com.cytadex.android.views.my;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image-code dialog that guards SMS codes (here for a forgotten pay password): blanks don't count, a tap on the picture brings a new code. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaDialogTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        // Runs the main-looper work left by the dialog while the stub server still answers.
        shadowOf(Looper.getMainLooper()).idle();
        StubServer.stop();
    }

    @Test
    public void blankCodeCannotBeConfirmedAndThePictureRenewsTheCode() throws Exception {
        ForgetPayPasswordAct forget = Robolectric.buildActivity(ForgetPayPasswordAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPayPasswordAct.class)).setup().get();
        // The dialog exists before it is shown, so its picture's first Drawable can be kept for
        // comparison.
        Dialog captcha = forget.dialog.getDialog();
        ImageView picture = (ImageView) captcha.findViewById(R.id.pic_captcha);
        Drawable placeholder = picture.getDrawable();
        // Waits until the SMS button is attached to the window before clicking it.
        AppTestSupport.idleUntilAttached(() -> forget.findViewById(R.id.btn_code));
        forget.findViewById(R.id.btn_code).performClick();
        AppTestSupport.idleUntil(() -> captcha.isShowing() && picture.getDrawable() != placeholder);

        EditText code = (EditText) captcha.findViewById(R.id.pic_captcha_code);
        // Spaces alone leave the send button disabled, while a code with a trailing space enables
        // it. The check therefore trims the text before testing it for empty.
        code.setText("   ");
        assertFalse(captcha.findViewById(R.id.button_phone).isEnabled());
        code.setText("12 ");
        assertTrue(captcha.findViewById(R.id.button_phone).isEnabled());

        Drawable shown = picture.getDrawable();
        // the new code's picture replaces the one shown
        picture.performClick();
        AppTestSupport.idleUntil(() -> picture.getDrawable() != shown);
    }
}
