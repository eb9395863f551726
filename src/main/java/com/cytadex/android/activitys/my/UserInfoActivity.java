/*
 * Shows the signed-in user's avatar, nickname, real name and phone from UserInfoStore, and lets
 * the user change the avatar or open the nickname, password and address screens. Picking an avatar
 * runs as a chain of activity results. The picker dialog calls back into the permission methods,
 * which start either the camera or the gallery. The camera photo or picked content goes to the
 * system crop screen, whose 200 by 200 output is written into tempHeadFile, and the crop result
 * then shows that image and uploads the file. The pickCamera flag carries the user's choice from
 * the permission request to its result callback, and request codes 512 to 516 tell the results
 * apart.
 */
package com.cytadex.android.activitys.my;

import android.Manifest;
import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.my.ChangePasswordAct;
import com.cytadex.android.views.my.FileUtils;
import com.cytadex.android.views.my.ShippingAddressAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.AvatarPickListener;
import com.cytadex.android.widget.dialog.AvatarPickerDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.common.SdCardUtils;
import com.cytadex.common.UserInfoStore;
import com.cytadex.components.dialog.CustomDialog;
import com.cytadex.components.dialog.CustomDialogBuilder;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.android.widget.toast.ToastUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own AvatarPickListener, so the picker dialog is handed this activity and its choice
 * lands in requestCameraPermission or requestGalleryPermission.
 */
public class UserInfoActivity extends UDuiActivity implements ActivityCompat.OnRequestPermissionsResultCallback,AvatarPickListener {


    @BindView(R.id.title_bar)TitleBar title_bar;
    @BindView(R.id.user_info_avatar) SimpleDraweeView userInfoAvatar;
    @BindView(R.id.user_info_nick)TextView  userInfoNick;
    @BindView(R.id.user_info_realname)TextView userInfoRealName;
    @BindView(R.id.user_info_phone)TextView userInfoPhone;


    /**
     * One path is shared by every step. The camera writes to it, cropImage reads the camera shot
     * from it and writes the cropped image back over it, and uploadAvatar sends it. It is built
     * once per activity instance from the external storage root.
     */
    File tempHeadFile = new File(Environment
            .getExternalStorageDirectory(), "temp_head_image.jpg");// 初始化一个file用来放拍出来的照片
    /**
     * Both bitmaps are kept in fields only so that onDestroy can recycle them.
     */
    private Bitmap extraBitmap;
    private Bitmap fileBitmap;
    private String avatarUrl;
    /**
     * Set by the two permission methods before asking, and read in onRequestPermissionsResult to
     * choose camera or gallery once the grant arrives.
     */
    private boolean pickCamera;

    /**
     * Prefers a bitmap returned in the result's "data" extra, and otherwise decodes the file at
     * the same path as tempHeadFile. Because cropImage asks for return-data false, the file branch
     * is the usual one. Whichever bitmap is displayed, the upload that follows always sends
     * tempHeadFile.
     */
    private void setAvatarFromResult(Intent data) {
        Bundle bd = data.getExtras();
        if(null!=bd){
            extraBitmap = bd.getParcelable("data");
            if(extraBitmap==null){
                fileBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp_head_image.jpg");
                userInfoAvatar.setImageBitmap(fileBitmap);
            }else {
                userInfoAvatar.setImageBitmap(extraBitmap);
            }
        }else {
            fileBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp_head_image.jpg");
            userInfoAvatar.setImageBitmap(fileBitmap);
        }
        uploadAvatar();
    }

    /**
     * Asks the camera app to save the full photo into tempHeadFile only when SdCardUtils reports a
     * card. The capture starts with code 513 either way, and onActivityResult then crops that
     * file.
     */
    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (SdCardUtils.hasSdCard()) {
            try{
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempHeadFile));// 指定调用相机拍照后照片的储存路径
            }catch(Exception e){
                ToastUtils.showShort(this, "未找到SD卡");
            }
        }
        startActivityForResult(intent, 513);
    }
    /**
     * Opens a content picker for any image type. Code 516 is used from KitKat on and 512 before
     * it, but onActivityResult treats both alike by cropping the returned URI.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //4.4及以上使用单独的请求码
            startActivityForResult(intent, 516);
        } else {
            startActivityForResult(intent, 512);
        }
    }
    /**
     * Sends tempHeadFile as the request body with media type "image", and only shows a toast when
     * offline. The call runs on the IO scheduler and delivers to AvatarUploadSubscriber on the
     * main thread, which is given a new LoadingDialog.
     */
    private void uploadAvatar(){
        if(null!=tempHeadFile){
            if (!AppUtils.isNetworkAvailable(this, false)) {
                ToastUtils.showShort(this, "无网络连接");
            } else {
                Log.e("file",tempHeadFile.toString());
                ApiClient.getInstance().getUserApi().uploadAvatar(RequestBody.create(MediaType.parse("image"), tempHeadFile)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AvatarUploadSubscriber(this,new LoadingDialog(this)));
            }
        }
    }
    /**
     * WRITE_EXTERNAL_STORAGE and CAMERA decide whether to ask. If both are already held, the camera
     * starts at once. The request lists camera, write and read in that order, and the result handler
     * reads results by that order.
     */
    @Override
    public void requestCameraPermission(){
        pickCamera = true;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Read storage is listed as well, even though only write and camera are checked above,
            // because the result handler needs indices 1 and 2 both granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1 + 6);
        }
        else{
            startCamera();
        }
    }

    /**
     * Sends an image to the system crop action with request code 514. It asks for a square 200 by
     * 200 result written into tempHeadFile rather than returned in the intent. From KitKat on, the
     * incoming URI is first turned into a file path by FileUtils.getPath and rewrapped as a file
     * URI. A null URI does nothing.
     */
    public void cropImage(Uri uri) {

        if (uri != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            //sdk>=19
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                String url= FileUtils.getPath(getApplicationContext(), uri);
                intent.setDataAndType(Uri.fromFile(new File(url)), "image/*");
            }else{
                intent.setDataAndType(uri, "image/*");
            }
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);//裁剪框比例
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 200);//输出图片大小
            intent.putExtra("outputY", 200);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempHeadFile));
            startActivityForResult(intent, 514);
        }
    }



    /**
     * Rebuilt on every real-name click and kept in this field so that onDestroy can dismiss it.
     */
    CustomDialog contactDialog;

    /**
     * Created on the first avatar click and reused after that; onDestroy dismisses it.
     */
    private AvatarPickerDialog avatarPickerDialog;
    /**
     * Uses the same storage check and the same request code 7 as requestCameraPermission. If storage write
     * is held, the gallery opens directly.
     */
    @Override
    public void requestGalleryPermission() {
        pickCamera = false;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request lists all three permissions in the same order as the camera path, so the
            // result indices line up. The gallery branch of the handler needs write and read
            // granted but ignores camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1 + 6);
        }
        else{
            openGallery();
        }
    }

    /**
     * Both overrides return fixed true flags to the base UDuiActivity, which decides what they
     * switch on.
     */
    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected boolean isFinishUseRightToLeft() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result stops here, so backing out of the camera, picker or crop never
        // reaches cropping or upload.
        if(resultCode == Activity.RESULT_CANCELED){
            return;
        }
        // Code 515 comes from the nickname editor and refreshes the shown nickname from
        // UserInfoStore on success. Every other code goes through the switch: 512 and 516 crop the
        // picked URI, 513 crops the camera file, and 514 shows and uploads the cropped image.
        if (515 == requestCode&&resultCode==RESULT_OK) {
            if (!TextUtils.isEmpty(UserInfoStore.getNickName())) userInfoNick.setText(UserInfoStore.getNickName());
        }else{
            switch(requestCode){

                case 512:
                    cropImage(data.getData());
                    break;
                case 513 :
                    // The camera only got EXTRA_OUTPUT when a card was present, so without one
                    // there is no file to crop.
                    if (SdCardUtils.hasSdCard()) {
                        cropImage(Uri.fromFile(tempHeadFile));
                    } else {
                        ToastUtils.showShort(this, "没有SDCard!");
                    }
                    break;
                case 514:
                    if(null != data) setAvatarFromResult(data);
                    break;
                case 516:
                    cropImage(data.getData());
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * The dialog is built once, with this activity as both its context and its pick listener.
     */
    @OnClick public void onBtnAvatarClick(){
        if(null==avatarPickerDialog) avatarPickerDialog = new AvatarPickerDialog(this,this);
        avatarPickerDialog.show();
    }
    @OnClick public void onBtnEditPassClick(){
        startActivity(new Intent(this, ChangePasswordAct.class));
        animRightToLeft();
    }
    @OnClick public void onBtnNickClick(){
        // Opened for result with code 515 so that onActivityResult can refresh the nickname shown
        // here.
        startActivityForResult( new Intent(this,NickEditActivity.class),515);
        animRightToLeft();
    }

    /**
     * Real name cannot be edited on this screen. Each click builds a new centred grey text dialog
     * whose buttons are handled by ContactServiceListener.
     */
    @OnClick public void onBtnRealNameClick(){
        TextView textView = new TextView (this);
        textView.setText("修改请联系客服！");
        textView.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
        textView.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontLevel3));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
            contactDialog = new CustomDialogBuilder(this)
                    .setContentView(textView)
                    .setConfirmText(null)
                    .setListener(new ContactServiceListener(this))
                    .create();
            contactDialog.show();
    }

    @OnClick public void onBtnShippingAddressClick(){
        startActivity(new Intent(this,ShippingAddressAct.class));
        animRightToLeft();
    }

    /**
     * 加载各个组件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_act);
        title_bar.setOnBackClickListener(new UserInfoBackListener(this));
        // The avatar loads through Fresco only when a stored URL exists, with a corner radius of 5
        // and a 1.0 border. setOldController lets the view reuse its current controller. With no
        // URL, a loading drawable is shown instead.
        if (!TextUtils.isEmpty(UserInfoStore.getAvatarUrl())) {
            avatarUrl = UserInfoStore.getAvatarUrl();
            Log.e("Pic", UserInfoStore.getAvatarUrl());

            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5);
            roundingParams.setBorder(ContextCompat.getColor(this, R.color.color_f7f7f9), 1.0f);
            roundingParams.a(true);
            userInfoAvatar.getHierarchy().setRoundingParams(roundingParams);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(avatarUrl)).b(true).build();
            PipelineDraweeController controller =  (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(userInfoAvatar.getController()).build();
            userInfoAvatar.setController(controller);
        } else {
            userInfoAvatar.setImageResource(R.drawable.image_loading);
        }
        // The nickname falls back to a fixed default label. Real name and phone keep the layout's
        // text when the stored values are empty.
        if (!TextUtils.isEmpty(UserInfoStore.getNickName())) {
            userInfoNick.setText(UserInfoStore.getNickName());
        } else {
            userInfoNick.setText("星选会员");
        }
        if (!TextUtils.isEmpty(UserInfoStore.getRealName())) {
            userInfoRealName.setText(UserInfoStore.getRealName());
        }
        if (!TextUtils.isEmpty(UserInfoStore.getPhone())) {
            userInfoPhone.setText(UserInfoStore.getPhone());
        }
    }


    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. Then each bitmap that is still live is recycled and nulled,
        // and both dialogs are dismissed and dropped.
        super.onDestroy();
        if(extraBitmap!=null && !extraBitmap.isRecycled()){
            extraBitmap.recycle();
            extraBitmap = null;
        }
        if(fileBitmap!=null && !fileBitmap.isRecycled()){
            fileBitmap.recycle();
            fileBitmap = null;
        }
        if (null!= contactDialog) {
            contactDialog.dismiss();
            contactDialog = null;
        }
        if(null != avatarPickerDialog){
            avatarPickerDialog.dismiss();
            avatarPickerDialog = null;
        }
    }

    /**
     * Only request code 7 is handled. Results follow the order of the request array: index 0 is
     * camera, 1 is write, 2 is read. Write and read must both be granted, and the camera path also
     * needs index 0. For example, camera denied with storage granted shows a toast when pickCamera
     * is set, but still opens the gallery when it is not. An empty result from a cancelled request
     * fails the length check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1+6: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 2
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED ) {

                    //用户同意使用write
                    if (pickCamera) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) startCamera();
                        else ToastUtils.showShort(this,"请开启拍照权限！");
                    } else {
                        openGallery();
                    }
                } else {
                    // This branch returns early, so super.onRequestPermissionsResult is not called
                    // when storage is denied.
                    ToastUtils.showShort(this,"请开启拍照权限！");
                    return;
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
