/*
 * Owns one platform Camera between openDriver and closeDriver; the synchronized methods that touch
 * it do nothing while it is closed. openDriver records the preview size, which the decoder reads
 * to size each frame. requestPreviewFrame arms a one-shot callback that delivers the next frame
 * once.
 */
package com.cytadex.android.widget.zbar.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The scanner's own camera driver: it opens the platform camera, shows its preview on the holder
 * and hands one preview frame at a time to the decoder's callback.
 */
public class CameraManager {
    private final Context context;
    private Camera camera;
    private Point cameraResolution;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = Camera.open();
        // Camera.open returns null on a device with no back-facing camera.
        if (theCamera == null) {
            throw new IOException("No camera");
        }
        try {
            theCamera.setPreviewDisplay(holder);
            Camera.Size size = theCamera.getParameters().getPreviewSize();
            cameraResolution = new Point(size.width, size.height);
        } catch (IOException | RuntimeException e) {
            // On failure the camera is released before rethrowing, and the field is set only after
            // success, so isOpen stays false.
            theCamera.release();
            throw e;
        }
        camera = theCamera;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }
}
