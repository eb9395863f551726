/*
 * Toast operations shared by SystemToast, WindowToast and the forwarding CompatToast; setters
 * return a ToastApi for chaining.
 */
package com.cytadex.android.widget.toast;

import android.view.View;

public interface ToastApi {
	ToastApi setMargin(float horizontalMargin, float verticalMargin);

	ToastApi setGravity(int gravity, int xOffset, int yOffset);

	ToastApi setDuration(long duration);

	ToastApi setView(View view);

	ToastApi setText2(String text);

	void show();

	void cancel();
}
