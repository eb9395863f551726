package com.cytadex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cytadex.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start command of the README (not a test): starts the stand-in server, lets
 * Robolectric create the app, launches the launcher activity or, like `am start`, the activity
 * named by -Dstart.activity with the string extras of -Dstart.extras (key=value,key=value),
 * follows the activities it starts, runs the main looper until the screen settles, prints the
 * activity shown and the texts on screen, and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a device
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        Activity activity = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            Host.settle(activity);
            intent = nextOwnActivity(app);
            if (intent == null && name.isEmpty()) {
                intent = throughIntro(activity, app);
            }
        }
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("activity: " + activity.getClass().getName());
        System.out.print(Host.texts(root, new StringBuilder()));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) {
                continue;
            }
            View top = dialog.getWindow().getDecorView().getRootView();
            System.out.println("dialog:");
            System.out.print(Host.texts(top, new StringBuilder()));
            canvas.save();
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /** As a first-time user does on an intro of pages: goes to the last page and taps it. */
    private static Intent throughIntro(Activity activity, Application app) throws Exception {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (!(content instanceof ViewPager) || ((ViewPager) content).getAdapter() == null) {
            return null;
        }
        ViewPager pager = (ViewPager) content;
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        Host.settle(activity);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                System.out.println("intro: paged to the end and tapped");
                pager.getChildAt(i).performClick();
            }
        }
        return nextOwnActivity(app);
    }

    /** The last activity of the app that the screen started; system requests are only printed. */
    private static Intent nextOwnActivity(Application app) {
        Intent next = null;
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                System.out.println("started " + intent.getComponent().getClassName());
                next = intent;
            } else {
                System.out.println("asked the system: " + intent.getAction());
            }
        }
        return next;
    }

}
