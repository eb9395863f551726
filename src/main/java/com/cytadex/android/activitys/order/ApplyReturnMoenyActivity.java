/*
 * Collects a refund request for one order item and posts it to the after-sales service. The item
 * comes as an OrderDetail intent extra and fills the header views. The reason label comes from a
 * four-entry popup list, and up to three proof photos come from the camera or the gallery through
 * GetPhotoDialog. A camera shot is written to proofImageFile, cropped back into that file, then
 * decoded and uploaded into the first empty slot. A gallery pick of one to three files goes up in
 * one request. On submit, the non-empty imagePath slots are joined with commas into the payload
 * with the reason, type and note.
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

import com.bumptech.glide.Glide;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the PhotoChoiceListener for its own GetPhotoDialog and receives the permission result
 * that either photo choice may trigger.
 */
public class ApplyReturnMoenyActivity extends UDuiActivity implements ActivityCompat.OnRequestPermissionsResultCallback, GetPhotoDialog.PhotoChoiceListener {
    OrderDetail orderDetail;
    /**
     * Paths from the latest gallery result. Each new result replaces the whole list, and the list
     * goes back to the picker as its initial selection on the next open.
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    Bitmap bitmap;
    /**
     * Refund amount shown on screen only; it is not part of the submitted request.
     */
    double totalPrice;
    public static final String IMAGE_FILE_NAME = "proof_image.jpg";
    /**
     * One file is the target of both the camera output and the crop output, so each new capture
     * overwrites the last. showCapturedImage and uploadProofImage rebuild the same path from
     * IMAGE_FILE_NAME rather than reading this field.
     */
    File proofImageFile = new File(Environment.getExternalStorageDirectory(),IMAGE_FILE_NAME);
    int lastSelectedIndex = -1;

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.returnmoeny_good_img)
    ImageView returnmoenyGoodImg;
    @BindView(R.id.returnmoeny_good_name)
    TextView returnmoenyGoodName;
    @BindView(R.id.returnmoeny_good_spec)
    TextView returnmoenyGoodSpec;
    @BindView(R.id.returnmoeny_good_price)
    PriceView returnmoenyGoodPrice;
    @BindView(R.id.returnmoeny_good_num)
    TextView returnmoenyGoodNum;
    @BindView(R.id.returnmoeny_good_money)
    TextView returnmoenyGoodMoney;
    @BindView(R.id.returnmoeny_good_vours)
    TextView returnmoenyGoodVours;
    @BindView(R.id.returnmoeny_good_cause)
    TextView returnmoenyGoodCause;
    @BindView(R.id.returnmoeny_good_explain)
    EditText returnmoenyGoodExplain;
    @BindView(R.id.returnmoeny_good_applybtn)
    Button returnmoenyGoodApplybtn;

    @BindView(R.id.image_add1)
    ImageView imageAdd1;
    @BindView(R.id.image_add2)
    ImageView imageAdd2;
    @BindView(R.id.image_add3)
    ImageView imageAdd3;
    @BindView(R.id.return_money_add)
    ImageView returnMoneyAdd;
    @BindView(R.id.ll_return_money)
    LinearLayout llReturnMoney;

    /**
     * Request code shared by both photo choices; onRequestPermissionsResult acts only on this code
     * and passes every code on to super.
     */
    private static final int PERMISSION_REQUEST_CODE=7;
    /**
     * Built on first use in onAddPhoto and reused after that; dismissed and cleared in onDestroy.
     */
    private GetPhotoDialog photoPickDialog;
    // 请求权限时记录用户选择的是拍照还是相册
    private boolean pendingTakePhoto;

    /**
     * Proof-image slots, checked in the order 1, 2, 3. onAddPhoto refuses more once all three are
     * non-null, showCapturedImage fills the first null one, and submitReturnRequest joins the
     * leading non-empty ones.
     */
    public String imagePath1;
    public String imagePath2;
    public String imagePath3;
    private PoplistAdapter causeAdapter;
    PopupWindow popupWindow;
    /**
     * Request code for ImagesSelectorActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_IMAGE_SELECTOR = 732;

    List<String> causes;//原因集合
    /**
     * Copied unchanged into af.type on submit.
     */
    private int returnType = 1;
    /**
     * Copied into af.afterSalesReason when the request is submitted.
     */
    int afterSalesReason = 14;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return_moeny);

        // Null when the extra is missing; initViews and submitReturnRequest both check for that.
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("order");

        // Falls back to 0.0 when the caller passes no totalPrice extra.
        totalPrice = getIntent().getDoubleExtra("totalPrice",0.0);

        title_bar.setOnBackClickListener(new ApplyReturnMoneyFinishListener(this));

        initViews();
    }

    /**
     * 页面展示数据
     */
    public void initViews(){
        // The adapter is created once here and reused by every popup that onCauseClick opens.
        causeAdapter = new PoplistAdapter(this);
        causes = new ArrayList<>();
        // Four fixed reason labels, shown in this order in the popup list.
        causes.add("未收到货");
        causes.add("虚假发货");
        causes.add("协商一致退款");
        causes.add("其他");

        // The reason label starts on the last entry, index 3.
        returnmoenyGoodCause.setText(causes.get(3));
        Log.e("get(3)",causes.get(3));
        // Without an order, every header view keeps its layout default.
        if (orderDetail != null){
            String imageUrl = orderDetail.productImgUrl;
            if (!TextUtils.isEmpty(imageUrl)){
                // Requests a 160x160 sized URL. icon_bg is shown while loading and on failure, and
                // dontAnimate skips the fade-in.
                Glide.with(this).load(ImageUrlUtils.getSizedUrl(imageUrl,160,160)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(returnmoenyGoodImg);
            }else {
                Glide.with(this).load(R.drawable.icon_bg).dontAnimate().into(returnmoenyGoodImg);
            }
            if (orderDetail.productName!=null){
                returnmoenyGoodName.setText(orderDetail.productName);
            }
            if (orderDetail.unitSellerPrice!=null && orderDetail.unitVouchers != null){
                // The unit price shown is the seller price plus the vouchers, with the vouchers
                // cut to an int: 25.5 and 3 give 28.5. If either value is null, the price view
                // keeps its default.
                returnmoenyGoodPrice.setPrice(orderDetail.unitSellerPrice.doubleValue()+orderDetail.unitVouchers.intValue());
            }
            // totalPay only decides whether this line is filled. The text itself is totalPrice
            // from the intent, concatenated as a double, so 59 shows as "59.0".
            if (orderDetail.totalPay != null && !TextUtils.isEmpty(orderDetail.totalPay.toString())){
                returnmoenyGoodMoney.setText(totalPrice+"");
            }
            if (orderDetail.unitVouchers != null){
                returnmoenyGoodVours.setText("（可抵用"+orderDetail.unitVouchers+"优券）");
            }
            if (orderDetail.count != null){
                returnmoenyGoodNum.setText("x"+orderDetail.count);
            }
            if (orderDetail.productSpecFeachure != null){
                // Commas and double quotes each become a space, so "red","XL" shows as " red   XL
                // ".
                returnmoenyGoodSpec.setText(orderDetail.productSpecFeachure.replace(",", " ").replace("\"", " "));
            }
        }
    }

    /**
     * 选择原因
     */
    @OnClick(R.id.returnmoeny_good_cause)
    void onCauseClick(){
        // A fresh popup and list are inflated on every tap, so no state carries over between
        // openings.
        View view = getLayoutInflater().inflate(R.layout.popwindow,null);
        ListView listview = (ListView) view.findViewById(R.id.pop_listview);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setFocusable(true);
        // Setting a background drawable together with outside-touchable lets a tap outside the
        // window dismiss it. The ColorDrawable has no color set, so it draws nothing.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(returnmoenyGoodCause);
        } else {
            popupWindow.dismiss();
        }
        // Items and the click listener are attached after showAsDropDown; the listener is given
        // this activity.
        causeAdapter.setItems(causes);
        listview.setAdapter(causeAdapter);
        listview.setOnItemClickListener(new ApplyReturnMoneyCauseItemClickListener(this));
    }

    @OnClick(R.id.returnmoeny_good_addphotoll)
    void onAddPhoto(){
        // With all three slots set the limit is reached and only a toast shows. Otherwise the
        // photo dialog opens and reports back through onTakePhoto or onChoosePhoto.
        if (imagePath1 != null && imagePath2 != null && imagePath3 != null){
            ToastUtils.showShort(this,"最多可以上传三张图片！");
        }else {
            if (photoPickDialog == null){
                photoPickDialog = new GetPhotoDialog(this,this);
            }
            photoPickDialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // A cancelled result returns before any branch, so a cancelled capture or crop leaves the
        // slots untouched.
        if (resultCode == Activity.RESULT_CANCELED){
            return;
        }
        switch (requestCode){
             // Result of openCamera. The shot in proofImageFile goes to cropImage, which writes
             // the crop back to that same file.
             case 513:
                 if(StorageUtils.hasSdCard()){
                     cropImage(Uri.fromFile(proofImageFile));
                 }else{
                     ToastUtils.showShort(this,"没有SDCard!");
                 }
                 break;

                // Result of cropImage. A returned Intent goes to handleCropResult; a null one
                // falls back to decoding the file directly.
                case 514:
                    if (data != null){
                        handleCropResult(data);
                    }else {
                        showCapturedImage();
                    }
                    break;

            case REQUEST_CODE_IMAGE_SELECTOR:
                // Each branch needs an exact count with no empty path. One file goes to
                // uploadFile, and two or three go to uploadFiles. Any other size, or an empty
                // entry, uploads nothing.
                selectedImages = data.getStringArrayListExtra("selector_results");
                LogUtils.debug("dev","----mResults的大小-----》"+(selectedImages == null ? 0 : selectedImages.size()));
                if (selectedImages != null && selectedImages.size() > 0){
                    if (selectedImages.size()==1&&!TextUtils.isEmpty(selectedImages.get(0))){
                        Log.e("1","1");
                        File file = new File(selectedImages.get(0));

                        Log.e("file1",selectedImages.get(0));

                        // With no network the toast shows and the method returns, while
                        // selectedImages keeps the new list.
                        if (!AppUtils.isNetworkAvailable(this, false)) {
                            ToastUtils.showReplacing(this, "无网络连接");
                            return;
                        }
                        // The upload runs on the io scheduler and delivers on the main thread. The
                        // subscriber receives this activity and a new loading dialog.
                        ApiClient.getInstance().getSystemApi()
                                .uploadFile(RequestBody.create(MediaType.parse("image"), file))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApplyReturnMoneySingleImageSubscriber(this, new LoadingDialog(this)));

                    }else if (selectedImages.size()==2 && !TextUtils.isEmpty(selectedImages.get(0))
                            && !TextUtils.isEmpty(selectedImages.get(1))){
                        Log.e("2","2");
                        File file1 = new File(selectedImages.get(0));

                        File file2 = new File(selectedImages.get(1));

                        Log.e("file2",selectedImages.get(0));
                        Log.e("file2",selectedImages.get(1));

                        if (!AppUtils.isNetworkAvailable(this, false)) {
                            ToastUtils.showReplacing(this, "无网络连接");
                            return;
                        }
                        // Same pattern with two parts in one uploadFiles call, handled by its own
                        // subscriber class.
                        ApiClient.getInstance().getSystemApi()
                                .uploadFiles(RequestBody.create(MediaType.parse("image"), file1),RequestBody.create(MediaType.parse("image"), file2))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApplyReturnMoneyMultiImageSubscriber(this, new LoadingDialog(this)));
                    }else if (selectedImages.size() == 3 && !TextUtils.isEmpty(selectedImages.get(0))
                            && !TextUtils.isEmpty(selectedImages.get(1))&&!TextUtils.isEmpty(selectedImages.get(2))){
                        Log.e("3","3");
                        File file1 = new File(selectedImages.get(0));
                        File file2 = new File(selectedImages.get(1));
                        File file3 = new File(selectedImages.get(2));

                        Log.e("file3",selectedImages.get(0));
                        Log.e("file3",selectedImages.get(1));
                        Log.e("file3",selectedImages.get(2));
                        if (!AppUtils.isNetworkAvailable(this, false)) {
                            ToastUtils.showReplacing(this, "无网络连接");
                            return;
                        }
                        // Three-part variant; each of the three counts has a separate subscriber
                        // class.
                        ApiClient.getInstance().getSystemApi()
                                .uploadFiles(RequestBody.create(MediaType.parse("image"), file1),RequestBody.create(MediaType.parse("image"), file2),
                                        RequestBody.create(MediaType.parse("image"), file3))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApplyReturnImagesSubscriber(this, new LoadingDialog(this)));
                    }
                }
                break;
        }
    }

    /**
     * A bitmap in the "data" extra is shown in imageAdd1 without an upload. Missing extras or a
     * null bitmap fall back to showCapturedImage, which decodes and uploads the file.
     */
    private void handleCropResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) {
                showCapturedImage();
            }else {
                imageAdd1.setImageBitmap(photo);
            }
        } else {
            showCapturedImage();
        }
    }

    /**
     * Picks the first null slot, starts its upload with the 1-based position, and shows the
     * decoded bitmap in that slot's view. If all three slots are set, nothing happens.
     */
    private void showCapturedImage() {
        // 不进行裁切，那么拍摄后就保存在手机SD卡根目录下
        Bitmap photo = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
        if (imagePath1 == null){
            uploadProofImage(1);
            imageAdd1.setVisibility(View.VISIBLE);
            imageAdd1.setImageBitmap(photo);
            Log.e("11","11");
        }else if (imagePath2 == null){
            uploadProofImage(2);
            imageAdd2.setVisibility(View.VISIBLE);
            imageAdd2.setImageBitmap(photo);
            Log.e("22","22");
        }else if (imagePath3 == null){
            uploadProofImage(3);
            imageAdd3.setVisibility(View.VISIBLE);
            imageAdd3.setImageBitmap(photo);
            Log.e("33","33");
        }
    }

    /**
     * 上传拍摄的凭证图片，count 为图片所在的位置
     */
    private void uploadProofImage(final int count) {
        // Uploads whatever currently sits in the shared proof file. count goes to the subscriber
        // as slot position 1, 2 or 3.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
        // With no network the upload is skipped, but showCapturedImage still shows the bitmap in
        // the slot view.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        ApiClient.getInstance().getSystemApi()
                .uploadFile(RequestBody.create(MediaType.parse("image"), file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApplyReturnSingleImageSubscriber(this, new LoadingDialog(this),count));
    }

    /**
     * Sends the image to an activity that handles the com.android.camera.action.CROP action; a
     * null uri does nothing.
     */
    public void cropImage(Uri uri) {
        if (uri != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // From KitKat on, the uri is resolved to a file path through FilePathUtils and rebuilt
            // as a file uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String path = FilePathUtils.getPath(getApplicationContext(), uri);
                File file = new File(path);
                intent.setDataAndType(Uri.fromFile(file), "image/*");
            } else {
                intent.setDataAndType(uri,"image/*");
            }
            intent.putExtra("crop", "true");
            // Asks for a square crop scaled to 200x200 pixels. With return-data false, the result
            // is requested in EXTRA_OUTPUT instead of in the Intent, and branch 514 reads the file
            // when no Intent comes back.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(proofImageFile));
            // The result arrives in onActivityResult as request code 514.
            startActivityForResult(intent, 514);
        }
    }

    @Override
    public void onTakePhoto() {
        // Write-storage and camera decide here. If either is missing, all three permissions are
        // requested and pendingTakePhoto marks the camera path to resume after the grant.
        boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            pendingTakePhoto = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE
            );
        } else {
            ////已有权限，执行下去
            openCamera();
        }
    }
    @Override
    public void onChoosePhoto() {
        // Only write-storage is checked here. The request still asks for all three permissions,
        // and onRequestPermissionsResult then requires both write and read.
        boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            // false routes a granted request to openImageSelector.
            pendingTakePhoto = false;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE
                    );
        } else {
            ////已有权限，执行下去
            openImageSelector();
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // EXTRA_OUTPUT is set only when an SD card is present; the 513 branch checks hasSdCard
        // again before cropping.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(StorageUtils.hasSdCard()){
            try {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(proofImageFile));
            } catch (Exception e) {
                ToastUtils.showShort(this,"未找到SD卡");
            }
        }
        // The result arrives as request code 513 whether or not an output file was set.
        startActivityForResult(intent, 513);
    }

    private void openImageSelector() {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // 最大图片选择数量
        intent.putExtra("selector_max_image_number", 3);
        // 最小图片大小
        intent.putExtra("selector_min_image_size", 100000);
        // 是否显示拍摄图片
        intent.putExtra("selector_show_camera", true);
        // 所选择的照片的存放路径
        intent.putStringArrayListExtra("selector_initial_selected_list", selectedImages);
        // The picked paths come back under REQUEST_CODE_IMAGE_SELECTOR.
        startActivityForResult(intent, REQUEST_CODE_IMAGE_SELECTOR);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Results follow the request order: CAMERA, WRITE, READ. The camera entry counts only
            // for taking a photo. Fewer than three results, as with an interrupted request that
            // returns an empty array, count as denial.
            if (grantResults.length < 3 || grantResults[1]!=PackageManager.PERMISSION_GRANTED||grantResults[2] != PackageManager.PERMISSION_GRANTED
                    || (pendingTakePhoto && grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this,"请开启拍照权限！",Toast.LENGTH_SHORT).show();
                return;
            }
            ////已有权限，执行下去
            if (pendingTakePhoto) {
                // Resumes whichever choice onTakePhoto or onChoosePhoto recorded in
                // pendingTakePhoto.
                openCamera();
            } else {
                openImageSelector();
            }
        }
        // Reached for other request codes and after a grant; a denial returns above without
        // calling super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 申请退货
     */
    @OnClick(R.id.returnmoeny_good_applybtn)
    void onApplyClick(){
        submitReturnRequest();
    }

    /**
     * 申请退货
     */
    private void submitReturnRequest(){
            // A missing order stops here, before any network call.
            if (orderDetail == null){
                ToastUtils.showShort(this,"订单信息缺失");
                return;
            }
            PostAfterSales af = new PostAfterSales();
            af.orderNo = orderDetail.orderNo;
            af.orderItemId = orderDetail.id;
            af.afterSalesReason = afterSalesReason;
            Log.e("res1",afterSalesReason+"");
            // An empty note is sent as an empty string, not as null.
            if (TextUtils.isEmpty(returnmoenyGoodExplain.getText())){
                af.memo = "";
            }else {
                af.memo = returnmoenyGoodExplain.getText().toString();
            }
            af.type = returnType;

            // img takes the longest run of non-empty slots starting at slot 1. Slots "a.jpg" and
            // "b.jpg" with slot 3 empty give "a.jpg,b.jpg". An empty slot 1 leaves img unset,
            // whatever the other slots hold.
            if (!TextUtils.isEmpty(imagePath1) && !TextUtils.isEmpty(imagePath2) && !TextUtils.isEmpty(imagePath3)){
                af.img = imagePath1 + "," +imagePath2+","+imagePath3;
                Log.e("333","333");
            }else if (!TextUtils.isEmpty(imagePath1) && !TextUtils.isEmpty(imagePath2)){
                af.img = imagePath1 + "," +imagePath2;
                Log.e("222","222");
            }else if (!TextUtils.isEmpty(imagePath1)){
                af.img = imagePath1;
                Log.e("111","111");
            }

            Log.e("af.orderNo",af.orderNo);
            // With no network, a toast shows and nothing is sent.
            if (!AppUtils.isNetworkAvailable(this, false)) {
                ToastUtils.showReplacing(this, "无网络连接");
                return;
            }
            // Submission runs on the io scheduler, and ApplyReturnSubscriber gets the result on
            // the main thread together with this activity.
            ApiClient.getInstance().getAfterSalesService().submitAfterSales(af)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApplyReturnSubscriber(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap only once and then nulls it. The dialog is dismissed so it does not
        // outlive the activity window.
        if (bitmap != null && !bitmap.isRecycled()){
           bitmap.recycle();
            bitmap = null;
        }
        if (photoPickDialog != null) {
            photoPickDialog.dismiss();
            photoPickDialog = null;
        }
    }
}
