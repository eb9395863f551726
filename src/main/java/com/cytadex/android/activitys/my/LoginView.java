/*
 * Profile header for a signed-in user: it inflates login_view into itself, binds its child views
 * and forwards section taps to a LoginViewListener. updateUserInfo fills the name and avatar from
 * AppPrefs, shows the bind-phone row when no mobile is stored, and starts background requests
 * whose results reach callback objects that receive this view on the main thread. The host must
 * call setActivity before the avatar fallback path or the profile row can run, because both use
 * that Activity.
 */
package com.cytadex.android.activitys.my;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.my.myset.UserInfoActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.widget.CircleImageView;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.FileUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginView extends RelativeLayout {

	/**
	 * Must be set before updateUserInfo reaches loadAvatar or the profile row is tapped; both
	 * dereference this field.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	private Activity activity;

	public LoginView(Context context) {
		super(context);
		initView();
	}

	public LoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LoginView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	/**
	 * Every constructor ends here, so the layout is attached to this view and bound before any
	 * field is used.
	 */
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.login_view, this, true);
		ButterKnife.bind(this);
	}

	/**
	 * Binds again to get an Unbinder and releases it at once, which clears the bound view fields;
	 * the view should not be updated afterwards.
	 */
	public void unbindViews() {
		ButterKnife.bind(this)
				.unbind();
	}

	@BindView(R.id.login_view_avatar)
	CircleImageView loginViewAvatar;
	@BindView(R.id.login_view_name)
	TextView loginViewName;
	@BindView(R.id.my_account)
	LinearLayout myAccount;
	@BindView(R.id.my_collection)
	LinearLayout myCollection;
	@BindView(R.id.my_collect_text)
	TextView myCollectText;
	@BindView(R.id.my_vocher)
	LinearLayout myVocher;
	@BindView(R.id.my_vocher_text)
	TextView myVocherText;
	@BindView(R.id.my_message)
	LinearLayout myMessage;
	@BindView(R.id.my_account_text)
	TextView myAccountText;
	@BindView(R.id.my_seting)
	TextView mySeting;
	@BindView(R.id.my_message_text)
	TextView myMessageText;

	@BindView(R.id.to_bundingphone)
	LinearLayout toBundingphone;

	@BindView(R.id.noRead_notice)
	ImageView noReadNotice;

	/**
	 * Optional; while null, taps handled by onViewClicked do nothing.
	 */
	private LoginViewListener listener;


	public interface LoginViewListener {
		public void onCollectionClicked();

		public void onSettingClicked();

		public void onVoucherClicked();

		public void onMessageClicked();

		public void onAccountClicked();

		public void onBindPhoneClicked();
	}


	public void setOnLoginViewListener(LoginViewListener listener) {
		this.listener = listener;
	}

	/**
	 * 更新用户信息{头像|姓名}
	 */
	public void updateUserInfo() {
		// An empty or null nickname falls back to a fixed default display name.
		if (TextUtils.isEmpty(AppPrefs.getNickName())) {
			loginViewName.setText("优兑萌侠");
		} else {
			loginViewName.setText(AppPrefs.getNickName());
		}

		if (!TextUtils.isEmpty(AppPrefs.getHeadPic())) {
			String avatarUrl = AppPrefs.getHeadPic();
			// Remote avatar: the placeholder shows while loading, and on error the stored default
			// picture id is used unless it is 0, in which case avatar_default1 is shown.
			Glide.with(getContext()).load(avatarUrl).placeholder(R.mipmap.avatar_default).dontAnimate().error(AppPrefs.getHeadDefaultPic() != 0 ? AppPrefs.getHeadDefaultPic() : R.drawable.avatar_default1).centerCrop().into(loginViewAvatar);
		} else {
			// No remote avatar: the same fallback resource is shown directly, and loadAvatar then
			// tries to save it to a file and upload it.
			Glide.with(getContext()).load(Integer.valueOf(AppPrefs.getHeadDefaultPic() != 0 ? AppPrefs.getHeadDefaultPic() : R.drawable.avatar_default1)).dontAnimate().into(loginViewAvatar);
			loadAvatar();
		}
        // Calls equals on the stored mobile, so getUserMobile must not return null; an empty
        // string shows the bind-phone row, anything else hides it while keeping its space.
        toBundingphone.setVisibility(AppPrefs.getUserMobile().equals("") ? View.VISIBLE : View.INVISIBLE);

		// These loaders run independently and their subscriptions are not kept, so this view never
		// cancels them.
		loadBalance();
        loadVoucherCount();
        loadUnreadNotice();
	}

	/**
	 * 保存默认头像到文件，有网络时上传
	 */
	private void loadAvatar() {
		// Proceeds when the network is up or the host reports a login; the cast runs only when the
		// network check fails, and then activity must be a UDuiActivity.
		if (AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false) || ((UDuiActivity) activity).isLogin()) {
			// The picture is written to a file first so the upload has something to send; the
			// upload happens only if the network is up, even when the outer check passed through
			// the login branch.
			FileUtil.saveDefaultAvatar(BitmapFactory.decodeResource(activity.getResources(), AppPrefs.getHeadDefaultPic() != 0 ? AppPrefs.getHeadDefaultPic() : R.drawable.avatar_default1));
			File file = FileUtil.getDefaultAvatarFile();
			LogUtils.debug("ViewPagerAdapter", "FileUtils.getDefaultAvatar()--file.exist()--》" + file.exists());
			if (AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
				ApiClient.getInstance().getUserApi()
						.uploadAvatar(RequestBody.create(MediaType.parse("image"), file))
						.subscribeOn(Schedulers.newThread())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new AvatarUploadCallback(this, file));
			}

		}
	}

	private void loadUnreadNotice() {
		ApiClient.getInstance().getProductService()
				.getCollectList(1, 1)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CollectGoodCountCallback(this));
	}

	/**
	 * Fetches getCollectShops(1, 1) and gives CollectShopCountCallback both this view and the
	 * caller's num, so the callback sees that count alongside this response.
	 */
	final void loadNoticeCount(final int num) {
		ApiClient.getInstance().getProductService()
				.getCollectShops(1, 1)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CollectShopCountCallback(this, num));
	}

	private void loadVoucherCount() {
		ApiClient.getInstance().getNoticeService()
				.getNoticeNum()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new NoticeNumSubscriber(this));
	}

	/**
	 * 加载余额
	 */
	private void loadBalance() {
		ApiClient.getInstance().getPurseApi()
				.getPurse()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new PurseInfoSubscriber(this));
	}

	/**
	 * Each case forwards to the matching listener method; any other id falls to default and is
	 * ignored.
	 */
	@OnClick({ R.id.to_bundingphone, R.id.my_seting, R.id.my_collection, R.id.my_vocher, R.id.my_account, R.id.my_message })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.to_bundingphone:
				if (listener != null)
					listener.onBindPhoneClicked();
				break;
			case R.id.my_seting:
				if (listener != null)
					listener.onSettingClicked();
				break;
			case R.id.my_collection:
				if (listener != null)
					listener.onCollectionClicked();
				break;
			case R.id.my_vocher:
				if (listener != null)
					listener.onVoucherClicked();
				break;
			case R.id.my_account:
				if (listener != null)
					listener.onAccountClicked();
				break;
			case R.id.my_message:
				if (listener != null)
					listener.onMessageClicked();
				break;
			default:
				break;
		}
	}

	/**
	 * Both the profile row and the right-hand text open the user info screen through the stored
	 * activity.
	 */
	@OnClick({ R.id.my_parter_one, R.id.text_right })
	void toUserinfo(View view) {
		activity.startActivity(new Intent(activity, UserInfoActivity.class));
	}
}
