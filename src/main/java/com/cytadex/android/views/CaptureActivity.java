/*
 * Scans QR codes and barcodes, either live from the camera preview or from a picked gallery image,
 * and routes the decoded text to the matching screen. Camera setup waits for the preview surface.
 * onResume creates a fresh CameraManager and either calls initCamera at once or registers for
 * surface callbacks. initCamera opens the driver, creates the CaptureActivityHandler and starts
 * the scan-line animation, which first computes the crop rectangle. Text from either source goes
 * through handleDecode, which picks a destination by substrings of the text and usually finishes
 * this activity, and onPause tears the handler and camera down.
 */
package com.cytadex.android.views;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.auth.register.RegisterOneTypeActivity;
import com.cytadex.android.activitys.my.ShopApplyActivity;
import com.cytadex.android.activitys.my.ShopApplyStatusActivity;
import com.cytadex.android.activitys.shop.ShopActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.android.widget.zbar.CaptureActivityHandler;
import com.cytadex.android.widget.zbar.camera.CameraManager;
import com.cytadex.android.widget.zbar.decode.ImageDecoder;
import com.cytadex.android.widget.zbar.utils.BeepManager;
import com.cytadex.android.widget.zbar.utils.InactivityTimer;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.io.IOException;

public class CaptureActivity extends UDuiActivity implements SurfaceHolder.Callback {
    private static final String TAG = CaptureActivity.class.getSimpleName();
    private ObjectAnimator pulseAnimator = null;
    private CaptureActivityHandler handler;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between
     * starting the camera directly and waiting for surface callbacks, and onPause uses it to
     * decide whether to remove the callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private CameraManager cameraManager;
    /**
     * Crop area in camera-resolution units, stored by calculateCropRect through setCropRect; null
     * until one of them runs.
     */
    private Rect cropRect;
    ///////////////////////////////////////////////////////////////////////////
    // Binding Resource
    ///////////////////////////////////////////////////////////////////////////

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.capture_preview)
    SurfaceView capturePreview;
    @BindView(R.id.capture_crop_view)
    FrameLayout captureCropView;
    @BindView(R.id.capture_error_mask)
    ImageView captureErrorMask;
    @BindView(R.id.capture_scan_mask)
    ImageView captureScanMask;
    @BindView(R.id.capture_container)
    RelativeLayout captureContainer;

    private TranslateAnimation scanAnimation;
    Bitmap scanBitmap;
    /**
     * Exposed only through getResultCode and setResultCode; nothing in this class changes it.
     */
    private int resultCode = 10004;//默认二维码

    /**
     * Shop id cut out of a scanned shop link in handleDecode; kept as text and parsed to an
     * Integer only when the ShopActivity intent is built.
     */
    private String scannedCode = "";
    /**
     * Set from a srcShopId scan just before handleShopCode reads it for each of its three intents.
     */
    private String shopId;
    /**
     * Remembered from the last gallery pick so onRequestPermissionsResult can decode the same
     * image again; null until a pick returns.
     */
    private String imagePath;
    /**
     * Request code matched in onRequestPermissionsResult for the camera permission asked for in
     * onCreate.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    /**
     * Of these request codes, only REQUEST_PICK_IMAGE is handled in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 100;
    public static final int REQUEST_SCAN_CODE = 200;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture_activity);
        // Start as if no surface exists, so the first onResume installs the surface callback.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        title_bar.setOnBackClickListener(new CaptureBackClickListener(this));
        // The permission is only requested here; onResume still sets up the preview whether or not
        // it has been granted yet.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * Null before the camera is initialised and again after onPause, so callers must check it.
     */
    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Routes decoded text by the first matching pattern: srcUserId, then srcShopId, then an invite
     * path, then shop page links, else a web page. For example, a result ending in ?srcUserId=42
     * starts registration with srcUserId 42, because everything after the first '=' is taken. The
     * bundle is not read here.
     */
    public void handleDecode(String resultAddress, Bundle bundle) {

        // Each decode resets the inactivity timer and plays the feedback beep before routing.
        inactivityTimer.onActivity();
        beepManager.playBeep();

        LogUtils.debug(TAG, "handleDecode: " + resultAddress);
        if (!TextUtils.isEmpty(resultAddress)) {
            if (resultAddress.contains("srcUserId")) {//适配店员码
                String usrId = resultAddress.substring(resultAddress.indexOf("=") + 1);
                Intent intent = new Intent(this, RegisterOneTypeActivity.class);
                intent.putExtra("srcUserId", usrId);
                LogUtils.debug("han", "srcUserId==" + usrId);
                startActivity(intent);
                finish();
                return;
            } else if (resultAddress.contains("srcShopId")) {// 适配绑定成为掌柜推荐码
                // Same first-'=' rule as above; handleShopCode reads shopId from the field rather
                // than from a parameter.
                shopId = resultAddress.substring(resultAddress.indexOf("=") + 1);
                LogUtils.debug("han", "srcShopId==" + shopId);
                handleShopCode();
                return;
            }
        }
        // indexOf > 0 requires the invite path to appear after the first character. This branch
        // starts registration but, unlike every other branch, leaves this activity open.
        if (resultAddress.indexOf("auth/yqhy") > 0) {//普通扫码邀请好友
            Intent intent = new Intent(this, RegisterOneTypeActivity.class);
            startActivity(intent);
        } else if (resultAddress.contains("detail.aspx?sid") || resultAddress.contains("shop.html?sId")) {//扫描到商户二维码直接进入商铺店铺页面
            // Example: '.../shop.html?sId=57&size=3' splits on '=' into '.../shop.html?sId',
            // '57&size' and '3'; cutting the second piece at '&' leaves '57'. Both branches below
            // extract the id the same way, and the id must be numeric for Integer.valueOf.
            String[] recode = resultAddress.split("=");
            if (resultAddress.contains("&size")) {
                scannedCode = recode[1].split("&")[0];
                LogUtils.debug("han", "code==" + scannedCode);
            } else {
                scannedCode = recode[1].split("&")[0];
                LogUtils.debug("han", "code==" + scannedCode);
            }
            Intent intent = new Intent(this, ShopActivity.class);
            intent.putExtra("SHOP_ID_EXTRA", Integer.valueOf(scannedCode));
            startActivity(intent);
            finish();
        } else {// src , dcode 为各扫码页面
            // Any other text is treated as an address for the in-app web view, with a fixed title
            // argument.
            Intent intent = SubWebActivity.getStartIntent(CaptureActivity.this, resultAddress, "title", false);
            startActivity(intent);
            finish();
        }
    }

    //扫描到商户二维码跳转申请成为该掌柜页面，如有申请过，跳转至申请结果页
    private void handleShopCode() {
        // Logged-in users go to the shop application form when the stored state is the literal
        // string "null", and otherwise to the application status page. Logged-out users go to
        // login with the shop id under srcShopIdLogin. Every path finishes this activity.
        if (isLogin()) {
            String userApplyShopState = AppPrefs.getUserApplyShopState();
            LogUtils.debug("han", "userApplyShopState==" + userApplyShopState);
            if ("null".equals(userApplyShopState)) {
                //未申请忙该商户掌柜
                Intent intent = new Intent(this, ShopApplyActivity.class);
                intent.putExtra("srcShopId", shopId);
                startActivity(intent);
                finish();
            } else {
                //有申请成为该商户掌柜,查看申请结果
                Intent intent = new Intent(this, ShopApplyStatusActivity.class);
                intent.putExtra("srcShopId", shopId);
                startActivity(intent);
                finish();
            }
        } else {
            //扫描到店员二维码,默认扫描商铺,跳转到登录页 登录后扫描该掌柜二维码
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("srcShopIdLogin", shopId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Scales the crop view's window position and size by the ratio of camera resolution to
     * container size, using the resolution's y for horizontal values and x for vertical ones.
     * Example: with a container of 540x960, resolution x=1920 and y=1080, and the crop view at
     * (140, 400) sized 200x200, left is 1080*140/540=280, top is 1920*400/960=800, and the
     * rectangle is 400x400. A container with zero width or height makes the integer division
     * throw.
     */
    public void calculateCropRect() {
        int screenWidth = cameraManager.getCameraResolution().y;
        int cameraWidth = cameraManager.getCameraResolution().x;
        int[] applocation = new int[2];
        captureCropView.getLocationInWindow(applocation);
        int dx = applocation[0];
        int dy = applocation[1];
        int left = screenWidth * dx / captureContainer.getWidth();
        int right = cameraWidth * dy / captureContainer.getHeight();
        int width = screenWidth * captureCropView.getWidth() / captureContainer.getWidth();
        int height = cameraWidth * captureCropView.getHeight() / captureContainer.getHeight();
        setCropRect(new Rect(left, right, left + width, right + height));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new CameraManager on each resume, because onPause closes the previous one's driver.
        cameraManager = new CameraManager(getApplication());

        // Cleared so that initCamera builds a new handler bound to the new CameraManager.
        handler = null;

        if (hasSurface) {
            // The surface still exists, so init the camera here.
            initCamera(capturePreview.getHolder());
        } else {
            // Install the callback and wait for the surface callbacks to init the
            // camera.
            capturePreview.getHolder().addCallback(this);
        }

        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // The handler is torn down before closeDriver, and the field is nulled so that getHandler
        // callers and the next initCamera see no stale handler.
        if (handler != null) {
            handler.quit();
            handler.release();
            handler = null;
        }
        beepManager.close();
        inactivityTimer.onPause();
        cameraManager.closeDriver();
        // The callback is still registered here only when no surface ever arrived; with a live
        // surface it stays so that surfaceDestroyed can clear hasSurface.
        if (!hasSurface) {
            capturePreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Shuts the inactivity timer down for good, unlike the pause/resume pair; the scan
        // animation is cancelled only if initCamera ever started it.
        inactivityTimer.shutdown();
        super.onDestroy();
        if (scanAnimation != null)
            scanAnimation.cancel();
    }


    /**
     * Only records that the surface exists; camera setup waits for surfaceChanged, which follows
     * creation with the surface size.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!hasSurface) {
            hasSurface = true;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Can fire more than once; initCamera returns early when the camera is already open, so
     * repeated calls do not reopen it.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        initCamera(holder);
    }

    /**
     * Computes the crop rectangle first, so it must run after openDriver. It then hides the error
     * mask and slides the scan mask from the top to the bottom of its parent over 4.5 seconds,
     * restarting from the top forever.
     */
    private void startScanAnimation() {
        calculateCropRect();
        captureErrorMask.setVisibility(View.GONE);
        // Pivot at the mask's top-left corner.
        com.nineoldandroids.view.ViewHelper.setPivotX(captureScanMask, 0.0f);
        com.nineoldandroids.view.ViewHelper.setPivotY(captureScanMask, 0.0f);
        scanAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 1.0f);
        scanAnimation.setDuration(4500);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setRepeatMode(Animation.RESTART);
        captureScanMask.startAnimation(scanAnimation);
    }

    /**
     * Throws on a null holder and leaves an already open camera as it is. The handler is created
     * only when missing. Any IOException or RuntimeException while opening is logged, leaving the
     * handler unset if it was null and no scan animation running.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new CaptureActivityHandler(this, cameraManager);
            }
            startScanAnimation();
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
        }
    }


    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Handles only successful returns for REQUEST_PICK_IMAGE. The picked path arrives under
     * KEY_BUNDLE_RESULT_IMAGE_PATH. The file is decoded synchronously into scanBitmap and tried as
     * both a barcode and a QR code. A QR result wins when both succeed and is tagged 10001 under
     * DECODE_MODE, while a barcode alone is tagged 10002.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;//选择图片失败
        switch (requestCode) {
            case REQUEST_PICK_IMAGE://选擇相册图片时
                LogUtils.debug(TAG, "onActivityResult");
                imagePath = data.getStringExtra("KEY_BUNDLE_RESULT_IMAGE_PATH");
                // Glide loads the image asynchronously, apart from the decoding below, which reads
                // the file directly.
                com.bumptech.glide.Glide.with(this).load(imagePath).asBitmap().into(new CaptureBitmapTarget(this));
                scanBitmap = BitmapFactory.decodeFile(imagePath);
                String text = new ImageDecoder(10003).decodeBarcode(scanBitmap);
                String json = new ImageDecoder(10003).decodeQrCode(scanBitmap);
                if (!TextUtils.isEmpty(json)) { // 二维码
                    Bundle bundle = new Bundle();
                    bundle.putInt("DECODE_MODE", 10001);
                    handleDecode(json, bundle);
                } else if (!TextUtils.isEmpty(text)) {//条形码
                    Bundle bundle = new Bundle();
                    bundle.putInt("DECODE_MODE", 10002);
                    handleDecode(text, bundle);
                } else {
                    ToastUtils.showShort(this, "无法解析");
                }
                break;
        }
    }

    /**
     * Denied or empty results show a toast and return without calling super. With permission
     * granted and no picked image, only super runs. With a picked image, the bitmap from the
     * earlier pick is decoded again in the same QR-first order as onActivityResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {//解析二维码的的权限
                ToastUtils.showShort(this, "请开启摄像头权限！");
                return;
            }
            if (TextUtils.isEmpty(imagePath)) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;//预览在 onResume 中开启
            }
            com.bumptech.glide.Glide.with(this).load(imagePath).asBitmap().into(new CaptureBitmapViewTarget(this));
            String text = new ImageDecoder(10003).decodeBarcode(scanBitmap);
            String json = new ImageDecoder(10003).decodeQrCode(scanBitmap);
            if (!TextUtils.isEmpty(json)) { // 二维码
                Bundle bundle = new Bundle();
                bundle.putInt("DECODE_MODE", 10001);
                handleDecode(json, bundle);
            } else if (!TextUtils.isEmpty(text)) {//条形码
                Bundle bundle = new Bundle();
                bundle.putInt("DECODE_MODE", 10002);
                handleDecode(text, bundle);
            } else {
                ToastUtils.showShort(this, "无法解析");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

}
