/*
 * Finishes the fly-to-cart animation. When the moving image's animator ends, the MoveImageView is
 * removed from the activity's root view and the cart icon gets a short pop.
 */
package com.cytadex.android.views.mall;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;

import com.cytadex.android.widget.MoveImageView;

class CartFlyAnimatorListener implements Animator.AnimatorListener {

	final NewMallGoodListActivity activity;
	final MoveImageView view;

	CartFlyAnimatorListener(NewMallGoodListActivity activity, MoveImageView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The flying copy leaves rootView before the bounce starts, so only the cart icon is
		// animated afterwards.
		activity.rootView.removeView(view);
		ObjectAnimator scaleX = new ObjectAnimator();
		scaleX = ObjectAnimator.ofFloat(activity.mall_goodlist_cartview,
				"scaleX", 0.6f, 1f);
		ObjectAnimator scaleY = new ObjectAnimator();
		scaleY = ObjectAnimator.ofFloat(activity.mall_goodlist_cartview,
				"scaleY", 0.6f, 1f);
		scaleX.setInterpolator(new AccelerateInterpolator());
		scaleY.setInterpolator(new AccelerateInterpolator());
		AnimatorSet setxy = new AnimatorSet();
		// scaleX and scaleY run together from 0.6 to 1 over 100 ms with an accelerating curve, so
		// the cart icon grows back to full size in a quick pop.
		setxy.play(scaleX).with(scaleY);
		setxy.setDuration(100);
		setxy.start();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
