/*
 * Static helpers that show short toasts through CompatToast. showShort builds a new toast for each
 * call, while the replacing methods keep one shared toast, change its text and cancel it a second
 * after the latest call, so quick calls update one toast instead of stacking.
 */
package com.cytadex.android.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * Toast 显示工具类
 *
 */
public class ToastUtils {
	static ToastApi currentToast = null;

	private static Handler handler = new Handler();
	private static Runnable cancelRunnable = new CancelRunnable();

	public static void showShort(Context context, String message) {
		// message must not be null, since it is trimmed.
		CompatToast.create(context.getApplicationContext(), message.trim(), Toast.LENGTH_SHORT).show();
	}

	public static void showReplacing(Context context, String text) {
		handler.removeCallbacks(cancelRunnable);
		if (currentToast != null) {
			currentToast.setText2(text);
		} else {
			currentToast = CompatToast.create(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
		}

		// Reposting after the removal restarts the timer at each call; for example, calls at 0 ms
		// and 600 ms lead to a cancel at 1600 ms.
		handler.postDelayed(cancelRunnable, 1000);
		currentToast.show();
	}

	public  void cancelCurrent() {
		if (currentToast != null) {
			currentToast.cancel();
		}
	}

	public static void showReplacingDirect(Context context, String text) {
		handler.removeCallbacks(cancelRunnable);

		if (currentToast != null) {
			currentToast.setText2(text);
		} else {
			// Like showReplacing, this uses the application context, since the toast is kept in a static field.
			currentToast = CompatToast.create(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
		}

		handler.postDelayed(cancelRunnable, 1000);
		currentToast.show();
	}

}
