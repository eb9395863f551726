package com.cytadex.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.util.AppPrefs;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the screen tests share: waiting for a screen to show an answer, and logging in through the app's own login screen. */
public final class AppTestSupport {

    /** The seeded user of stubs/server: login password 123456, pay password 888888. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private AppTestSupport() {
    }

    /** Idles the main looper until the condition holds, giving the background (io) calls time to answer; fails after about 10 s. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the screen never showed what was waited for");
    }

    /** Logs the seeded user in as a user does: the login screen, phone and password typed, the enter button clicked. */
    public static void login() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.login_et_phone)).setText(PHONE);
        ((EditText) login.get().findViewById(R.id.login_et_password)).setText(PASSWORD);
        login.get().findViewById(R.id.login_btn_enter).performClick();
        idleUntil(() -> AppPrefs.getCurrentUserId() != 0);
        login.pause().stop().destroy();
    }

    /** Clicks the first shown text view under root whose text is the given one, as a user taps a word; fails when none shows it. */
    public static void clickText(View root, String text) {
        if (!click(root, text)) {
            throw new AssertionError("no view shows " + text);
        }
    }

    private static boolean click(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
