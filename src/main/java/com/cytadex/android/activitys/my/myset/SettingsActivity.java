/*
 * Settings screen: two switches save the show-image and notify preferences to AppPrefs, and menu
 * items open the security, feedback, about and service pages, the share dialog or the store
 * listing. Buttons clear the cache, check the version and log out. onCreate builds the share
 * content, shows the cache size and version name, then starts an update check; onResume shows the
 * logout button only for a logged-in user and records a tracking event. Every request runs on the
 * io scheduler and delivers its result on the main thread to a subscriber given this activity;
 * logout and the manual version check test connectivity first.
 */
package com.cytadex.android.activitys.my.myset;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.my.FeedbackAct;
import com.cytadex.android.common.ApkDownloadTask;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.AppUpdateDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.MineItemView;
import com.cytadex.domain.common.Share;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.CacheUtils;
import com.cytadex.util.DeviceUtils;
import com.cytadex.util.LogUtils;

public class SettingsActivity extends UDuiActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.title_bar)                   TitleBar title_bar;
    @BindView(R.id.my_setting_btn_image)        SwitchButton mySettingBtnImage;
    @BindView(R.id.my_setting_btn_notify)       SwitchButton mySettingBtnNotify;
    @BindView(R.id.my_setting_btn_clear)        MineItemView mySettingClear;
    @BindView(R.id.my_setting_btn_version)      MineItemView mySettingVersion;
    @BindView(R.id.my_setting_btn_logout)       Button btnLogout;

    /**
     * Path read by onRequestPermissionsResult. A null or empty value skips the cleaner task.
     */
    String cacheDirPath;
    /**
     * Task executed with cacheDirPath once both storage permissions are granted.
     */
    ApkDownloadTask cacheCleaner;
    AppUpdateDialog updateDialog;

    /**
     * Request code matched in onRequestPermissionsResult; results for other codes go straight to
     * the superclass.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 0x006E;

    private Share shareInfo;
    private ShareDialog shareDialog; // 分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_activity);

        // Share content is built once per creation, with an empty image url.
        shareInfo = new Share();
        shareInfo.title = "超低价享大牌，网购省心又省钱！上优兑，就对啦！";
        shareInfo.text = "正品保证，限时秒杀，海量大牌1折起！新人来就送100元优兑红包。";
        shareInfo.url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.cytadex.android";
        shareInfo.imageurl = "";

        // The dialog is built once from the share info and shown from the recommend-friends item.
        shareDialog = new ShareDialog(this, shareInfo, null, null);
        title_bar.setOnBackClickListener(new SettingsBackClickListener(this));
        // Listeners are attached before the saved values are applied, so setChecked may call
        // onCheckedChanged and write the same value back to AppPrefs.
        mySettingBtnImage.setOnCheckedChangeListener(this);
        mySettingBtnNotify.setOnCheckedChangeListener(this);
        mySettingBtnImage.setChecked(AppPrefs.isShowImage());
        mySettingBtnNotify.setChecked(AppPrefs.isNotify());

        // Sums the internal and external cache sizes. Any exception leaves the item text unchanged
        // and is only logged.
        try {
            // 计算内部缓存
            long fileSize = CacheUtils.getFolderSize(getCacheDir());
            // 计算外部缓存
            fileSize += CacheUtils.getFolderSize(getExternalCacheDir());
            String size = CacheUtils.formatSize(fileSize);
            // A total whose formatted text is "0.0Byte" shows no size; any other total shows its
            // formatted text.
            if(CacheUtils.formatSize(fileSize).equals("0.0Byte")){
                mySettingClear.setVersionInfo("");
            } else{
                mySettingClear.setVersionInfo(size);
            }
        } catch (Exception e) {
            LogUtils.debug(SettingsActivity.class.getSimpleName(), "计算缓存目录大小异常");
        }
        // Shows the version name from DeviceUtils with a "V" prefix.
        mySettingVersion.setVersionInfo("V"+ DeviceUtils.getVersionName(getApplicationContext()));
        checkAppUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so coming back after logging in or out updates the button.
        btnLogout.setVisibility(isLogin() ? View.VISIBLE:View.GONE);
        // Records event R010 with the tracker's current environment code each time the screen
        // resumes.
        StatisticsTracker.getInstance(this).trackEvent("R010",
                StatisticsTracker.getInstance(SettingsActivity.this).getEvnCode(), null, false);
    }

    // 设置按钮点击事件
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes the new switch state straight to the matching preference; any other button is
        // ignored.
        switch (buttonView.getId()) {
            case R.id.my_setting_btn_image:
                AppPrefs.setShowImage(isChecked);
                break;
            case R.id.my_setting_btn_notify:
                AppPrefs.setNotify(isChecked);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.my_setting_btn_logout)
    public void onBtnLogoutClick() {
        // With no network, only a toast is shown. Otherwise logout runs and its result goes to
        // RemoveUserSubscriber along with a loading dialog.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance().getAuthApi()
                .logout()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new RemoveUserSubscriber(this, new LoadingDialog(this))
                );
    }

    /**
     * The homepage version is reset before the size check, so it is cleared even when there is no
     * cache or the size check throws.
     */
    @OnClick(R.id.my_setting_btn_clear)
    public void onBtnClearClick(){
        // 同时将首页的版本号清空
        AppPrefs.setHomepageVersion("");
        // 获取缓存数据
        try {
            // 计算内部缓存
            long fileSize = CacheUtils.getFolderSize(getCacheDir());
            // 计算外部缓存
            fileSize += CacheUtils.getFolderSize(getExternalCacheDir());
            // Clearing runs only when the formatted total is not the zero text, and afterwards the
            // size label is blanked.
            if(CacheUtils.formatSize(fileSize).equals("0.0Byte")){
                ToastUtils.showReplacing(this, "当前无缓存");
            } else{
                // 清除本地缓存
                CacheUtils.clearAppData(getApplicationContext());
                // 隐藏缓存大小
                mySettingClear.setVersionInfo("");
                ToastUtils.showReplacing(this, "清除缓存成功");
            }
        } catch (Exception e) {
            LogUtils.debug(SettingsActivity.class.getSimpleName(), "计算缓存目录大小异常");
        }
    }

    @OnClick(R.id.my_setting_btn_feedback)
    void onBtnFeedback(){
        startActivity(new Intent(this, FeedbackAct.class));
        animRightToLeft();
    }

    // 账户安全、推荐朋友、意见反馈、关于我们、评价我们、服务保障
    @OnClick({R.id.set_item_safe, R.id.set_item_recommend_friends, R.id.set_item_feedback, R.id.set_item_about,
                R.id.set_item_evaluate,R.id.set_item_service_guaranteet})
    void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.set_item_safe:        // 账户安全
                Intent intentAsasAct = new Intent(this, AccountsAndSecurityActivity.class);
                startActivity(intentAsasAct);
                break;
            case R.id.set_item_recommend_friends:   // 推荐朋友
                // Show is skipped while the dialog is already open, so repeated taps do not stack
                // it.
                if (shareDialog != null && !shareDialog.isShowing())
                    shareDialog.show();
                break;
            case R.id.set_item_feedback:            // 意见反馈
                startActivity(new Intent(this, FeedbackAct.class));
                break;
            case R.id.set_item_about:               // 关于我们
                Intent about = new Intent(this, AboutUsActivity.class);
                about.putExtra("type", "about");
                startActivity(about);
                break;
            case R.id.set_item_service_guaranteet: // 服务保障
                Intent util = new Intent(this, AboutUsActivity.class);
                // Any value other than "about" makes AboutUsActivity show the service text.
                util.putExtra("type", "s");
                startActivity(util);
                break;
            case R.id.set_item_evaluate:
                try{
                    // Opens the app's store listing through the market scheme. If no app handles
                    // it, the ActivityNotFoundException is caught and a toast is shown.
                    Uri uri = Uri.parse("market://details?id="+"com.cytadex.android");
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }catch(ActivityNotFoundException e){
                    e.printStackTrace();
                    ToastUtils.showReplacing(SettingsActivity.this, "木有找到啊～");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Manual version check: tests the network first and passes a LoadingDialog to
     * AppUpdateSubscriber.
     */
    @OnClick(R.id.my_setting_btn_version)
    public void onBtnVersionClick() {
        // 先判断网络
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        // 版本升级
        ApiClient.getInstance().getCommonService()
                .checkAppVersion(DeviceUtils.getVersionName(getApplicationContext()), "android")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new AppUpdateSubscriber(this, new LoadingDialog(this))
                );
    }

    /**
     * Automatic check run from onCreate with no network test and no loading dialog. The result
     * goes to VersionCheckSubscriber.
     */
    private void checkAppUpdate() {
        // 检查更新
        ApiClient.getInstance().getCommonService()
                .checkAppVersion(DeviceUtils.getVersionName(getApplicationContext()), "android")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new VersionCheckSubscriber(this)
                );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // 请求被中断时结果为空，按未授权处理
            if (grantResults.length < 2
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(this, "请开启读写SD卡权限！");
                return;
            }
            // The cleaner runs only when a path has been set.
            if (!TextUtils.isEmpty(cacheDirPath))
                cacheCleaner.execute(cacheDirPath);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
