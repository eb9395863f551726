/*
 * Shows the state of a phone-binding attempt: a spinning loading image, then a success or failure
 * image followed by a delayed task. The constructor inflates the layout and binds the views
 * immediately, so the image setters and the show methods can be called right away. The drawables
 * must be set before the matching show call, because each show method reads them only at the
 * moment it runs.
 */
package com.cytadex.android.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.components.dialog.BaseDialog2;

/**
 * @description 进度条
 */
public class ProgressDialog extends BaseDialog2 {
    @BindView(R.id.iv_progress_img)
    ImageView ivProgressImg;
    @BindView(R.id.tv_progress_state)
    TextView tvProgressState;
    Unbinder unbinder;

    static final int rotateDuration = 1200;
    private static final Interpolator interpolator = new LinearInterpolator();
    private final Animation rotateAnimation;
    private Drawable loadingImage;
    private Drawable successImage;
    private Drawable failImage;

    private float centerX;
    private float centerY;
    private Context context;

    public ProgressDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Rotates from 0 to 720 degrees around the view's own center. With the linear interpolator
        // and the 1200 ms duration set below, that is two turns every 1.2 s at a constant speed,
        // restarting forever.
        rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        setContentView(R.layout.dialog_bind_phone_progress);
        unbinder = ButterKnife.bind(this);
        rotateAnimation.setInterpolator(interpolator);
        rotateAnimation.setDuration(rotateDuration);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    public void setFailImage(Drawable failImage) {
        this.failImage = failImage;
    }


    public void setLoadingImage(Drawable loadingImage) {
        if (loadingImage != null) {
            // Half of the intrinsic size, rounded; e.g. a 48 by 36 drawable gives 24 and 18.
            centerX = Math.round(loadingImage.getIntrinsicWidth() / 2.0f);
            centerY = Math.round(loadingImage.getIntrinsicHeight() / 2.0f);
        }
        this.loadingImage = loadingImage;
    }

    public void setSuccessImage(Drawable successImage) {
        this.successImage = successImage;
    }

    public void showLoading() {
        ivProgressImg.setImageDrawable(loadingImage);
        ivProgressImg.startAnimation(rotateAnimation);
        tvProgressState.setText("正在绑定...");
        // show is called here, so callers do not need to show the dialog first.
        this.show();
    }

    public void showSuccess() {
        // Stops the endless rotation before the result image replaces the loading one.
        ivProgressImg.clearAnimation();
        ivProgressImg.setImageDrawable(successImage);
        tvProgressState.setText("绑定成功");
        // The runnable is posted to the image view and runs on the main thread after 2000 ms,
        // holding a reference to this dialog.
        ivProgressImg.postDelayed(new ProgressDismissRunnable(this), 2000);
    }

    public void showFailure() {
        ivProgressImg.clearAnimation();
        ivProgressImg.setImageDrawable(failImage);
        tvProgressState.setText("绑定失败");
        // Same two-second delay as on success, but it uses ProgressDismissTask rather than
        // ProgressDismissRunnable.
        ivProgressImg.postDelayed(new ProgressDismissTask(this), 2000);

    }
}
