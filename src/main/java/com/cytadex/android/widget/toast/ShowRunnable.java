package com.cytadex.android.widget.toast;

/**
 * Add the toast view to the window.
 */
class ShowRunnable implements Runnable {
	/**
	 * One per WindowToast, created with it and posted by showNext.
	 */
	final WindowToast toast;

	ShowRunnable(WindowToast toast) {
		this.toast = toast;
	}

	@Override
	public void run() {
		toast.addViewToWindow();
	}
}
