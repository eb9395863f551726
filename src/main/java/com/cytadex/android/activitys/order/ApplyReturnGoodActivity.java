/*
 * Lets the buyer file an after-sales request for one order item. It shows the item from the
 * OrderDetail passed in the "order" extra, lets the user pick a request type and a reason from
 * dropdowns, attach up to three proof images, and submit. The chosen type and reason are kept as
 * numeric codes in afterSalesType and afterSalesReason, which are derived from the text shown in
 * the cause and type views. Images come either from the camera or from a multi-image selector. A
 * camera photo is written to one fixed file, cropped in place and then uploaded; selector images
 * are uploaded as soon as they are picked. On submit, onApplyClick joins whatever imagePath1 to
 * imagePath3 hold into the request. Camera and gallery actions first ask for camera and storage
 * permissions, then resume through onRequestPermissionsResult.
 */
package com.cytadex.android.activitys.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.order.PoplistAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.multiple_images_selector.ImagesSelectorActivity;
import com.cytadex.android.views.my.FilePathUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.GetPhotoDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.domain.order.PostAfterSales;
import com.cytadex.util.LogUtils;
import com.cytadex.util.StorageUtils;
import com.cytadex.utils.ImageUrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Title: ApplyReturnGoodActivity
 * @Description: 申请退货页面
 */
public class ApplyReturnGoodActivity extends UDuiActivity implements ActivityCompat.OnRequestPermissionsResultCallback, GetPhotoDialog.PhotoChoiceListener {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.return_good_img)
    ImageView returnGoodImg;
    @BindView(R.id.return_good_name)
    TextView returnGoodName;
    @BindView(R.id.return_good_price)
    PriceView returnGoodPrice;
    @BindView(R.id.return_good_num)
    TextView returnGoodNum;
    @BindView(R.id.return_good_spec)
    TextView returnGoodSpec;
    @BindView(R.id.return_good_money)
    TextView returnGoodMoney;
    @BindView(R.id.return_good_vours)
    TextView returnGoodVours;
    @BindView(R.id.return_good_type)
    TextView returnGoodType;
    @BindView(R.id.return_good_cause)
    TextView returnGoodCause;
    @BindView(R.id.return_good_explain)
    EditText returnGoodExplain;
    @BindView(R.id.image_add1)
    ImageView imageAdd1;
    @BindView(R.id.image_add2)
    ImageView imageAdd2;
    @BindView(R.id.image_add3)
    ImageView imageAdd3;
    @BindView(R.id.return_good_addphotobtn)
    ImageView returnGoodAddphotobtn;
    @BindView(R.id.return_good_addlinear)
    LinearLayout addimglinear;
    @BindView(R.id.return_good_applybtn)
    Button returnGoodApplybtn;
    private OrderDetail orderDetail;
    PoplistAdapter popListAdapter;
    List<String> returnTypeOptions, returnCauseOptions, refundCauseOptions;

    /**
     * Numeric codes sent with the request. afterSalesType starts at 2, for the second type option.
     * afterSalesReason is 11 to 14 for refund causes and 21 to 25 for return causes, following the
     * mapping in the two update methods.
     */
    int afterSalesType, afterSalesReason;
    /**
     * Last result from the image selector. It is also handed back to the selector as its initial
     * selection, so reopening the selector shows the previous picks.
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Request code checked in onRequestPermissionsResult for both the camera path and the gallery
     * path.
     */
    private static final int PERMISSION_REQUEST_CODE = 7;
    private static final int IMAGE_SELECTOR_REQUEST_CODE = 0x2DC;
    private GetPhotoDialog imageSourceDialog;
    private ImageView placeholderImage;
    public String imagePath1;
    public String imagePath2;
    public String imagePath3;
    public static final String PROOF_IMAGE_NAME = "proof_image.jpg";
    /**
     * One fixed file on external storage, shared by the camera output, the crop output and
     * uploadImage. Each new capture or crop overwrites it.
     */
    File photoFile = new File(Environment.getExternalStorageDirectory(), PROOF_IMAGE_NAME);
    int pendingImageIndex = -1;
    /**
     * Records which action asked for permissions. The result callback uses it to resume either the
     * camera or the selector, and to decide whether the camera grant matters.
     */
    private boolean pendingTakePhoto;

    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return_good);
        // Reads the order passed by the caller under the "order" extra. populateOrderData shows
        // nothing when it is null.
        if(getIntent().getSerializableExtra("order").toString() != null){
            orderDetail = (OrderDetail) getIntent().getSerializableExtra("order");
        }
        title_bar.setOnBackClickListener(new ApplyReturnGoodFinishListener(this));
        populateOrderData();

    }

    public void populateOrderData() {
        // The option lists and the default codes are built only when an order is present.
        if(orderDetail != null){
            String image = orderDetail.productImgUrl;
            if (!TextUtils.isEmpty(image)) {
                // Loads a 160x160 sized variant of the product image, falling back to the icon_bg
                // drawable while loading or on error.
                com.bumptech.glide.Glide.with(this).load(ImageUrlUtils.getSizedUrl(image,160,160)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(returnGoodImg);
            }else {
                com.bumptech.glide.Glide.with(this).load(R.drawable.icon_bg).dontAnimate().into(returnGoodImg);
            }
            if(orderDetail.productName != null){
                returnGoodName.setText(orderDetail.productName);
            }
            if(orderDetail.unitSellerPrice != null && orderDetail.unitVouchers != null){
                // The displayed unit price adds the voucher amount, truncated to an int, to the
                // seller price; 99.5 and 10 give 109.5.
                returnGoodPrice.setPrice(orderDetail.unitSellerPrice.doubleValue() + orderDetail.unitVouchers.intValue());
            }
            if(!TextUtils.isEmpty(orderDetail.totalPay.toString())){
                returnGoodMoney.setText(orderDetail.totalPay.doubleValue() + "");
            }
            if(orderDetail.unitVouchers != null){
                returnGoodVours.setText("（可抵用"+orderDetail.unitVouchers+"优券）");
            }
            if(orderDetail.count != null){
                returnGoodNum.setText("x"+orderDetail.count);
            }
            if(orderDetail.productSpecFeachure != null){
                // Commas and double quotes in the spec string become spaces, so "red,XL" shows as
                // "red XL".
                returnGoodSpec.setText(orderDetail.productSpecFeachure.replace(",", " ").replace("\"", " "));
            }

            // One adapter is shared by both dropdowns, and each click replaces its items before
            // attaching it.
            popListAdapter = new PoplistAdapter(this);
            returnTypeOptions = new ArrayList<>();
            returnTypeOptions.add("仅退款");
            returnTypeOptions.add("退货并退款");
            // The default type is the second option with code 2, and the default cause is the
            // first return cause with code 21, matching what updateReturnCauseCode gives for that
            // text.
            returnGoodType.setText(returnTypeOptions.get(1));
            afterSalesType = 2;
            returnCauseOptions = new ArrayList<>();
            returnCauseOptions.add("七天无理由退货 (运费不退)");
            returnCauseOptions.add("未按时发货");
            returnCauseOptions.add("卖家错发 / 少发 / 漏发");
            returnCauseOptions.add("商品质量问题");
            returnCauseOptions.add("多拍 / 错拍 / 不想要 (运费不退)");
            returnGoodCause.setText(returnCauseOptions.get(0));
            refundCauseOptions = new ArrayList<>();
            refundCauseOptions.add("未收到货");
            refundCauseOptions.add("虚假发货");
            refundCauseOptions.add("协商一致退款");
            refundCauseOptions.add("其他");
            afterSalesReason = 21;
        }
    }

    @OnClick(R.id.return_good_type)
    void onReturnTypeClick(){
        View contentView = getLayoutInflater().inflate(R.layout.popwindow, null);
        ListView listView = (ListView) contentView.findViewById(R.id.pop_listview);
        // The last argument makes the window focusable.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets a touch outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        popupWindow.setOutsideTouchable(true);
        // The window is created fresh on every click, so isShowing is false here and the dropdown
        // opens each time.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(returnGoodType);
        }else  {
            popupWindow.dismiss();
        }
        popListAdapter.setItems(returnTypeOptions);
        listView.setAdapter(popListAdapter);
        // The listener receives the window so it can close it after a pick.
        listView.setOnItemClickListener(new ReturnGoodTypeItemClickListener(this, popupWindow));

    }

    @OnClick(R.id.return_good_cause)
    void onReturnCaseClick(){
        View contentView = getLayoutInflater().inflate(R.layout.popwindow, null);
        ListView listView = (ListView) contentView.findViewById(R.id.pop_listview);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        popupWindow.setOutsideTouchable(true);
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(returnGoodCause);
        }else  {
            popupWindow.dismiss();
        }
        // The cause list depends on the current type text. If it matches the first type option,
        // refund causes are shown with code 11; any other text shows return causes with code 21.
        // Opening this dropdown resets the cause to the first entry before any pick is made.
        if(returnGoodType.getText().equals(returnTypeOptions.get(0))){
            returnGoodCause.setText(refundCauseOptions.get(0));
            afterSalesReason = 11;
            popListAdapter.setItems(refundCauseOptions);
        }else {
            returnGoodCause.setText(returnCauseOptions.get(0));
            afterSalesReason = 21;
            popListAdapter.setItems(returnCauseOptions);
        }
        listView.setAdapter(popListAdapter);
        listView.setOnItemClickListener(new ReturnGoodCauseItemClickListener(this, popupWindow));
    }

    /**
     * Maps the shown cause text to a refund code by its position in refundCauseOptions: index 0
     * gives 11, 1 gives 12 and 2 gives 13. Anything else, including text from the return list,
     * gives 14.
     */
    public void updateRefundCauseCode(){
        if (returnGoodCause.getText().equals(refundCauseOptions.get(0))){
            afterSalesReason = 11;
        }else if(returnGoodCause.getText().equals(refundCauseOptions.get(1))){
            afterSalesReason = 12;
        }else if(returnGoodCause.getText().equals(refundCauseOptions.get(2))){
            afterSalesReason = 13;
        }else {
            afterSalesReason = 14;
        }
    }

    /**
     * Same mapping for returnCauseOptions: indexes 0 to 3 give 21 to 24. Both the fifth option and
     * any unmatched text give 25.
     */
    public void updateReturnCauseCode(){
        if(returnGoodCause.getText().equals(returnCauseOptions.get(0))){
            afterSalesReason = 21;
        }else if(returnGoodCause.getText().equals(returnCauseOptions.get(1))){
            afterSalesReason = 22;
        }else if(returnGoodCause.getText().equals(returnCauseOptions.get(2))){
            afterSalesReason = 23;
        }else if(returnGoodCause.getText().equals(returnCauseOptions.get(3))){
            afterSalesReason = 24;
        }else {
            afterSalesReason = 25;
        }
    }

    @OnClick(R.id.return_good_applybtn)
    void onApplyClick(){
        PostAfterSales postAfterSales = new PostAfterSales();

        // Image paths are joined from slot 1 onward without gaps; paths a and b with an empty
        // third give "a,b". If imagePath1 is empty, img stays unset whatever the other slots hold.
        if(!TextUtils.isEmpty(imagePath1) && !TextUtils.isEmpty(imagePath2) && !TextUtils.isEmpty(imagePath3)){
            postAfterSales.img = imagePath1 +","+imagePath2+","+imagePath3;
            Log.e("333", "333");
        }else if(!TextUtils.isEmpty(imagePath1) && !TextUtils.isEmpty(imagePath2)){
            postAfterSales.img = imagePath1 +","+imagePath2;
            Log.e("222", "222");
        }else if(!TextUtils.isEmpty(imagePath1)) {
            postAfterSales.img = imagePath1;
            Log.e("111", "111");
        }
        // The order number and item id come from the order shown on screen; memo is the free-text
        // explanation.
        postAfterSales.orderNo = orderDetail.orderNo;
        postAfterSales.orderItemId = orderDetail.id;
        postAfterSales.afterSalesReason = afterSalesReason;
        postAfterSales.memo = returnGoodExplain.getText().toString();
        postAfterSales.type = afterSalesType;

        Log.e("type&&&causeType", postAfterSales.orderNo +"----->"+ postAfterSales.orderItemId +"----->"+postAfterSales.afterSalesReason+"----->"+postAfterSales.memo+"----->"+postAfterSales.type+"--------->"+postAfterSales.img);

        // The request is sent only when the network check passes. Otherwise a toast replaces any
        // current one and nothing is sent. The call runs on the io scheduler, and the subscriber
        // is called back on the main thread.
        if (!AppUtils.isNetworkAvailable(this,false)) {
            ToastUtils.showReplacing(ApplyReturnGoodActivity.this, "无网络连接");
        }else {
            ApiClient.getInstance().getAfterSalesService().submitAfterSales(postAfterSales)
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApplyReturnGoodSubscriber(this));
        }
    }

    @OnClick(R.id.return_good_addphotobtn)
    void addPhotoClick(){
        // The source dialog is offered while any of the three slots is still null; once all three
        // are set, a toast reports the limit. The dialog is created once and then reused.
        if(imagePath1==null || imagePath2==null || imagePath3 == null){
            if (imageSourceDialog == null) {
                imageSourceDialog = new GetPhotoDialog(this, this);
            }
            imageSourceDialog.show();
        }else {
            ToastUtils.showShort(this,"最多可以上传三张图片！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only cancelled results are ignored; every other result code is handled according to its
        // request code.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case IMAGE_SELECTOR_REQUEST_CODE: // 关闭图片选择界面后返回
                    // Replaces the previous selection with the list the selector returned.
                    selectedImages = data.getStringArrayListExtra("selector_results");
                    LogUtils.error("lj", "----mResults的大小-----》" + selectedImages.size());
                    if (selectedImages != null && selectedImages.size() > 0) {
                        // A selection of 1 to 3 images needs every path to be non-empty. All of
                        // them are uploaded in one call, with a subscriber class that matches the
                        // count. A larger result, or one with an empty path, uploads nothing.
                        if (selectedImages.size() == 1 && !TextUtils.isEmpty(selectedImages.get(0))) {
                            Log.e("1", "1");
                            File file1 = new File(selectedImages.get(0));
                            Log.e("file1", selectedImages.get(0));
                            if (!AppUtils.isNetworkAvailable(this, false)) {
                                ToastUtils.showReplacing(ApplyReturnGoodActivity.this, "无网络连接");
                            } else {
                                ApiClient.getInstance().getSystemApi().uploadFile(RequestBody.create(MediaType.parse("image"), file1))
                                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApplyReturnGoodSingleImageSubscriber(this, new LoadingDialog(this)));
                            }
                        } else if (selectedImages.size() == 2 && !TextUtils.isEmpty(selectedImages.get(0)) && !TextUtils.isEmpty(selectedImages.get(1))) {
                            Log.e("2", "2");
                            File file1 = new File(selectedImages.get(0));
                            File file2 = new File(selectedImages.get(1));
                            Log.e("file2", selectedImages.get(0));
                            Log.e("file2", selectedImages.get(1));
                            if (!AppUtils.isNetworkAvailable(this, false)) {
                                ToastUtils.showReplacing(ApplyReturnGoodActivity.this, "无网络连接");
                            } else {
                                ApiClient.getInstance().getSystemApi().uploadFiles(RequestBody.create(MediaType.parse("image"), file1), RequestBody.create(MediaType.parse("image"), file2))
                                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApplyReturnGoodTwoImagesSubscriber(this, new LoadingDialog(this)));
                            }
                        } else if (selectedImages.size() == 3 && !TextUtils.isEmpty(selectedImages.get(0)) && !TextUtils.isEmpty(selectedImages.get(1)) && !TextUtils.isEmpty(selectedImages.get(2))) {
                            Log.e("3", "3");
                            File file1 = new File(selectedImages.get(0));
                            File file2 = new File(selectedImages.get(1));
                            File file3 = new File(selectedImages.get(2));
                            Log.e("file3", selectedImages.get(0));
                            Log.e("file3", selectedImages.get(1));
                            Log.e("file3", selectedImages.get(2));
                            if (!AppUtils.isNetworkAvailable(this, false)) {
                                ToastUtils.showReplacing(ApplyReturnGoodActivity.this, "无网络连接");
                            } else {
                                ApiClient.getInstance().getSystemApi().uploadFiles(RequestBody.create(MediaType.parse("image"), file1), RequestBody.create(MediaType.parse("image"), file2), RequestBody.create(MediaType.parse("image"), file3))
                                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApplyReturnGoodThreeImagesSubscriber(this, new LoadingDialog(this)));
                            }
                        }
                    }
                    break;
                // Camera result: openCamera pointed EXTRA_OUTPUT at photoFile, so the photo is
                // cropped from there.
                case 513://传照片
                    if (StorageUtils.hasSdCard()) {
                        cropImage(Uri.fromFile(photoFile));
                    } else {
                        ToastUtils.showShort(ApplyReturnGoodActivity.this, "没有SDCard!");
                    }
                    break;
                // Crop result: cropImage wrote its output back to photoFile.
                case 514://裁剪
                    if (data != null)  {
                        handleCropResult(data);
                    }
                    break;
            }
        }
    }

    /**
     * A bitmap under the "data" extra is shown in the first slot without being uploaded. Otherwise
     * the cropped file is read from disk, which is the usual route because cropImage sets
     * return-data to false.
     */
    private void handleCropResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) {
                showCapturedImage();
            } else {
                imageAdd1.setImageBitmap(photo);
            }
        } else {
            showCapturedImage();
        }
    }

    /**
     * Puts the captured image into the first slot whose imagePath field is still null and uploads
     * it with that slot number. This method does not set that field itself, and when all three
     * fields are set it does nothing.
     */
    private void showCapturedImage() {
        // The same location as photoFile, built from the storage root and PROOF_IMAGE_NAME.
        String path = Environment.getExternalStorageDirectory() + "/" + PROOF_IMAGE_NAME;
        Bitmap bm = BitmapFactory.decodeFile(path);

        if (imagePath1 == null) {
            uploadImage(1);
            imageAdd1.setVisibility(View.VISIBLE);
            imageAdd1.setImageBitmap(bm);
            Log.e("11", "11");
        } else if (imagePath2 == null) {
            uploadImage(2);
            imageAdd2.setVisibility(View.VISIBLE);
            imageAdd2.setImageBitmap(bm);
            Log.e("22", "22");
        } else if (imagePath3 == null) {
            uploadImage(3);
            imageAdd3.setVisibility(View.VISIBLE);
            imageAdd3.setImageBitmap(bm);
            Log.e("33", "33");
        }
    }

    /**
     * Uploads the fixed proof file. The index, 1 to 3, is passed to the subscriber so the result
     * can be tied to the slot chosen in showCapturedImage.
     */
    private void uploadImage(final int index) {
        String path = Environment.getExternalStorageDirectory() + "/" + PROOF_IMAGE_NAME;
        File file = new File(path);
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(ApplyReturnGoodActivity.this, "无网络连接");
        } else {
            ApiClient.getInstance().getSystemApi().uploadFile(RequestBody.create(MediaType.parse("image"), file)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApplyReturnGoodIndexedImageSubscriber(ApplyReturnGoodActivity.this, new LoadingDialog(ApplyReturnGoodActivity.this),index));
        }
    }

    public void cropImage(Uri uri ) {
        //调用系统中自带的图片剪裁
        if(uri != null){
            Intent intent = new Intent("com.android.camera.action.CROP");
            // From KitKat on, the uri is first resolved to a file path through FilePathUtils and
            // then passed on as a file uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String realPathFromURI = FilePathUtils.getPath(getApplicationContext(), uri);
                intent.setDataAndType(Uri.fromFile(new File(realPathFromURI)), "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
            // Asks for a square 200x200 crop written to photoFile instead of returned inline. The
            // crop therefore overwrites the captured photo, and its result comes back under
            // request 514.
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(intent, 514);
        }
    }

    //实现拍照或者选择照片的接口
    @Override
    public void onTakePhoto() {
        // The write-storage and camera grants are checked here, and camera and both storage
        // permissions are requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Set before the request so that onRequestPermissionsResult reopens the camera once
            // permission is granted.
            pendingTakePhoto = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            openCamera();
        }
    }
    @Override
    public void onChoosePhoto() {
        // Only the write grant is checked here, but the same three permissions are requested.
        // pendingTakePhoto set to false tells the result callback to ignore the camera grant and
        // open the selector.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            pendingTakePhoto = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            openImageSelector();
        }
    }

    private void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // EXTRA_OUTPUT is set only when storage is present; the capture intent starts either way
        // under request 513.
        if (StorageUtils.hasSdCard()) {
            try {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } catch (Exception e) {
                ToastUtils.showShort(ApplyReturnGoodActivity.this, "未找到SD卡");
            }
        }
        startActivityForResult(intent, 513);
    }
    private void openImageSelector() {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // Caps the selection at three images, matching the three slots, and shows a camera entry
        // inside the selector.
        intent.putExtra("selector_max_image_number", 3);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", true);
        intent.putStringArrayListExtra("selector_initial_selected_list", selectedImages);
        startActivityForResult(intent, IMAGE_SELECTOR_REQUEST_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Indexes 1 and 2 are write and read storage, in request order; the camera result at
            // index 0 counts only for taking a photo. Fewer than three results, as with an
            // interrupted request that returns an empty array, count as denial.
            if (grantResults.length < 3 || grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED
                    || (pendingTakePhoto && grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                // Returning here skips the super call for a denied request.
                Toast.makeText(this, "请开启拍照权限！", Toast.LENGTH_SHORT).show();
                return;
            } else if (pendingTakePhoto) {
                openCamera();
            } else {
                openImageSelector();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    //照相机、打开相册结束

    @Override
    protected void onDestroy() {
        // Frees the bitmap field if it still holds pixels, and dismisses the photo source dialog
        // so its window is not left attached after the activity ends.
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        if (imageSourceDialog != null) {
            imageSourceDialog.dismiss();
            imageSourceDialog = null;
        }
    }

}
