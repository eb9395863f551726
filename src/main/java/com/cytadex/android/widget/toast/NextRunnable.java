package com.cytadex.android.widget.toast;

/**
 * Show the next toast if any.
 */
final class NextRunnable implements Runnable {

	/**
	 * One shared instance, so cancel can drop the pending next step by reference.
	 */
	@Override
	public void run() {
		WindowToast.showNext();
	}
}
