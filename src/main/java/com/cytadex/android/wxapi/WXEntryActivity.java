/*
 * An empty activity that takes all its behaviour from WXCallbackActivity.
 */
package com.cytadex.android.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
