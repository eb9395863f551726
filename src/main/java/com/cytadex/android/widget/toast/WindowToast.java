/*
 * Draws toasts by adding a view straight to the WindowManager, one at a time, from a static queue
 * shared by all instances. show enqueues and starts a chain of showNext runs if none is active;
 * each run adds the head's view, then after its duration removes it, polls the queue and runs
 * again. Every step is posted to one static handler, so they run in order on its thread.
 */
package com.cytadex.android.widget.toast;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * toast显示不出来时使用
 */
public class WindowToast implements ToastApi {

	private WindowManager.LayoutParams params;

	/**
	 * toast显示的时间
	 */
	private long duration;

	private View view;

	private Context context;

	private WindowManager windowManager;

	private static Handler handler = new Handler();

	/**
	 * 等待显示的toast队列
	 */
	private static BlockingQueue<WindowToast> queue = new LinkedBlockingDeque<>();

	/**
	 * 0 while idle and 1 while a showNext chain is running.
	 */
	private static AtomicInteger pendingCount = new AtomicInteger(0);

	private final Runnable showRunnable = new ShowRunnable(this);

	private final Runnable hideRunnable = new HideRunnable(this);

	private static final Runnable nextRunnable = new NextRunnable();


	public static ToastApi makeText(Context context, String text, long duration) {
		return new WindowToast(context).setText2(text).setDuration(duration).setGravity(Gravity.CENTER, 0, 0);
	}

	public WindowToast(Context context) {
		this.context = context;
		windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

		params = new WindowManager.LayoutParams();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.format = PixelFormat.TRANSLUCENT;
		params.windowAnimations = android.R.style.Animation_Toast;
		params.type = WindowManager.LayoutParams.TYPE_TOAST;
		params.setTitle("Toast");
		params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

		params.gravity = Gravity.CENTER;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public ToastApi setGravity(int gravity, int xOffset, int yOffset) {
		// view must already be set, because it supplies the layout direction that turns START and
		// END into LEFT and RIGHT; makeText sets the text, and so the view, before calling this.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			gravity = Gravity.getAbsoluteGravity(gravity, view.getContext()
					.getResources().getConfiguration().getLayoutDirection());
		}

		params.gravity = gravity;
		if ((gravity & Gravity.FILL_HORIZONTAL) == Gravity.FILL_HORIZONTAL) {
			params.horizontalWeight = 1.0f;
		}

		if ((gravity & Gravity.FILL_VERTICAL) == Gravity.FILL_VERTICAL) {
			params.verticalWeight = 1.0f;
		}

		params.y = yOffset;
		params.x = xOffset;

		return this;
	}

	@Override
	public ToastApi setDuration(long duration) {
		if (duration < 0) {
			this.duration = 0;
		}
		// LENGTH_SHORT maps to 2000 ms and LENGTH_LONG to 3500 ms. Other values are milliseconds.
		if (duration == Toast.LENGTH_SHORT) {
			this.duration = 2000;
		} else if (duration == Toast.LENGTH_LONG) {
			this.duration = 3500;
		} else {
			this.duration = duration;
		}
		return this;
	}

	@Override
	public ToastApi setView(View view) {
		this.view = view;
		return this;
	}

	@Override
	public ToastApi setMargin(float horizontalMargin, float verticalMargin) {
		params.horizontalMargin = horizontalMargin;
		params.verticalMargin = verticalMargin;
		return this;
	}

	@Override
	public ToastApi setText2(String text) {
		TextView textView;

		// A platform Toast is built only to borrow its default layout: the text goes into its
		// android.R.id.message view, and that view becomes this toast's content, while the
		// platform toast itself is never shown.
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		View toastView = toast.getView();

		if (toastView != null) {
			textView = (TextView) toastView.findViewById(android.R.id.message);

			textView.setText(text);

			setView(toastView);
		}

		return this;
	}

	@Override
	public void show() {
		queue.offer(this);

		// Only the call that moves the count from 0 to 1 posts the chain; while the chain runs,
		// its later runs pick up toasts queued in the meantime.
		if (pendingCount.compareAndSet(0, 1)) {
			handler.post(nextRunnable);
		}
	}

	@Override
	public void cancel() {

		if (pendingCount.get() == 0 && queue.isEmpty()) {
			return;
		}

		WindowToast toast = queue.peek();

		if (equals(toast)) {
			// cancel the current toast
			// and post next toast
			handler.removeCallbacks(nextRunnable);

			// Cancelling the delayed next run and posting hide, then next, ends the head toast at
			// once instead of after its duration; hide runs first, so the head is polled before
			// showNext peeks again.
			handler.post(hideRunnable);
			handler.post(nextRunnable);
		}
	}

	final void addViewToWindow() {
		if (view != null) {
			if (view.getParent() != null) {
				windowManager.removeView(view);
			}
			windowManager.addView(view, params);
		}
	}

	final void removeViewFromWindow() {
		if (view != null) {
			if (view.getParent() != null) {
				windowManager.removeView(view);
				// The head is polled only when a view was actually removed, so the delayed hide
				// that follows a cancel finds the view detached and leaves the next toast queued.
				queue.poll();
			}
		}
	}

	static void showNext() {
		final WindowToast toast = queue.peek();

		if (toast == null) {
			// The chain ends here; the recheck restarts it when a show queued a toast after the
			// peek but before this decrement, because that show's compareAndSet would have failed.
			pendingCount.decrementAndGet();
			if (!queue.isEmpty() && pendingCount.compareAndSet(0, 1)) {
				handler.post(nextRunnable);
			}
		} else {
			handler.post(toast.showRunnable);
			// Hide and next share one delay and hide is posted first, so the handler runs it
			// first; for example, a LENGTH_SHORT toast is removed 2000 ms after showing, and the
			// next one starts straight after.
			handler.postDelayed(toast.hideRunnable, toast.duration);
			handler.postDelayed(nextRunnable, toast.duration);
		}
	}
}
