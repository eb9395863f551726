/*
 * Builds a bare activity and a share with only a title and a link, shows the share dialog, then
 * taps the WeChat icon and the QQ icon in turn. After each tap it reads the newest toast and
 * checks that it names the missing app.
 */
package com.cytadex.android.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cytadex.android.R;
import com.cytadex.domain.common.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A shop's share: without the WeChat or QQ app the share sheet says which app is missing. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void sharingWithoutTheAppSaysWhichAppIsMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Share share = new Share();
        share.title = "shop";
        share.url = "http://share.example/app/shop.html?sId=1&areaId=1";
        ShareDialog dialog = new ShareDialog(activity, share, null, null);
        dialog.show();

        dialog.findViewById(R.id.share_weixinimg).performClick();
        // Runs the work the click queued on the main looper, so the toast is shown before its text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败:没有安装微信手机客户端", ShadowToast.getTextOfLatestToast());

        // ShadowToast keeps only the newest text, so this second tap must replace the WeChat
        // message with the QQ one.
        dialog.findViewById(R.id.share_qqimg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败:没有安装QQ手机客户端", ShadowToast.getTextOfLatestToast());
    }
}
