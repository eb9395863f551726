/*
 * Base activity that wraps overridePendingTransition in named slide transitions and caches two
 * bottom-slide animations that are loaded on first use. When a subclass opts in through
 * isFinishUseRightToLeft, onPause plays the left-to-right exit transition. It skips that once
 * animRightToLeft has marked that this activity started another one.
 */
package com.cytadex.components;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.cytadex.android.R;

/**
 * 首先是向上滑出，向下滑入，向右滑进，向左滑出的效果。
 * 向左向右滑动可以用overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
 * 而向上向下滑动的效果则需要些animation文件来实现。
 */
public abstract class AnimationActivity extends AppCompatActivity {

    /**
     * startActivity是否动画为右滑进
     */
    private boolean isStartActivity = false;

    /**
     * 底部滑入Activity的动画
     */
    private Animation mBottomToUpEnterAnim;

    /**
     * 底部滑出Activity的动画
     */
    private Animation mBottomToUpOutAnim;

    @Override
    protected void onPause() {
        super.onPause();
        // Runs in onPause so the transition applies to whatever caused the pause. Once
        // animRightToLeft has set the flag, this exit animation is no longer applied.
        if(!isStartActivity && isFinishUseRightToLeft())
            animLeftToRight();
    }
    /**
     * 普通Activity上升式动画
     */
    public void animBottomToTop() {
        overridePendingTransition(R.anim.bottom_up_enter, R.anim.bottom_up_exit);
    }

    /**
     * 跳转Activity使用，动画为右滑进
     */
    public void animRightToLeft() {
        // Setting the flag stops onPause from replacing this forward transition with the exit one.
        isStartActivity = true;
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    /**
     * 结束Activity使用，动画为左滑出
     */
    public void animLeftToRight() {
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * 结束时是否使用左滑出动画，可重写此方法开启
     */
    protected boolean isFinishUseRightToLeft() {
        return false;
    }

    /**
     * 取得底部滑入的Activity的动画
     */
    public Animation getBottomToUpEnter() {
        if (mBottomToUpEnterAnim == null) {
            // Loaded once and reused on later calls.
            mBottomToUpEnterAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.bottom_up_enter);
        }
        return mBottomToUpEnterAnim;
    }

    /**
     * 取得底部滑出的Activity的动画
     */
    public Animation getBottomToUpOut() {
        if (mBottomToUpOutAnim == null) {
            mBottomToUpOutAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.bottom_up_exit);
        }
        return mBottomToUpOutAnim;
    }

    public void showMsg(Context context, String msg) {
        Toast.makeText(context, msg,  Toast.LENGTH_SHORT).show();
    }

}
