/*
 * Chooses a backend once per instance and keeps it. The notification check runs through reflection
 * on AppOpsManager, and its result is cached in a static field, so later instances reuse it and a
 * change to the setting is not seen while the process lives.
 */
package com.cytadex.android.widget.toast;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Uses WindowToast when app notifications are off, before Android 7.1 (from there an app that
 * targets a later SDK can no longer add a toast window), and SystemToast otherwise. Every call is
 * forwarded to that delegate.
 */
public class CompatToast implements ToastApi {
	private static final String checkOpName = "checkOpNoThrow";
	private static final String opPostNotificationName = "OP_POST_NOTIFICATION";
	/**
	 * -1 means not yet checked, 0 means notifications enabled, 1 means disabled.
	 */
	private static int customToastState = -1;
	private ToastApi delegate;

	public CompatToast(Context context) {
		// Passes a null message and a duration of -1 on to the chosen backend's makeText.
		this(context, null, -1);
	}

	CompatToast(Context context, String message, int duration) {
		// Only the first construction runs the check; every later instance reads the cached value.
		if (customToastState == -1) {
			customToastState = areNotificationsEnabled(context) ? 0 : 1;
		}

		if (customToastState == 1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
			delegate = WindowToast.makeText(context, message, duration);
		} else {
			delegate = SystemToast.makeText(context, message, duration);
		}
	}

	public static ToastApi create(Context context, String message, int duration) {
		return new CompatToast(context, message, duration);
	}

	@Override
	public ToastApi setGravity(int gravity, int xOffset, int yOffset) {
		return delegate.setGravity(gravity, xOffset, yOffset);
	}

	@Override
	public ToastApi setDuration(long duration) {
		return delegate.setDuration(duration);
	}

	@Override
	public ToastApi setView(View view) {
		return delegate.setView(view);
	}

	@Override
	public ToastApi setMargin(float horizontalMargin, float verticalMargin) {
		return delegate.setMargin(horizontalMargin, verticalMargin);
	}

	@Override
	public ToastApi setText2(String text) {
		return delegate.setText2(text);
	}

	@Override
	public void show() {
		delegate.show();
	}

	@Override
	public void cancel() {
		delegate.cancel();
	}

	/**
	 * Looks up the OP_POST_NOTIFICATION constant and the three-argument checkOpNoThrow by
	 * reflection, then asks it about this app's uid and package name.
	 */
	public static boolean areNotificationsEnabled(Context context) {
		AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		ApplicationInfo appInfo = context.getApplicationInfo();
		String pkg = context.getApplicationContext().getPackageName();
		int uid = appInfo.uid;

		Class appOpsClass = null;
		try {
			appOpsClass = Class.forName(AppOpsManager.class.getName());
			Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpName,
					Integer.TYPE, Integer.TYPE, String.class);
			Field opPostNotificationValue = appOpsClass
					.getDeclaredField(opPostNotificationName);

			// The field is static, so the object passed to get is ignored.
			int value = (int) opPostNotificationValue
					.get(Integer.class);
			// Only MODE_ALLOWED counts as enabled.
			return ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 反射失败时按已开启处理
		return true;
	}
}
