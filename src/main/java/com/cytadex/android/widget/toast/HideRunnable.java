/*
 * WindowToast posts this to detach its view and pop the queue head.
 */
package com.cytadex.android.widget.toast;

/**
 * Tear down the view.
 */
class HideRunnable implements Runnable {
	final WindowToast toast;

	HideRunnable(WindowToast toast) {
		this.toast = toast;
	}

	@Override
	public void run() {
		toast.removeViewFromWindow();
	}
}
