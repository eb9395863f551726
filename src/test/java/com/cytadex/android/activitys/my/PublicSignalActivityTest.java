/*
 * Builds PublicSignalActivity without a server. It checks that the screen's texts begin with the
 * back label, the title and the follow line in that order, then presses the back button and
 * expects the activity to be finishing.
 */
package com.cytadex.android.activitys.my;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The public-account page shows its title and text, and its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class PublicSignalActivityTest {

    @Test
    public void publicAccountPageShowsAndCloses() {
        PublicSignalActivity page = Robolectric.buildActivity(PublicSignalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicSignalActivity.class)).setup().get();
        View screen = page.getWindow().getDecorView();
        // The texts are compared with "|" between them, so this checks their order as well as
        // their words.
        assertTrue(AppTestSupport.texts(screen).startsWith("返回|公众号|关注公众号"));
        page.findViewById(R.id.title_bar_btn_back).performClick();
        assertTrue(page.isFinishing());
    }
}
