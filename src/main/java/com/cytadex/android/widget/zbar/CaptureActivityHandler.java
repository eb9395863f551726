/*
 * Starts the camera preview and requests a single frame. Each frame is cropped to the activity's
 * rectangle and decoded for every barcode format. On failure the next single frame is requested,
 * so only one frame is in flight at a time. The first text read stops the loop and goes to the
 * activity, with the decode mode in a Bundle.
 */
package com.cytadex.android.widget.zbar;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;

import com.cytadex.android.views.CaptureActivity;
import com.cytadex.android.widget.zbar.camera.CameraManager;
import com.cytadex.android.widget.zbar.decode.ImageDecoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.util.EnumSet;

/**
 * Starts the preview and decodes its frames, one at a time, until a code is read; the text goes to
 * CaptureActivity.handleDecode.
 */
public class CaptureActivityHandler extends Handler implements Camera.PreviewCallback {
    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    /**
     * Set false after a read or by quit, so late frames are dropped.
     */
    private boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!running) {
            return;
        }
        Point size = cameraManager.getCameraResolution();
        Rect crop = activity.getCropRect();
        // A crop that is empty or reaches outside the frame falls back to the whole frame: at
        // 1280x720, a crop with right 1300 exceeds 1280.
        if (crop == null || crop.right > size.x || crop.bottom > size.y || crop.isEmpty()) {
            crop = new Rect(0, 0, size.x, size.y);
        }
        String text = ImageDecoder.decode(new PlanarYUVLuminanceSource(data, size.x, size.y, crop.left, crop.top,
                crop.width(), crop.height(), false), EnumSet.allOf(BarcodeFormat.class));
        if (text == null) {
            cameraManager.requestPreviewFrame(this);
            return;
        }
        running = false;
        Bundle bundle = new Bundle();
        bundle.putInt("DECODE_MODE", activity.getResultCode());
        activity.handleDecode(text, bundle);
    }

    public void quit() {
        running = false;
        removeCallbacksAndMessages(null);
    }

    public void release() {
        cameraManager.requestPreviewFrame(null);
    }
}
