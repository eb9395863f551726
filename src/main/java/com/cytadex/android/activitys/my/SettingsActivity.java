/*
 * Runs the settings screen. Two switches write image display and notification flags to
 * PreferenceUtil. One button clears the cache, and another checks for a newer app version through
 * the common service. Feedback opens a separate screen, and logout calls the auth API. On create,
 * the screen loads both switch states from preferences, shows the combined size of the internal
 * and external cache folders, and shows the current version name. The logout button appears only
 * when the user is logged in. Version checks and logout both run on an IO thread and deliver their
 * results on the main thread to subscribers that hold a LoadingDialog.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.AppUtil;
import com.cytadex.util.CacheUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PreferenceUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsActivity extends UDuiActivity implements CompoundButton.OnCheckedChangeListener {

	@BindView(R.id.title_bar)
	TitleBar title_bar;
	@BindView(R.id.my_setting_btn_image)
	SwitchButton mySettingBtnImage;
	@BindView(R.id.my_setting_btn_notify)
	SwitchButton mySettingBtnNotify;
	@BindView(R.id.my_setting_btn_clear)
	TextView mySettingClear;
	@BindView(R.id.my_setting_btn_version)
	TextView mySettingVersion;

	@BindView(R.id.my_setting_btn_logout)
	Button btnLogout;

	@Override
	protected boolean isFinishUseRightToLeft() {
		return true;
	}

	@OnClick
	public void onBtnClearClick() {
		// Clears the cache with an empty extra-path array. The label is then set to "0M" directly
		// instead of being measured again.
		CacheUtil.clearAllCache(getApplicationContext(), new String[0]);
		mySettingClear.setText("0M");

	}

	@OnClick
	void onBtnFeedback() {
		startActivity(new Intent(this, FeedbackAct.class));
		animRightToLeft();
	}

	/**
	 * 版本更新
	 */
	@OnClick
	public void onBtnVersionClick() {
		if (!AppUtils.isNetworkAvailable(this, false)) {
			ToastUtils.showShort(this, "无网络连接");
			return;
		}
		// Sends the installed version name and the platform string "android";
		// VersionCheckSubscriber decides what to show.
		ApiClient.getInstance().getCommonService().checkAppVersion(AppUtil.getVersionName(getApplicationContext()), "android")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new VersionCheckSubscriber(this, new LoadingDialog(this)));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the two switch ids are handled; any other button that reaches this listener is
		// ignored.
		switch (buttonView.getId()) {
		//图片展示
		case R.id.my_setting_btn_image:
			PreferenceUtil.setImageShow(isChecked);
			break;
		//消息推送
		case R.id.my_setting_btn_notify:
			PreferenceUtil.setNotifyEnabled(isChecked);
			break;
		}
	}

	/**
	 * 退出登录
	 */
	@OnClick
	public void onBtnLogoutClick() {
		if (!AppUtils.isNetworkAvailable(this, false)) {
			ToastUtils.showShort(this, "无网络连接");
			return;
		}
		// The logout result goes to LogoutSubscriber; nothing local is cleared here before the
		// server call returns.
		ApiClient.getInstance().getAuthApi().logout()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LogoutSubscriber(this, new LoadingDialog(this)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		title_bar.setOnBackClickListener(new SettingsBackListener(this));
		// The listener is attached before the stored states are applied, so if setChecked notifies
		// it, it only writes back the value just read.
		mySettingBtnImage.setOnCheckedChangeListener(this);
		mySettingBtnNotify.setOnCheckedChangeListener(this);
		mySettingBtnImage.setChecked(PreferenceUtil.isImageShow());
		mySettingBtnNotify.setChecked(PreferenceUtil.isNotifyEnabled());

		// Any exception while measuring either folder is logged, and the label keeps its layout
		// text.
		try {
			long fileSize = 0;

			fileSize += CacheUtil.getFolderSize(getCacheDir());
			// The displayed size is the sum of the internal and external cache folder sizes.
			fileSize += CacheUtil.getFolderSize(getExternalCacheDir());


			// A zero total formats as "0.0Byte"; showing "0M" in that case matches the label the
			// clear button sets.
			if (CacheUtil.getFormatSize(fileSize).equals("0.0Byte")){
				mySettingClear.setText("0M");
			}else {
				mySettingClear.setText(CacheUtil.getFormatSize(fileSize));
			}
		} catch (Exception e) {
			LogUtil.log(SettingsActivity.class.getSimpleName(), "计算缓存目录大小异常");
		}

		mySettingVersion.setText("当前版本号：" + AppUtil.getVersionName(getApplicationContext()));
		// Logged-out users never see the logout button, so onBtnLogoutClick can only be reached
		// while logged in.
		btnLogout.setVisibility(isLogin() ? View.VISIBLE : View.GONE);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
