/*
 * Delivers the outcome of a third-party login to the main thread. A Handler on the main looper
 * passes each message back to handleMessage here. Cancel and error messages show a toast through
 * the context stored by attach, so attach must run before those messages arrive. A complete
 * message is unpacked and passed to the AuthListener, if one is set.
 */
package com.cytadex.android.activitys.auth.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.cytadex.util.LogUtils;

import java.util.HashMap;

/**
 * third auth callback handler
 */
public class AuthHandler implements Handler.Callback {
	private static final String TAG = AuthHandler.class.getSimpleName();

	private Handler handler;
	private AuthListener listener;
	private String sessionKey;
	private Context context;

	/**
	 * The value in msg.what. MSG_ERROR carries a Throwable in msg.obj, and MSG_COMPLETE carries a
	 * four-element Object array.
	 */
	private static final int MSG_CANCEL = 1;
	private static final int MSG_ERROR = 2;
	private static final int MSG_COMPLETE = 3;

	public AuthHandler() {
		handler = new Handler(Looper.getMainLooper(), this);
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public void setListener(AuthListener listener) {
		this.listener = listener;
	}

	/**
	 * 保存应用上下文, 供提示使用
	 */
	public void attach(Context context) {
		// The application context is kept instead of the caller's context, so the handler does not
		// hold an activity alive for its toasts.
		this.context = context.getApplicationContext();
		if (sessionKey == null) {
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_CANCEL:
				Toast.makeText(context, "登录取消", Toast.LENGTH_SHORT).show();
				break;

			case MSG_ERROR: {
				Throwable throwable = (Throwable) msg.obj;
				String message = "登录失败 error: " + throwable.getMessage();
				Toast.makeText(context,  message, Toast.LENGTH_SHORT).show();
				throwable.printStackTrace();
			}
				break;

			case MSG_COMPLETE:
				LogUtils.debug(TAG, "MSG_AUTH_COMPLETE");
				// Array layout: index 0 is the platform name, 1 is a HashMap, 2 is a String passed
				// to the listener as mac, and 3 is a JSON string. The map is read but not passed
				// on.
				Object[] objs = (Object[]) msg.obj;
				String platform = (String) objs[0];
				HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
				String mac = (String) objs[2];
				String json = (String) objs[3];
                if (listener != null) {
                    listener.onAuthComplete(platform, mac, json);
                }
                break;
		}
		// Returning false lets the Handler also run its own handleMessage after this callback.
		return false;
	}
}
