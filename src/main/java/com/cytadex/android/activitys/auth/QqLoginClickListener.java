/*
 * Forwards a debounced click on the QQ button to LoginActivity.onShareSDKLogin. The Weixin and
 * Weibo buttons call the same method, so only the view differs.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QqLoginClickListener extends DebouncingOnClickListener {
  final LoginActivityBinding binder;
  final LoginActivity activity;

  QqLoginClickListener(LoginActivityBinding binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onShareSDKLogin( view );
  }
}
