/*
 * Tests the QR scanner by feeding it a made-up camera frame. scan grants camera permission, builds
 * the capture activity and fires the preview surface callbacks so the camera opens. It then draws
 * a QR code for the given text into a preview frame, hands the frame to the camera's preview
 * callback and returns the intent the scan started. The tests check where shop, staff, shopkeeper
 * and other texts lead.
 */
package com.cytadex.android.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cytadex.android.R;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.auth.register.RegisterOneTypeActivity;
import com.cytadex.android.activitys.shop.ShopActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /** Opens the scanner as the title bar's scan button does, lets the camera show a QR code and returns where the scan leads. */
    private static Intent scan(String text) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        SurfaceView preview = (SurfaceView) capture.findViewById(R.id.capture_preview);
        SurfaceHolder holder = preview.getHolder();
        // Iterating over a copy keeps the loop from failing if a callback changes the holder's
        // callback list.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
            // The surface reports 720 by 1280, a portrait screen.
            callback.surfaceChanged(holder, 0, 720, 1280);
        }
        Point size = capture.getCameraManager().getCameraResolution();
        // The code is drawn as a square the size of the frame's shorter side, so it fits inside
        // the frame.
        int side = Math.min(size.x, size.y);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // A preview frame in NV21 holds width times height luminance bytes followed by half as
        // many chroma bytes. For example, 1280 by 720 gives 921600 + 460800 = 1382400 bytes. Only
        // the luminance plane is written here.
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        for (int y = 0; y < size.y; y++) {
            for (int x = 0; x < size.x; x++) {
                // A dark module becomes 0 (black) and anything else 255 (white). Pixels outside
                // the code's square stay white.
                frame[y * size.x + x] = (byte) (x < side && y < side && code.get(x, y) ? 0 : 255);
            }
        }
        // The camera is read from the manager's private field by reflection.
        Camera camera = ReflectionHelpers.getField(capture.getCameraManager(), "camera");
        // Delivering the frame through the preview callback makes the scanner decode it as if the
        // camera had produced it.
        shadowOf(camera).invokePreviewCallback(frame);
        return shadowOf(capture).getNextStartedActivity();
    }

    /** A scanned shop code opens that shop. */
    @Test
    public void scannedShopCodeOpensTheShop() throws Exception {
        Intent next = scan("http://wx.mall.example/shop.html?sId=1003&from=qr");
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        // The sId query parameter becomes the shop id int extra.
        assertEquals(1003, next.getIntExtra("SHOP_ID_EXTRA", 0));
    }

    /** A shop code that carries its size parameter opens that shop too. */
    @Test
    public void shopCodeWithSizeOpensTheShop() throws Exception {
        Intent next = scan("http://wx.mall.example/shop.html?sId=1003&size=430");
        // The extra size parameter does not change where the code leads.
        assertEquals(1003, next.getIntExtra("SHOP_ID_EXTRA", 0));
    }

    /** A staff code opens registering with the inviter; a shopkeeper code asks a logged-out user to log in first; other text opens the browser. */
    @Test
    public void otherCodesLeadToRegisterLoginOrBrowser() throws Exception {
        Intent register = scan("http://api.mall.example/api/v1/auth/yqhy?srcUserId=7");
        assertEquals(RegisterOneTypeActivity.class.getName(), register.getComponent().getClassName());
        // The inviter's srcUserId is passed on as a string.
        assertEquals("7", register.getStringExtra("srcUserId"));

        Intent login = scan("http://wx.mall.example/apply?srcShopId=1003");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // No login happened in this test, so the shopkeeper code leads to login and carries
        // srcShopId as srcShopIdLogin.
        assertEquals("1003", login.getStringExtra("srcShopIdLogin"));

        Intent web = scan("http://wx.mall.example/app/act.html");
        // A text that matches no known code is handed on unchanged in the toUrl extra.
        assertEquals("http://wx.mall.example/app/act.html", web.getStringExtra("toUrl"));
    }
}
