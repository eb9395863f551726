package com.cytadex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the device does beside the app, for the start command and the tests: runs the services the
 * app starts, as Android would, and lets the main looper run until the screen settles.
 */
public final class Host {

    private Host() {
    }

    /** Creates and starts each service the app asked for, those started meanwhile included. */
    public static void runStartedServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                    .create().startCommand(0, 1);
        }
    }

    /**
     * Runs services and the main looper, half a second of app time a round, until the texts of the
     * screen and of its dialog (a loading dialog while a request runs) stay the same.
     */
    public static void settle(Activity activity) throws Exception {
        String last = null;
        for (int round = 0, same = 0; round < 40 && same < 3; round++) {
            Thread.sleep(150);
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            StringBuilder now = texts(activity.getWindow().getDecorView(), new StringBuilder());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                texts(dialog.getWindow().getDecorView(), now.append("dialog\n"));
            }
            same = now.toString().equals(last) ? same + 1 : 0;
            last = now.toString();
        }
    }

    /** The texts of the text views under view that show on screen, one a line. */
    public static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
