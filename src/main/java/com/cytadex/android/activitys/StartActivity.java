/*
 * Full-screen splash screen that first records whether this is the first run of the day. If a
 * cached ad bitmap exists, it shows the ad with a skip button driven by a countdown, and tapping
 * the ad opens its URL in SubWebActivity. Otherwise it shows the default background and posts
 * StartDelayRunnable after three seconds. Each path that leaves the splash starts the next screen
 * and then finishes this one.
 */
package com.cytadex.android.activitys;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.cytadex.android.LocationActivity;
import com.cytadex.android.R;
import com.cytadex.android.util.SkipCountDownTimer;
import com.cytadex.android.views.MainActivity;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.DateUtil;

public class StartActivity extends LocationActivity implements View.OnClickListener {

    private static final String TAG = StartActivity.class.getSimpleName();
    private SkipCountDownTimer skipTimer;
    private ImageView adImage;
    private Button skipButton;
    private AlphaAnimation fadeInAnimation;
    /**
     * Holds the delayed start runnable; onDestroy clears it, so a splash closed early does not
     * post work after it is gone.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.start);
        handler = new Handler();

        // The first-run flag is false only when a positive running time falls on today. No stored
        // time (0) or a time from an earlier day sets it to true.
        if (AppPrefs.getRunningTime() > 0) {
            if (DateUtil.isToday(AppPrefs.getRunningTime())) {
                AppPrefs.setRunningFirst(false);
            } else {
                AppPrefs.setRunningFirst(true);
            }
        } else {
            AppPrefs.setRunningFirst(true);
        }

        initViews();
        setClickListeners();
    }

    private void setClickListeners() {
        skipButton.setOnClickListener(this);
        adImage.setOnClickListener(this);
    }

    private void initViews() {
        adImage = (ImageView) findViewById(R.id.ad_img);
        skipButton = (Button) findViewById(R.id.skipTime);

        // The countdown runs 4000 ms in 1000 ms ticks and is bound to skipButton.
        skipTimer = new SkipCountDownTimer(4000, 1000, skipButton, this);

        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(1500);
        // Fill-after keeps the image fully opaque once the 1500 ms fade ends, instead of snapping
        // back.
        fadeInAnimation.setFillAfter(true);
        adImage.setAnimation(fadeInAnimation);

        // The ad branch runs only when a bitmap is cached under "ADVERTISEMET_PAGE"; otherwise the
        // timer is never started.
        if (AppPrefs.getBitmap(this, "ADVERTISEMET_PAGE", null) != null) {

            skipButton.setVisibility(View.VISIBLE);
            adImage.setImageBitmap(AppPrefs.getBitmap(this, "ADVERTISEMET_PAGE", null));
            skipTimer.start();
        } else {
            skipTimer.cancel();
            skipButton.setVisibility(View.GONE);
            adImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.start_bg));
            handler.postDelayed(new StartDelayRunnable(this), 3000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skip opens MainActivity with a fade transition, then cancels the countdown before
            // finishing.
            case R.id.skipTime:
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
                skipTimer.cancel();
                finish();

                break;
            case R.id.ad_img:
                // Ad taps act only when the skip button is visible, which happens only in the ad
                // branch. With an empty ad URL the tap does nothing and the splash stays open.
                if (skipButton.getVisibility() == View.VISIBLE) {
                    String adUrl = AppPrefs.getAdvertisementPageUrl();
                    if (!TextUtils.isEmpty(adUrl)) {
                        startActivity(SubWebActivity.getStartIntent(this,
                                adUrl,
                                "start",
                                false));
                        skipTimer.cancel();
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected boolean isStatusBarTintEnabled() {
        return false;
    }

    final void goToMain() {
        LogUtils.debug(TAG, "进入主界面");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback on this handler, including the posted
        // StartDelayRunnable.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
