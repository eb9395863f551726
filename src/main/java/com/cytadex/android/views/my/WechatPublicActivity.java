/*
 * Activity with no behavior of its own beyond the base class: onCreate only calls super and sets
 * no layout.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;

import com.cytadex.android.UDuiActivity;

/**
 * 微信公众号
 */
public class WechatPublicActivity extends UDuiActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
