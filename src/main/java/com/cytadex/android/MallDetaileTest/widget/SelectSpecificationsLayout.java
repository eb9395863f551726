/*
 * Draws its first child through a four-point perspective transform while keeping its second child
 * flat on top. onFinishInflate captures the two children and onLayout records the first child's
 * size. open() switches drawing to the transformed path, sets the source quad to that size and
 * starts a 0-to-1 ValueAnimator whose listeners receive the mode. computeEndPoints turns a mode
 * and an offset into the destination corners, and dispatchDraw maps the source rectangle onto
 * them.
 */
package com.cytadex.android.MallDetaileTest.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SelectSpecificationsLayout extends LinearLayout {
    private static final int MODE_CLOSE = 3;
    private static final int MODE_HALF_CLOSE = 4;
    private static final int MODE_HALF_OPEN = 2;
    private static final int MODE_OPEN = 1;
    private int animDuration = 150;
    public View firstView;
    private boolean drawOriginal = true;
    /**
     * Four x,y pairs in the order top-left, top-right, bottom-right, bottom-left, as setPolyToPoly
     * expects; startPoints uses the same layout.
     */
    private float[] endPoints = new float[8];
    int inset = 40;
    private Matrix matrix;
    public View secondView;
    private float[] startPoints = new float[8];
    private int viewHeight;
    private int viewWidth;

    public SelectSpecificationsLayout(Context context) {
        super(context);
    }

    public SelectSpecificationsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.matrix = new Matrix();
    }

    public SelectSpecificationsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SelectSpecificationsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initPoints() {
        // The source quad is the first child's full rectangle, taken from the last onLayout;
        // before any layout it is a zero-size quad.
        setStartPoints(0.0F, 0.0F, this.viewWidth, 0.0F, this.viewWidth, this.viewHeight, 0.0F, this.viewHeight);
    }

    private void setEndPoints(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        this.endPoints[0] = x0;
        this.endPoints[1] = y0;
        this.endPoints[2] = x1;
        this.endPoints[3] = y1;
        this.endPoints[4] = x2;
        this.endPoints[5] = y2;
        this.endPoints[6] = x3;
        this.endPoints[7] = y3;
    }

    private void setStartPoints(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        this.startPoints[0] = x0;
        this.startPoints[1] = y0;
        this.startPoints[2] = x1;
        this.startPoints[3] = y1;
        this.startPoints[4] = x2;
        this.startPoints[5] = y2;
        this.startPoints[6] = x3;
        this.startPoints[7] = y3;
    }

    final void animateTo(int mode) {
        // The animator only supplies a fraction from 0 to 1 over animDuration (150 ms); the update
        // and end listeners built with this mode decide what each frame does.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        animator.addUpdateListener(new SpecAnimationUpdater(this, mode));
        animator.addListener(new SpecAnimationEndListener(this, mode));
        animator.setDuration(this.animDuration);
        animator.start();
    }

    // 根据动画阶段和偏移量计算四个角（左上、右上、右下、左下）的目标位置
    final void computeEndPoints(int mode, float offset) {
        float x0;
        float y0;
        float x1;
        float y1;
        float x2;
        float y2;
        float x3;
        float y3;
        switch (mode) {
            case MODE_OPEN:
                // The top corners move inward and down by offset while the bottom stays at full
                // width; width 1080 with offset 40 gives (40,40) and (1040,40).
                x0 = offset;
                y0 = offset;
                x1 = this.viewWidth - offset;
                y1 = offset;
                x2 = this.viewWidth;
                y2 = this.viewHeight;
                x3 = 0.0F;
                y3 = this.viewHeight;
                break;
            case MODE_HALF_OPEN:
                // The top corners stay at the inset while the bottom corners move inward and up;
                // an offset equal to inset (40) gives a rectangle inset 40 on every side.
                x0 = this.inset;
                y0 = this.inset;
                x1 = this.viewWidth - this.inset;
                y1 = this.inset;
                x2 = this.viewWidth - offset;
                y2 = this.viewHeight - offset;
                x3 = offset;
                y3 = this.viewHeight - offset;
                break;
            case MODE_CLOSE:
                // Starts from the inset rectangle and pushes the bottom corners outward; offset 40
                // puts them back at (width, height) and (0, height).
                x0 = this.inset;
                y0 = this.inset;
                x1 = this.viewWidth - this.inset;
                y1 = this.inset;
                x2 = this.viewWidth - this.inset + offset;
                y2 = this.viewHeight - this.inset + offset;
                x3 = this.inset - offset;
                y3 = this.viewHeight - this.inset + offset;
                break;
            case MODE_HALF_CLOSE:
                // The bottom stays at full size while the top corners move outward; offset 40
                // restores (0,0) and (width,0), the untransformed rectangle.
                x0 = this.inset - offset;
                y0 = this.inset - offset;
                x1 = this.viewWidth - this.inset + offset;
                y1 = this.inset - offset;
                x2 = this.viewWidth;
                y2 = this.viewHeight;
                x3 = 0.0F;
                y3 = this.viewHeight;
                break;
            default:
                // Any other mode collapses all four corners to (0,0).
                x0 = 0.0F;
                y0 = 0.0F;
                x1 = 0.0F;
                y1 = 0.0F;
                x2 = 0.0F;
                y2 = 0.0F;
                x3 = 0.0F;
                y3 = 0.0F;
                break;
        }
        setEndPoints(x0, y0, x1, y1, x2, y2, x3, y3);
    }

    protected void dispatchDraw(Canvas canvas) {
        // Once open() sets drawOriginal to false, the children are drawn here instead of by super.
        // The first child is drawn under the matrix, and the second is drawn after restore so that
        // it is not transformed.
        if (!this.drawOriginal) {
            canvas.save();
            this.matrix.reset();
            // startPoints.length >> 1 is 8 / 2 = 4, the point count that setPolyToPoly needs for a
            // full perspective mapping.
            this.matrix.setPolyToPoly(this.startPoints, 0, this.endPoints, 0, this.startPoints.length >> 1);
            canvas.concat(this.matrix);
            drawChild(canvas, this.firstView, getDrawingTime());
            canvas.restore();
            drawChild(canvas, this.secondView, getDrawingTime());
            return;
        }
        super.dispatchDraw(canvas);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs children at index 0 and 1; with fewer children, firstView or secondView is null.
        this.firstView = getChildAt(0);
        this.secondView = getChildAt(1);
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.viewWidth = this.firstView.getWidth();
        this.viewHeight = this.firstView.getHeight();
    }

    public void open() {
        this.drawOriginal = false;
        initPoints();
        animateTo(1);
    }

    public void close() {
        animateTo(3);
    }

}
