/*
 * Profile screen that shows the user's stored details and lets them change avatar, sex and
 * birthday here, or open other screens for nickname, email, password, address and phone. The
 * avatar flow runs through result codes: onChoosePhoto or onTakePhoto check permissions, then
 * startGalleryPicker (512 or 516) or startCamera (513) returns in onActivityResult, which calls
 * cropImage (514); handleCropResult then shows the picture and calls uploadAvatar. One temp file
 * serves as camera output, crop output and upload source. Sex and birthday edits go through
 * sendUpdateRequest, and refreshUserInfo redraws the rows on every resume.
 */
package com.cytadex.android.activitys.my.myset;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.my.NickEditActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.views.my.ChangePasswordAct;
import com.cytadex.android.views.my.FilePathUtils;
import com.cytadex.android.views.my.ShippingAddressAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.GetPhotoDialog;
import com.cytadex.android.widget.dialog.PhotoPickerDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.user.UpdateUserInfoRequest;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.CircleImageView;
import com.cytadex.components.widget.MineItemView;
import com.cytadex.components.widget.timepicker.TimePickerDialog;
import com.cytadex.components.widget.timepicker.TimePickerUtils;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;
import com.cytadex.util.StorageUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoActivity extends UDuiActivity implements GetPhotoDialog.PhotoChoiceListener {

    /**
     * Name of the single temp file under the external storage root; both tempImageFile and the
     * decode path in handleCropResult are built from it, so they point at the same file.
     */
    private final static String TEMP_IMAGE_NAME = "temp_head_image.jpg";
    /**
     * Code passed to requestPermissions by both onChoosePhoto and onTakePhoto.
     */
    private final static int PERMISSION_REQUEST_CODE = 7; //权限申请自定义码
    /**
     * REQUEST_NICK and REQUEST_EMAIL go to NickEditActivity as the "modify_item" extra to pick the
     * field to edit; REQUEST_BIRTHDAY and REQUEST_SEX tag update requests in sendUpdateRequest.
     */
    public final static int REQUEST_NICK = 1111;
    public final static int REQUEST_EMAIL = 2222;
    public final static int REQUEST_BIRTHDAY = 3333;
    public final static int REQUEST_SEX = 4444;
    @BindView(R.id.title_bar) TitleBar title_bar;
    @BindView(R.id.user_info_avatar) CircleImageView userInfoAvatar;
    @BindView(R.id.user_info_real_name) TextView userInfoRealName;
    @BindView(R.id.user_info_btn_nick) MineItemView userInfoNick;
    @BindView(R.id.user_info_phone) MineItemView userInfoPhone;
    @BindView(R.id.my_mine_sex) MineItemView userInfoSex;
    @BindView(R.id.my_mine_email) MineItemView userInfoEmail;
    @BindView(R.id.my_mine_birthday) MineItemView userInfoBrithday;

    /**
     * Reloaded from AppPrefs on every refreshUserInfo; it is null when nothing is stored under
     * that key.
     */
    private User currentUser;
    BaseDialog2 realNameDialog;
    TimePickerDialog birthdayPicker;
    PhotoPickerDialog sexDialog;

    private GetPhotoDialog avatarDialog;
    /**
     * Built once at construction from the external storage root; camera, crop and upload all use
     * this same file.
     */
    File tempImageFile = new File(Environment.getExternalStorageDirectory(), TEMP_IMAGE_NAME);
    /**
     * Set from the crop result's "data" extra, while decodedBitmap holds the picture read back
     * from the temp file instead; both are recycled in onDestroy.
     */
    private Bitmap croppedBitmap;
    private String avatarUrl;
    private Bitmap decodedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_info_activity);
        // Asks for the camera permission up front; subscribe() has no callbacks, so the outcome is
        // not used here, and onTakePhoto checks the permission again itself.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe();
        title_bar.setOnBackClickListener(new UserInfoFinishClickListener(this));
        // The avatar is loaded only here and not in onResume, so a freshly cropped picture set by
        // handleCropResult is not overwritten when the screen resumes.
        loadAvatar();
        // Created eagerly because onBtnSexClicked shows it without a null check; SexPickerListener
        // receives the choice.
        sexDialog = new PhotoPickerDialog(this, new SexPickerListener(this));
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Runs on every resume, so the rows are re-read from AppPrefs whenever the user comes back
        // from another screen.
        refreshUserInfo();
    }

    @Override
    protected boolean isAuth() {

        return true;
    }

    @OnClick(R.id.user_info_avatar_btn)
    public void onBtnAvatarClick() {

        // Created on the first tap and reused after that; this activity is its PhotoChoiceListener
        // and gets onChoosePhoto or onTakePhoto.
        if (avatarDialog == null) {
            avatarDialog = new GetPhotoDialog(this, this);
        }
        avatarDialog.show();
    }

    private void loadAvatar() {

        // A stored default of 0 means none was set, so avatar_default1 is used; otherwise the
        // stored resource id becomes the placeholder.
        int placeHolder = (AppPrefs.getHeadDefaultPic() == 0) ? R.drawable.avatar_default1 : AppPrefs.getHeadDefaultPic();
        String userHeadUrl = AppPrefs.getHeadPic();
        // With a head URL, avatar_default shows while loading and placeHolder replaces it on
        // error; with none, placeHolder is loaded directly as a resource.
        if (!TextUtils.isEmpty(AppPrefs.getHeadPic())) {
            avatarUrl = userHeadUrl;
            Glide.with(this).load(avatarUrl).dontAnimate().placeholder(R.mipmap.avatar_default).error(placeHolder).centerCrop().into(userInfoAvatar);
        } else { //没有头像加载默认头像
            Glide.with(this).load(placeHolder).dontAnimate().into(userInfoAvatar);
        }
    }

    @OnClick(R.id.my_mine_sex)
    void onBtnSexClicked() {

        sexDialog.show();
    }

    @OnClick(R.id.my_mine_email)
    void onBtnEmailClicked() {

        Intent intent = new Intent(UserInfoActivity.this, NickEditActivity.class);
        intent.putExtra("modify_item", REQUEST_EMAIL);
        startActivity(intent);
    }

    @OnClick(R.id.my_mine_birthday)
    void onBtnBirthdayClicked() {

        // The picker opens only while the row shows the default text that refreshUserInfo sets for
        // an empty birthday, so a birthday that is already set cannot be changed here; the picker
        // then starts at 1990-01-01. The two strings must match exactly.
        String versionInfo = userInfoBrithday.getVersionInfo();
        if (versionInfo.equals("生日有惊喜")) {
            showBirthdayPicker(TimePickerUtils.parseDate("1990-01-01"));
        }
    }

    @OnClick(R.id.user_info_real_name)
    public void onBtnRealNameClick() {

        // Builds a new centered message view on each tap; the dialog has no negative button, and
        // its positive button goes to UserInfoDismissClickListener.
        TextView textView = new TextView(this);
        textView.setText("修改请联系客服！");
        textView.setTextColor(ContextCompat.getColor(this, R.color.font_sub));
        textView.setTextColor(ContextCompat.getColor(this, R.color.font_sub));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_subhead));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        realNameDialog = new BaseDialog2.Builder(this).addView(textView)
                .setNegativeButton(null)
                .setPositiveButton(new UserInfoDismissClickListener(this))
                .create();
        realNameDialog.show();
    }

    @OnClick(R.id.my_setting_btn_nick)
    public void onBtnNickClick() {

        // The same editor screen handles both nickname and email; the "modify_item" extra tells it
        // which one.
        Intent intent = new Intent(this, NickEditActivity.class);
        intent.putExtra("modify_item", REQUEST_NICK);
        startActivity(intent);
        animRightToLeft();
    }

    @OnClick(R.id.my_setting_btn_edit_pass)
    public void onBtnEditPassClick() {

        startActivity(new Intent(UserInfoActivity.this, ChangePasswordAct.class));
        animRightToLeft();
    }

    @OnClick(R.id.my_setting_btn_address)
    public void onBtnShippingAddressClick() {

        startActivity(new Intent(UserInfoActivity.this, ShippingAddressAct.class));
        animRightToLeft();
    }

    @OnClick(R.id.user_info_phone)
    public void onUserinfoPhoneClick(View v) {

        // Opens phone binding only while no mobile number is stored; once one is stored, the tap
        // does nothing.
        if (AppPrefs.getUserMobile().equals("")) {
            Intent intent = new Intent(UserInfoActivity.this, BindUserPhoneActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result stops here, so none of the cases below run for it.
        if (resultCode == RESULT_CANCELED) return;
        // 515 with RESULT_OK refreshes the nickname row. It falls back to the default text
        // when the stored nickname is empty.
        if (515 == requestCode && resultCode == RESULT_OK) {
            if (AppPrefs.getNickName().equals("")) {
                userInfoNick.setVersionInfo("示例萌侠");
            } else {
                userInfoNick.setVersionInfo(AppPrefs.getNickName());
            }
        }

        // 512 and 516 come from startGalleryPicker, 513 from startCamera and 514 from cropImage;
        // gallery and camera results are both passed on to cropping.
        switch (requestCode) {
            case 512:// 表示调用系统图库
                cropImage(data.getData());
                break;

            case 513:// 表示调用照相机
                if (StorageUtils.hasSdCard()) {
                    // The camera wrote its picture to tempImageFile through EXTRA_OUTPUT, so
                    // cropping reads from that file rather than from data.
                    cropImage(Uri.fromFile(tempImageFile));
                } else {
                    ToastUtils.showShort(this, "没有SDCard!");
                }
                break;

            case 514:// 表示从剪切页面返回
                // A crop result that comes back without an intent is ignored, leaving the avatar
                // and the server unchanged.
                if (data != null) {
                    handleCropResult(data);
                }
                break;
            case 516: // 调用系统图库(for Android 4.4+)
                cropImage(data.getData());
                break;
            default:
                break;
        }
    }

    @Override
    public void onChoosePhoto() {

        // Only the storage permission is checked, yet all three are requested; when it is not
        // granted, the picker is not opened during this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE
            );
        } else {
            // 从相册中选择（图库）
            startGalleryPicker();
        }
    }

    @Override
    public void onTakePhoto() {

        // 调用系统相机
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Reached when either storage or camera is not granted; startCamera is then not called
            // during this call.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE
            );
        } else {
            startCamera();
        }

    }

    private void startCamera() {

        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an SD card no output file is set, but the camera still starts with 513; that
        // case then shows a toast instead of cropping.
        if (StorageUtils.hasSdCard()) {
            try {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImageFile));
            } catch (Exception e) {
                ToastUtils.showShort(this, "未找到SD卡");
            }
        }
        startActivityForResult(intent, 513);
    }

    /**
     * 从相册中获取图片,系统图库
     */
    private void startGalleryPicker() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Both codes are handled the same way in onActivityResult; they only record which branch
        // launched the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            startActivityForResult(intent, 516);
        } else {
            // 4.4 之前版本
            startActivityForResult(intent, 512);
        }
    }

    public void cropImage(Uri uri) {

        // A null uri, such as getData() from a result that carries no uri, ends the flow with no
        // crop and no upload.
        if (uri == null) return;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String fullPath;
            // On KitKat and later, the uri is resolved to a file path by FilePathUtils and passed
            // to the crop screen as a file uri.
            fullPath = FilePathUtils.getPath(getApplicationContext(), uri);
            intent.setDataAndType(Uri.fromFile(new File(fullPath)), "image/*");
        } else { // for Android 4.4 以下
            intent.setDataAndType(uri, "image/*");
        }
        // Asks the crop screen for a square area (aspect 1 to 1) scaled to 200 by 200 pixels.
        intent.putExtra("crop", "true");

        // 宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // 剪切框大小
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);

        // With return-data false, the cropped picture is written to tempImageFile instead of
        // coming back in the extras; in the camera case the same file is both input and output.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImageFile));
        startActivityForResult(intent, 514);
    }

    /**
     * 处理裁剪过的图片
     */
    private void handleCropResult(Intent data) {

        // Uses a bitmap from the "data" extra when there is one; with no such bitmap, or no extras
        // at all, it decodes the temp file at the same path as tempImageFile.
        final Bundle extras = data.getExtras();
        if (extras != null) {
            croppedBitmap = extras.getParcelable("data");
            if (croppedBitmap == null) {
                decodedBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/" + TEMP_IMAGE_NAME);
                userInfoAvatar.setImageBitmap(decodedBitmap);
            } else {
                userInfoAvatar.setImageBitmap(croppedBitmap);
            }
        } else {
            decodedBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/" + TEMP_IMAGE_NAME);
            userInfoAvatar.setImageBitmap(decodedBitmap);
        }

        // Uploads the temp file, not the bitmap just shown, so the server gets whatever the crop
        // wrote to disk.
        uploadAvatar();
    }

    /**
     * 上传用户头像
     */
    private void uploadAvatar() {

        if (tempImageFile != null) {
            if (!AppUtils.isNetworkAvailable(this, false)) {
                ToastUtils.showReplacing(this, "无网络连接");
            } else {
                Log.e("file", tempImageFile.toString());
                // The whole file is sent as the request body, with the media type "image".
                RequestBody requestBody = RequestBody.create(MediaType.parse("image"), tempImageFile);
                // Subscribes on Schedulers.io() and delivers results on the Android main thread.
                // The subscriber gets a LoadingDialog to use during the call.
                ApiClient.getInstance().getUserApi().uploadAvatar(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AvatarUpdateSubscriber(this, new LoadingDialog(this)));
            }
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Bitmaps are recycled only if present and not already recycled; dialogs are dismissed and
        // dropped so none outlive the activity.
        if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
            croppedBitmap.recycle();
            croppedBitmap = null;
        }
        if (decodedBitmap != null && !decodedBitmap.isRecycled()) {
            decodedBitmap.recycle();
            decodedBitmap = null;
        }
        if (realNameDialog != null) {
            realNameDialog.dismiss();
            realNameDialog = null;
        }
        if (avatarDialog != null) {
            avatarDialog.dismiss();
            avatarDialog = null;
        }
        if (sexDialog != null) {
            sexDialog.dismiss();
            sexDialog = null;
        }
    }

    /**
     * 显示生日选择器
     */
    private void showBirthdayPicker(List<Integer> birthdate) {

        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);
        // Month and day count from 0 in the picker, so 1990-01-01 becomes 1990, 0, 0.
        builder.setOnDateSelectListener(new BirthdayPickerListener(this))
                .setSelectedYear(birthdate.get(0))
                .setSelectedMonth(birthdate.get(1) - 1)
                .setSelectedDay(birthdate.get(2) - 1);
        // Caps the picker at today's year, month and day; parseDate returns year, month and day in
        // that order, as the 1990-01-01 call shows.
        builder.setEndYear(TimePickerUtils.getCurrentYear());
        builder.setEndMonth(TimePickerUtils.parseDate(TimePickerUtils.getToday()).get(1));
        builder.setEndDay(TimePickerUtils.parseDate(TimePickerUtils.getToday()).get(2));
        // A new picker is built on each call and kept in birthdayPicker.
        birthdayPicker = builder.build();
        birthdayPicker.show();
    }

    /**
     * 更新UI上用户信息 包括：真实姓名、昵称、性别、电子邮箱、出生年月
     */
    final void refreshUserInfo() {

        // Stops when no user object is stored, leaving every row as it was.
        currentUser = (User) AppPrefs.getObject("CURRENT_USER_INFO");
        if (currentUser == null) return;
        userInfoRealName.setText(AppPrefs.getRealName());

        // An empty nickname shows a default label, matching the branch for 515 in
        // onActivityResult.
        if (AppPrefs.getNickName().equals("")) {
            userInfoNick.setVersionInfo("示例萌侠");
        } else {
            userInfoNick.setVersionInfo(AppPrefs.getNickName());
        }

        // An empty mobile number shows a not-set label; onUserinfoPhoneClick uses the same empty
        // check.
        if (!AppPrefs.getUserMobile().equals("")) {
            userInfoPhone.setVersionInfo(AppPrefs.getUserMobile());
        } else {
            userInfoPhone.setVersionInfo("阁下未设置");
        }

        LogUtils.debug("UserInfoAcitivy", "userInfo.getSex()--->" + currentUser.getSex());
        // 0 shows the female label, 1 the male label and any other value an unknown label; a null
        // sex leaves the row unchanged.
        if (currentUser.getSex() != null) {
            switch (currentUser.getSex()) {
                case 0:
                    userInfoSex.setVersionInfo("女神");
                    break;
                case 1:
                    userInfoSex.setVersionInfo("男神");
                    break;
                default:
                    userInfoSex.setVersionInfo("未识别男女");
                    break;
            }
        }
        // Email is taken from the user object first and falls back to the address kept in
        // AppPrefs.
        String emailInfo = TextUtils.isEmpty(currentUser.getEmail()) ? AppPrefs.getEmailName() : currentUser.getEmail();
        userInfoEmail.setVersionInfo(emailInfo);
        // An empty birthday shows the default text that onBtnBirthdayClicked looks for when
        // deciding whether to open the picker.
        String birthdayInfo = TextUtils.isEmpty(currentUser.getBirthday()) ? "生日有惊喜" : currentUser.getBirthday();
        userInfoBrithday.setVersionInfo(birthdayInfo);
    }

    void updateBirthday(String birthday) {

        // Only the birthday is set on the request, and REQUEST_BIRTHDAY tags it for the
        // subscriber.
        UpdateUserInfoRequest userReq = new UpdateUserInfoRequest();
        userReq.setBirthday(birthday);

        sendUpdateRequest(userReq, REQUEST_BIRTHDAY);
    }

    void updateSex(int style) {

        // Works like updateBirthday, but sets only the sex and is tagged REQUEST_SEX.
        UpdateUserInfoRequest userReq = new UpdateUserInfoRequest();
        userReq.setSex(style);
        sendUpdateRequest(userReq, REQUEST_SEX);
    }

    private void sendUpdateRequest(UpdateUserInfoRequest userReq, int requestCode) {

        // When offline, a toast is shown and nothing is sent; the app context is used for both the
        // check and the toast.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        // Runs the call on the io scheduler and hands the result to UpdateUserInfoSubscriber on
        // the main thread, along with the request code and the request itself.
        ApiClient.getInstance()
                .getUserApi()
                .updateUserInfo(userReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateUserInfoSubscriber(this, requestCode, userReq));
    }
}
