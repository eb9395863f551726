/*
 * Keeps the host View and the indicator's animators, while subclasses supply the drawing and the
 * animator list. Width, height and redraw requests all go to the view, so setView must be called
 * before any of them. initAnimators fills the animator list, and dispatchStatus starts, cancels or
 * ends every animator in it. Until initAnimators has run, dispatchStatus has no effect.
 */
package com.cytadex.android.views.home.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public abstract class BaseIndicatorController {
    private View view;
    private List<com.nineoldandroids.animation.Animator> animators;

    public enum AnimStatus {
        START, END, CANCEL
    }

    /**
     * @param view 指示器画在这个View上
     */
    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }

    public void invalidateView() {
        // postInvalidate only schedules a redraw, so animator callbacks can call it without
        // drawing directly.
        view.postInvalidate();
    }

    public void initAnimators() {
        // The list returned by the subclass is what dispatchStatus later walks, so status changes
        // sent before this call are dropped.
        animators = createAnimators();
    }

    /**
     * @param status 传入动画状态，以便在不同状态时，启动/停止动画
     */
    public void dispatchStatus(AnimStatus status) {
        // Status changes before initAnimators are ignored instead of failing on a null list.
        if (animators == null) {
            return;
        }
        int count = animators.size();
        for (int i = 0; i < count; i++) {
            com.nineoldandroids.animation.Animator animator = animators.get(i);
            // Reading isStarted for each animator lets START skip running animators and lets
            // CANCEL and END skip idle ones.
            boolean started = animator.isStarted();
            switch (status) {
                case START: { // 绑定在view上后,启动动画
                    if (!started) {
                        animator.start();
                    }
                }
                break;
                case CANCEL: { // 从绑定的view上解绑，结束动画，防止内存泄漏
                    if (started) {
                        // cancel leaves the animated value where it currently is.
                        animator.cancel();
                    }
                }
                break;
                case END: { // view消失时，结束动画，防止内存泄漏
                    if (started) {
                        // end jumps the animated value to its end value, unlike cancel.
                        animator.end();
                    }
                }
                break;
            }
        }
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<com.nineoldandroids.animation.Animator> createAnimators();
}
