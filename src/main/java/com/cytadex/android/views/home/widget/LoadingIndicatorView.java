/*
 * A custom view that reads a colour attribute into a fill paint, creates a BallPulseIndicator
 * bound to itself and hands every draw to it. The animators are created on the first layout pass.
 * After that, visibility changes and window attach and detach send START, END or CANCEL to the
 * controller. The view measures to 50 dp per side unless its parent sets an exact size or a
 * smaller limit.
 */
package com.cytadex.android.views.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cytadex.android.R;

public class LoadingIndicatorView extends View {

    public static final int INDICATOR_TYPE_BALL_PULSE = 0;
    public static final int DEFAULT_SIZE_DP = 50;

    int indicatorType;
    int color;

    Paint paint;
    BaseIndicatorController controller;

    /**
     * Set on the first layout so the animators are created once. onAttachedToWindow uses it to
     * restart them only when they already exist.
     */
    private boolean layoutDone;

    public LoadingIndicatorView(Context context) {
        super(context);
        initialize(null, 0);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs, defStyle);
    }

    private void initialize(AttributeSet attrs, int defStyle) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingIndicatorView);
        // The indicator type is fixed here, not read from the attributes.
        indicatorType = INDICATOR_TYPE_BALL_PULSE;
        // Falls back to opaque white when indicator_color is not set.
        color = ta.getColor(R.styleable.LoadingIndicatorView_indicator_color, 0xFFFFFFFF);

        // The colour has already been copied out, so the TypedArray can be recycled before the
        // paint is built.
        ta.recycle();

        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        initController();
    }

    private void initController() {
        switch (indicatorType) {
            case INDICATOR_TYPE_BALL_PULSE:
                controller = new BallPulseIndicator();
                break;
        }
        controller.setView(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default side is 50 dp, e.g. 100 px at density 2.
        int width = measureDimension(dpToPx(DEFAULT_SIZE_DP), widthMeasureSpec);
        int height = measureDimension(dpToPx(DEFAULT_SIZE_DP), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureDimension(int defaultSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = defaultSize;
        // Worked cases at density 2: EXACTLY 300 gives 300, AT_MOST 80 gives min(100, 80) = 80,
        // and UNSPECIFIED gives the default 100.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, size);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The animators are created on the first layout, when the view has a size for draw to use.
        // Later layouts do not recreate them.
        if (!layoutDone) {
            layoutDone = true;
            startAnimation();
        }
    }

    @Override
    public void setVisibility(int v) {
        // Setting the current visibility again sends nothing. GONE or INVISIBLE ends the running
        // animators, and VISIBLE starts the idle ones. Before the first layout either status is
        // ignored, because the controller has no animators yet.
        if (getVisibility() != v) {
            super.setVisibility(v);
            if (v == GONE || v == INVISIBLE) {
                controller.dispatchStatus(BaseIndicatorController.AnimStatus.END);
            } else {
                controller.dispatchStatus(BaseIndicatorController.AnimStatus.START);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach cancels the animators, so a later re-attach restarts them only if they have
        // been created and the view is visible.
        if (layoutDone && getVisibility() == VISIBLE) {
            controller.dispatchStatus(BaseIndicatorController.AnimStatus.START);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 从window中解绑，所有的动画要取消掉
        // 避免window销毁了，内存依然被持有，导致内存泄露。
        controller.dispatchStatus(BaseIndicatorController.AnimStatus.CANCEL);
    }

    void drawIndicator(Canvas canvas) {
        controller.draw(canvas, paint);
    }

    void startAnimation() {
        controller.initAnimators();
    }

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // The cast truncates: 50 dp at density 2.625 is 131.25, which becomes 131 px.
        return (int) (dp * density);
    }

    public @interface IndicatorStyle {
    }
}
