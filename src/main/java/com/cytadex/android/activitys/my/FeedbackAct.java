/*
 * Collects feedback made of free text up to 500 characters, a required question type, optional
 * contact info and up to five images, and uploads it as one multipart request. Images come either
 * from the Matisse gallery picker or from a camera capture into a temp file. That file then goes
 * through a system crop activity that writes back to the same file. onActivityResult adds the
 * resulting paths to the picker view and switches between the picker view and the placeholder. The
 * temp file name is renewed before each picker dialog and saved across recreation, so the camera
 * and crop results find the file they wrote.
 */
package com.cytadex.android.activitys.my;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.my.FilePathUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.GetPhotoDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.imagershowpicker.ImageBean;
import com.cytadex.components.widget.imagershowpicker.ImageLoader;
import com.cytadex.components.widget.imagershowpicker.ImageShowPickerView;
import com.cytadex.util.LogUtils;
import com.cytadex.util.StorageUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;

public class FeedbackAct extends UDuiActivity implements GetPhotoDialog.PhotoChoiceListener
{

    /**
     * Request code given to Matisse; onActivityResult matches it to read the selected Uris.
     */
    private static final int REQUEST_PICK_IMAGE = 233;
    /**
     * Caps the picker view and also lowers Matisse's selection limit by the number of images
     * already present.
     */
    private static final int MAX_IMAGE_COUNT = 5;
    /**
     * Request code for the permission prompt raised from onTakePhoto.
     */
    private static final int PERMISSION_REQUEST_CODE = 7;
    private static final String TAG = FeedbackAct.class.getSimpleName();
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.imageShowPickerView)
    ImageShowPickerView mImageShowPickerView;

    @BindView(R.id.iv_feedback_add_img)
    ImageView ivFeedbackAddImg;
    @BindView(R.id.ll_feedback_pics)
    LinearLayout llFeedbackPics;
    @BindView(R.id.feedback_radiogroup)
    RadioGroup radioGroup;

    @BindView(R.id.tv_idea_countnum)
    TextView tvIdeaCountnum;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.edit_idea)
    EditText editIdea;
    List<ImageBean> imageBeans;

    @BindView(R.id.et_comunication_method)
    EditText etComunicationMethod;

    @BindString(R.string.feedback_default_hint)
    String defaultHint;
    @BindString(R.string.feedback_experice_hint)
    String expericeHint;
    @BindString(R.string.feedback_good_hint)
    String goodHint;
    @BindString(R.string.feedback_other_hint)
    String otherHint;
    private final int pickerRequestCode = 111;

    /**
     * Static, so the name last chosen is shared by every instance; onCreate may replace it with a
     * saved name.
     */
    private static String tempImageName = "temp_feedback_image.jpg";
    private GetPhotoDialog photoSourceDialog;
    /**
     * The single target for camera output and for crop output: result 513 crops this file, the
     * crop overwrites it, and result 514 adds this path.
     */
    File tempImageFile = new File(Environment.getExternalStorageDirectory(), tempImageName);
    private String ideaContent;
    private String contactInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The saved name is restored before any result arrives, so a photo taken while the
        // activity was recreated is still read from the file it was written to.
        if (savedInstanceState != null && savedInstanceState.getString("tempImageName") != null)
        {
            tempImageName = savedInstanceState.getString("tempImageName");
            tempImageFile = new File(Environment.getExternalStorageDirectory(), tempImageName);
        }
        // With ADJUST_PAN the window pans instead of resizing, keeping the focused input above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.my_feedback);
        // Must follow setContentView so the ids resolve in the inflated layout, and must precede
        // initViews, which uses the bound views and the bound hint strings.
        ButterKnife.bind(this);
        initViews();
        // Asks for all three permissions up front without observing the answer; onTakePhoto checks
        // the grants again on its own.
        new RxPermissions(this)
            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe();
    }

    /**
     * -1 means no radio button has been picked yet; onBtnCommit refuses to send until the radio
     * listener sets 0, 1 or 2.
     */
    int questionType = -1;

    private void initViews()
    {

        // The hard cap of 500 matches the "/500" counter written in afterTextChanged.
        editIdea.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        editIdea.setHint(defaultHint);
        title_bar.setOnBackClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        mImageShowPickerView.setImageLoaderInterface(new ImageLoader()
        {
            @Override
            public void displayImage(Context context, String path, ImageView imageView)
            {
                Glide.with(context).load(path).dontAnimate().into(imageView);
            }

            @Override
            public void displayImage(Context context, @android.support.annotation.DrawableRes Integer resId, ImageView imageView)
            {
                imageView.setImageResource(resId);
            }
        });

        imageBeans = new ArrayList<>();
        mImageShowPickerView.setNewData(imageBeans);
        mImageShowPickerView.setMaxNum(MAX_IMAGE_COUNT);
        mImageShowPickerView.setShowAnim(true);

        // The placeholder llFeedbackPics shows while the picker holds no images, and the picker
        // view shows otherwise; the end of onActivityResult repeats this toggle.
        if (mImageShowPickerView.getImageList().isEmpty())
        {
            mImageShowPickerView.setVisibility(View.GONE);
            llFeedbackPics.setVisibility(View.VISIBLE);
        }
        else
        {
            mImageShowPickerView.setVisibility(View.VISIBLE);
            llFeedbackPics.setVisibility(View.GONE);
        }

        // The picker's own add button opens the same dialog as the placeholder image.
        mImageShowPickerView.setPickerListener(new ImageShowPickerView.PickerListener()
        {
            @Override
            public void onAddImageClick(View addPickerView)
            {
                showImagePickerDialog();

            }
        });
        mImageShowPickerView.show();
        editIdea.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // For example, 12 typed characters show "12/500".
                tvIdeaCountnum.setText(s.toString().length() + "/500");
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Radio ids map to the value sent as "type": feedback_experive gives 0,
                // feedback_good gives 1, feedback_other gives 2; any other id leaves questionType
                // as it was.
                switch (checkedId)
                {
                    case R.id.feedback_experive:
                        questionType = 0;
                        break;
                    case R.id.feedback_other:
                        questionType = 2;
                        break;
                    case R.id.feedback_good:
                        questionType = 1;
                        break;
                }
            }
        });
    }

    @OnClick(R.id.iv_feedback_add_img)
    void showImagePickerDialog()
    {
        // A new name for each dialog makes every capture write its own file, so a path already in
        // the list keeps its image; a time of 123 gives temp_feedback_123_.jpg.
        tempImageName = "temp_feedback_" + System.currentTimeMillis() + "_.jpg";
        tempImageFile = new File(Environment.getExternalStorageDirectory(), tempImageName);
        // The dialog is created once and then reused.
        if (photoSourceDialog == null)
        {
            photoSourceDialog = new GetPhotoDialog(this, this);
        }
        photoSourceDialog.show();
    }

    @OnClick(R.id.btn_commit)
    void onBtnCommit(){
        // Checks run in order: empty trimmed text, no type, no network. The first one that fails
        // shows its toast and nothing is sent. The content sent later is the untrimmed text.
        if (TextUtils.isEmpty(editIdea.getText().toString().trim())) {
            ToastUtils.showReplacing(FeedbackAct.this, "请输入反馈意见");
        } else if (questionType == -1) {
            ToastUtils.showReplacing(FeedbackAct.this, "请选择问题类型");
        } else if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {

            ToastUtils.showReplacing(FeedbackAct.this, "无网络连接");
        } else {

            ideaContent = editIdea.getText().toString();
            contactInfo = etComunicationMethod.getText().toString();

            // Each text value goes as its own form-data part, and contact may be an empty string.
            Map<String, RequestBody> requestBodyMap = new HashMap<String, RequestBody>();
            requestBodyMap.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), "" + questionType));
            requestBodyMap.put("content", RequestBody.create(MediaType.parse("multipart/form-data"), ideaContent));
            requestBodyMap.put("contact", RequestBody.create(MediaType.parse("multipart/form-data"), contactInfo));

            if (!mImageShowPickerView.getImageList().isEmpty()) {
                for (int i = 0; i < mImageShowPickerView.getImageList().size(); i++) {
                    ImageBean imageBean = mImageShowPickerView.getImageList().get(i);
                    File uploadFile = new File(imageBean.getImageShowPickerUrl());
                    // Every key is built as file<n>"; filename="<name>, numbered from 1, so if it
                    // lands inside a quoted name attribute the part also carries the file name.
                    // The second image photo.jpg gives file2"; filename="photo.jpg, and every
                    // image is labelled image/png.
                    requestBodyMap.put("file" + (i + 1) + "\"; filename=\"" + uploadFile.getName(), RequestBody.create(MediaType.parse("image/png"), uploadFile));
                }
            }

            // The upload runs on the io scheduler, and FeedbackCallback with its LoadingDialog
            // runs on the main thread.
            ApiClient.getInstance().getUserApi().submitFeedback(requestBodyMap)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FeedbackCallback(this, new LoadingDialog(this)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, camera or crop leaves the list and the
        // visibility untouched.
        if(resultCode!=RESULT_CANCELED) {
            if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK)
            {
                // A single Uri is added with addImage and several are added in one addImages call.
                // Each path comes from getPathFromUri, which can return null.
                List<Uri> paths = Matisse.obtainResult(data);
                if(paths.size() == 1) {
                    mImageShowPickerView.addImage(new ImageBean(getPathFromUri(this,paths.get(0))));
                }
                else {
                    List<ImageBean> imageBeen = new ArrayList<>();
                    for (Uri uri : paths){
                        imageBeen.add(new ImageBean(getPathFromUri(this,uri)));
                    }
                    mImageShowPickerView.addImages(imageBeen);
                }
            }
            // The codes 513 and 514 are handled for any result but RESULT_CANCELED.
            // REQUEST_PICK_IMAGE falls through to default.
            switch (requestCode) {
                case 513:// 启用自定义相机返回
                    if (StorageUtils.hasSdCard()) { // 判断是否有SD存储卡
                        //截取图像
                        cropImage(Uri.fromFile(tempImageFile));
                    } else {
                        ToastUtils.showShort(this, "没有SDCard!");
                    }
                    break;
                case 514:// 截取图像返回
                    LogUtils.error(TAG, "data=== " + (data != null ? data.getExtras() : null));
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        LogUtils.error(TAG, "avatarFile.path === " + tempImageFile.getAbsolutePath());
                        // The crop wrote to tempImageFile, so that path is added; data only has to
                        // be non-null.
                        mImageShowPickerView.addImage(new ImageBean(tempImageFile.getAbsolutePath()));

                    }
                    break;
                default:
                    break;
            }
            // Visibility is recomputed after every non-cancelled result, whichever request it
            // answers.
            if (mImageShowPickerView.getImageList().isEmpty())
            {
                mImageShowPickerView.setVisibility(View.GONE);
                llFeedbackPics.setVisibility(View.VISIBLE);
            }
            else
            {
                mImageShowPickerView.setVisibility(View.VISIBLE);
                llFeedbackPics.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTakePhoto() {
        // Write and camera permissions are checked, and all three permissions are requested. The
        // camera opens only when both are already granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            // This branch only raises the prompt; openCamera is not called on this path.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        }
        else
        {
            openCamera();
        }
    }

    @Override
    public void onChoosePhoto() {
        // Numbered selection, capped at five minus the images present: two images already shown
        // allow three more. The result returns under REQUEST_PICK_IMAGE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Zhihu)
                .countable(true)
                .maxSelectable(MAX_IMAGE_COUNT - mImageShowPickerView.getImageList().size())
                .gridExpectedSize(300)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_IMAGE);
    }

    private void openCamera() {
        //系统的启用相机的 Action
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output location is set only when an SD card is present; otherwise the capture intent
        // still starts without it.
        if (StorageUtils.hasSdCard()) {
            try {
                // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera writes the full
                // image to tempImageFile.
                it.putExtra("output", Uri.fromFile(tempImageFile));
            } catch (Exception e) {
                ToastUtils.showShort(this, "未找到SD卡");
            }
        }
        // Request code 513 makes onActivityResult pass this file on to cropImage.
        startActivityForResult(it, 513);
    }


    /**
     * 调用系统图片剪切
     */
    public void cropImage(Uri uri) {
        // A null Uri starts no crop.
        if (uri != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");

            //设置照片路径。。。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String realPath = FilePathUtils.getPath(getApplicationContext(), uri);
                File file = new File(realPath);
                intent.setDataAndType(Uri.fromFile(file), "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
            intent.putExtra("crop", "true");// 开启裁剪

            //华为机型使用特殊的裁剪比例
            if (Build.MODEL.contains("HUAWEI")) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                // The default is a square 1:1 crop.
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            // With return-data false the cropped 200x200 image is written to the output Uri rather
            // than returned in the extras, which is why case 514 reads tempImageFile.
            intent.putExtra("return-data", false);
            intent.putExtra("output", Uri.fromFile(tempImageFile));// 裁剪后输出图像的存储位置

            startActivityForResult(intent, 514);
        }
    }

    public String getPathFromUri(Context mContext, Uri uri) {
        String data = null;

        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null)
                data = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                data = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (columnIndex > -1) {
                            data = cursor.getString(columnIndex);
                        }
                    }
                    // The cursor is closed whether or not a row matched.
                    cursor.close();
                }
            }
            Log.e("OnePickerActivity","data---->"+data);
        }

        return data;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the file name is saved; onCreate rebuilds the File under the external storage
        // directory.
        outState.putString("tempImageName", tempImageFile.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
