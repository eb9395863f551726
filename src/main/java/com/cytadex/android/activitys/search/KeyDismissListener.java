/*
 * Dismisses the given FilterPopupWindow when the back key goes down; onKey returns true for every
 * key and action, so the view consumes all key events it receives.
 */
package com.cytadex.android.activitys.search;

import android.view.KeyEvent;
import android.view.View;

class KeyDismissListener implements View.OnKeyListener
{
	final FilterPopupWindow window;

	KeyDismissListener(FilterPopupWindow window)
	{
		this.window = window;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			window.dismiss();
		}
		
		return true;
	}
}
