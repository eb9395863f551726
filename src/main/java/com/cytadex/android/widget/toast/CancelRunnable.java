/*
 * Cancels ToastUtils.currentToast, posted one second after each replacing show.
 */
package com.cytadex.android.widget.toast;

final class CancelRunnable implements Runnable {
	@Override
	public void run() {
		ToastUtils.currentToast.cancel();
	}
}
