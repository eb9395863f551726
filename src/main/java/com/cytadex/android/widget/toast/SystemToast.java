/*
 * Wraps one android.widget.Toast, created at construction with empty text; each setter applies to
 * it directly and returns this for chaining.
 */
package com.cytadex.android.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Implementation of the ToastApi(Implementation when notifications
 * are enabled)
 * use delegate
 */
public class SystemToast implements ToastApi {
	private Context context;
	private Toast toast;

	public static ToastApi makeText(Context context, String text, long duration) {
		// Centres the toast with no offset, replacing the platform's default position.
		return new SystemToast(context).setText2(text).setDuration(duration).setGravity(Gravity.CENTER, 0, 0);
	}

	public SystemToast(Context context) {
		this.context = context;
		toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}

	@Override
	public ToastApi setGravity(int gravity, int xOffset, int yOffset) {
		toast.setGravity(gravity, xOffset, yOffset);
		return this;
	}

	@Override
	public ToastApi setDuration(long duration) {
		// Narrowed to int and passed as is, so callers give Toast.LENGTH_SHORT or LENGTH_LONG
		// rather than milliseconds.
		toast.setDuration((int) duration);
		return this;
	}

	@Override
	public ToastApi setView(View view) {
		toast.setView(view);
		return this;
	}

	@Override
	public ToastApi setMargin(float horizontalMargin, float verticalMargin) {
		toast.setMargin(horizontalMargin, verticalMargin);
		return this;
	}

	@Override
	public ToastApi setText2(String text) {
		if (toast != null)
			toast.setText(text);

		return this;
	}

	@Override
	public void show() {
		if (toast != null)
			toast.show();
	}

	@Override
	public void cancel() {
		if (toast != null)
			toast.cancel();
	}
}
