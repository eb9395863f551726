/*
 * Collects a shop opening application and submits it through the shop API. The application is
 * either new or a reapplication prefilled from a ShopNew passed in shopApplyExtra. onCreate
 * prefills the form, requests the shop classes from the network, loads level-one areas from
 * AreaManager and attaches listeners to the region and business-circle spinners. The business
 * license photo goes from camera or gallery to a crop written into licenseFile, then to an upload,
 * with each step routed by request code through onActivityResult. pendingTakePhoto carries the
 * chosen photo source across the permission prompt. onEnterClick checks the form in a fixed order,
 * copies the fields into shopNew and sends reapplyShop in edit mode or addShop otherwise.
 */
package com.cytadex.android.activitys.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.MapActivity;
import com.cytadex.android.adapter.spinner.AreaSpinnerAdapter;
import com.cytadex.android.adapter.spinner.BussSpinnerAdapter;
import com.cytadex.android.adapter.spinner.ShopClassSpinnerAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.views.my.FilePathUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.GetPhotoDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.shop.ShopClass;
import com.cytadex.domain.shop.ShopNew;
import com.cytadex.util.LogUtils;
import com.cytadex.util.StorageUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 申请开业
 */
public class ShopApplyActivity extends UDuiActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback, GetPhotoDialog.PhotoChoiceListener
{


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.shop_apply_name)
    EditText shopApplyName;
    @BindView(R.id.shop_apply_type_root)
    Spinner shopApplyTypeRoot;
    @BindView(R.id.shop_apply_type_child)
    Spinner shopApplyTypeChild;
    @BindView(R.id.rl_select_business)
    LinearLayout rlSelectBusiness;
    @BindView(R.id.spinner_select_business)
    Spinner spinnerSelectBusiness;
    @BindView(R.id.shop_business_license)
    TextView shopBusinessLicense;
    @BindView(R.id.shop_apply_city_1)
    Spinner shopApplyCity1;
    @BindView(R.id.shop_apply_city_2)
    Spinner shopApplyCity2;
    @BindView(R.id.shop_apply_city_3)
    Spinner shopApplyCity3;
    @BindView(R.id.shop_apply_address)
    EditText shopApplyAddress;
    @BindView(R.id.shop_apply_gps)
    TextView btnMapGps;
    @BindView(R.id.shop_apply_link_name)
    EditText shopApplyLinkName;
    @BindView(R.id.shop_apply_phone)
    EditText shopApplyPhone;
    @BindView(R.id.shop_apply_code)
    EditText shopApplyCode;
    @BindView(R.id.shop_apply_code_ll)
    LinearLayout shopApplyCodeLl;
    @BindView(R.id.shop_apply_btn_enter)
    Button shopApplyBtnEnter;
    ShopClassSpinnerAdapter regionAdapter;
    BussSpinnerAdapter categoryAdapter;
    AreaSpinnerAdapter areaAdapter;

    /**
     * Request code used by both permission prompts; onRequestPermissionsResult acts only on this
     * code.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x07;
    ShopClass shopClass;

    ShopClassSpinnerAdapter cityAdapter;
    AreaSpinnerAdapter typeRootAdapter;
    AreaSpinnerAdapter typeChildAdapter;
    List<ShopClass> childShopClassList;
    List<ShopClass> shopClassList;
    List<Area> cityAreaList;
    List<Area> districtAreaList;

    private GetPhotoDialog photoDialog;
    /**
     * Set by onTakePhoto (true) and onChoosePhoto (false) before any permission prompt. The
     * permission callback uses it to decide whether to continue with the camera or the gallery,
     * and whether the camera grant is required.
     */
    private boolean pendingTakePhoto;

    private Integer shopId;
    /**
     * Chosen map coordinate. It is set only from a RESULT_OK result for request code 263 that
     * carries MAP_POINT_RESULT, and submit refuses to proceed while it is null.
     */
    private LatLng mapPoint;
    private String pendingText1;
    private String pendingText2;

    public static final String shopApplyExtra = "SHOP_APPLY_EXTRA";

    private String srcShopId;

    public static final String businessLicenseImageName = "business_license_image.jpg";

    /**
     * One fixed file on external storage serves as camera output, crop output and upload source,
     * so each new photo overwrites the last one.
     */
    File licenseFile = new File(Environment.getExternalStorageDirectory(),
            businessLicenseImageName);
    ShopNew shopNew;
    Integer invitationId = null;
    private List<Area> areaList;
    boolean hasSrcShopId = false;

    /**
     * Stays true only when the screen is opened with shopApplyExtra; submit then sends reapplyShop
     * with the existing shopId instead of addShop.
     */
    boolean isEditMode = true;
    /**
     * License image reference that is sent as certImg. onEnterClick refuses to submit while it is
     * empty, and in edit mode it starts as the existing certImg.
     */
    String certImage;

    /**
     * Selected region; an id of Long.MAX_VALUE marks the placeholder entry and counts as no
     * selection.
     */
    Area area;
    Integer areaId;
    boolean areaSelected;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_apply_activity);
        titleBar.setOnBackClickListener(new ShopApplyCloseListener(this));

        // The extra marks a reapplication: the form is prefilled from it and isEditMode keeps its
        // initial true.
        if (getIntent().hasExtra(shopApplyExtra))
        {
            shopNew = getIntent().getParcelableExtra(shopApplyExtra);
            shopApplyName.setText(shopNew.name);
            shopApplyAddress.setText(shopNew.street);
            shopApplyLinkName.setText(shopNew.contact);
            shopApplyPhone.setText(shopNew.mobile);
            // Kept apart from shopNew and copied back into shopNew.shopId at submit, only in edit
            // mode.
            shopId = shopNew.shopId;
            if (shopNew.invitationShopId != null)
            {
                // Converted to text because setText with an int is read as a string resource id.
                shopApplyCode.setText("" + shopNew.invitationShopId);
                shopApplyCodeLl.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(shopNew.circleName))
            {
                rlSelectBusiness.setVisibility(View.VISIBLE);
            }
            else
            {
                rlSelectBusiness.setVisibility(View.GONE);
            }
            // Reuses the map-result path: a synthetic RESULT_OK for request code 263 sets mapPoint
            // from the stored lat/lng and marks the GPS button as done, so a reapplication needs
            // no new map pick. 263 has no switch case, so only the map branch runs.
            LatLng latLng = new LatLng(shopNew.lat, shopNew.lng);
            Intent intent = new Intent();
            intent.putExtra("MAP_POINT_RESULT", latLng);
            onActivityResult(263, Activity.RESULT_OK, intent);
            // With an existing license, certImage is preset so that submit passes the license
            // check without a new upload.
            if (!TextUtils.isEmpty(shopNew.certImg))
            {
                certImage = shopNew.certImg;
                shopBusinessLicense.setText("已添加营业执照");
                shopBusinessLicense.setBackgroundResource(R.color.success);
                shopBusinessLicense.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            }
        }
        else
        {
            isEditMode = false;
            shopNew = new ShopNew();
        }
        // An inviting shop id from the caller is shown in the code field and later sent as
        // invitationShopId. At submit, Integer.valueOf throws if the id is not a plain integer.
        if (getIntent().hasExtra("srcShopId"))
        {
            srcShopId = getIntent().getStringExtra("srcShopId");
            LogUtils.debug("ShopApply", "srcShopId==" + srcShopId);
            if (srcShopId != null)
            {
                shopApplyCodeLl.setVisibility(View.VISIBLE);
                shopApplyCode.setText(srcShopId);
            }
        }

        // Without a network, no adapters or listeners are attached and nothing is loaded; submit
        // then stops at its own network check.
        if (!AppUtils.isNetworkAvailable(this, false))
        {
            ToastUtils.showReplacing(this, "无网络连接");
        }
        else
        {
            ApiClient.getInstance().getShopApi().getShopClasses()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopApplyClassSubscriber(this, new LoadingDialog(this)));

            //地区列表
            LogUtils.debug("ShopApply", "查询地区");

            // Level-one areas are read from AreaManager rather than from the shop API.
            areaAdapter = new AreaSpinnerAdapter(this);
            shopApplyCity1.setAdapter(areaAdapter);
            areaAdapter.setItems(AreaManager.getInstance().getLevelOneAreas());
            areaList = areaAdapter.getItems();

//创建对象
            Area a = new Area();
            // Long.MAX_VALUE is the placeholder id that onEnterClick and onMapClickListener treat
            // as no area chosen.
            a.setId(Long.MAX_VALUE);
            a.setName("请选择");
//添加到集合第一个位置
            areaList.add(0, a);

            shopApplyCity1.setOnItemSelectedListener(new ShopApplyProvinceSelectListener(this));
            shopApplyCity2.setOnItemSelectedListener(new ShopApplyCitySelectListener(this));
            shopApplyCity3.setOnItemSelectedListener(new ShopApplyDistrictSelectListener(this));

            //商圈选择
            spinnerSelectBusiness.setOnItemSelectedListener(new ShopApplyBusinessSelectListener(this));

        }

    }

    @OnClick(R.id.shop_business_license)
    void addPhotoClick()
    {
        // The dialog is created once and reused; its choices come back through onTakePhoto and
        // onChoosePhoto.
        if (this.photoDialog == null)
        {
            this.photoDialog = new GetPhotoDialog(this, this);
        }
        this.photoDialog.show();
    }

    @OnClick(R.id.shop_apply_btn_enter)
    void onEnterClick()
    {

        // Checks run in this order and only the first failure is shown. For example, with a name
        // filled in but no class chosen, the user sees only the industry prompt, even if the
        // address is empty too.
        if (!AppUtils.isNetworkAvailable(this, false))
        {
            ToastUtils.showReplacing(this, "无网络连接");
        }
        else if (TextUtils.isEmpty(shopApplyName.getText()))
        {
            ToastUtils.showShort(this, "请输入店铺名称！");
        }
        else if (shopClass == null || shopClass.id == Long.MAX_VALUE)
        {
            ToastUtils.showShort(this, "请选择所属行业！");
        }
        else if (area == null || area.getId() == Long.MAX_VALUE)
        {
            ToastUtils.showShort(this, "请选择所在地区！");
        }
        else if (TextUtils.isEmpty(shopApplyAddress.getText()))
        {
            ToastUtils.showShort(this, "请输入详细地址！");
        }
        else if (mapPoint == null)
        {
            ToastUtils.showShort(this, "请选择地图坐标！");
        }
        else if (TextUtils.isEmpty(shopApplyLinkName.getText()))
        {
            ToastUtils.showShort(this, "请输入联系人！");
        }
        else if (TextUtils.isEmpty(shopApplyPhone.getText()))
        {
            ToastUtils.showShort(this, "请输入联系电话！");
        }
        else if (TextUtils.isEmpty(certImage))
        {
            ToastUtils.showShort(this, "请添加营业执照！");
        }
        else
        {
            // Only a reapplication carries the shop id; a new application never writes shopId
            // here.
            if (isEditMode)
            {
                shopNew.shopId = shopId;
            }
            shopNew.name = shopApplyName.getText().toString();
            shopNew.street = shopApplyAddress.getText().toString();
            // The class id goes through its decimal string, so Integer.valueOf throws
            // NumberFormatException if it lies outside int range.
            if (shopClass.id != null)
            {
                shopNew.classId = Integer.valueOf("" + shopClass.id);
            }
            shopNew.contact = shopApplyLinkName.getText().toString();
            shopNew.mobile = shopApplyPhone.getText().toString();
            shopNew.regionId = area.getId();
            // The same phone field fills both mobile and telephone.
            shopNew.telephone = shopApplyPhone.getText().toString();
            shopNew.ownerId = getLoginUserId();
            shopNew.certImg = certImage;
            if (!TextUtils.isEmpty(srcShopId))
            {
                shopNew.invitationShopId = Integer.valueOf(srcShopId);
            }

            // Coordinates are the last fields copied before the request. In edit mode reapplyShop
            // is sent, otherwise addShop; the call runs on an io thread, and
            // ShopApplySubmitSubscriber receives the reply on the main thread.
            if (mapPoint != null)
            {
                shopNew.lng = mapPoint.longitude;
                shopNew.lat = mapPoint.latitude;
            }
            (isEditMode ? ApiClient.getInstance()
                    .getShopApi().reapplyShop(shopNew) : ApiClient
                    .getInstance().getShopApi().addShop(shopNew))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopApplySubmitSubscriber(this));
        }

    }

    @OnClick(R.id.shop_apply_gps)
    void onMapClickListener()
    {
        // Map picking needs an area and a non-blank address because the address text is handed to
        // MapActivity as its search query.
        if (area == null || area.getId() == Long.MAX_VALUE)
        {
            ToastUtils.showShort(this, "请选择所在地区！");
        }
        else if (TextUtils.isEmpty(shopApplyAddress.getText().toString().trim()))
        {
            ToastUtils.showShort(this, "请填写详细地址");
        }
        else
        {
            Intent intent = new Intent(ShopApplyActivity.this,
                    MapActivity.class);
            // MAP_MODEL MODE_PICK with request code 263 is read back in onActivityResult.
            intent.putExtra("MAP_MODEL", MapActivity.MODE_PICK);
            intent.putExtra("MAP_QUERY_EXTRA", shopApplyAddress.getText().toString());
            startActivityForResult(intent, 263);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery, crop or map activity returns here, leaving the previous
        // photo and map point as they were.
        if (Activity.RESULT_CANCELED == resultCode)
        {
            return;
        }
        switch (requestCode)
        {
            // Camera result: the photo was written to licenseFile through EXTRA_OUTPUT, so the
            // crop reads that file rather than the returned data.
            case 513:

                if (StorageUtils.hasSdCard())
                {
                    cropImage(Uri.fromFile(this.licenseFile));
                }
                else
                {
                    ToastUtils.showShort(this, "没有SDCard!");
                }

                break;
            // Gallery result below KitKat; the content URI is cropped as is.
            case 512:
                cropImage(data.getData());
                break;
            // Crop result: the cropped image is already in licenseFile, so any non-null returned
            // intent leads to an upload.
            case 514:
                if (data != null)
                {
                    handlePickResult(data);
                }
                break;
            // Gallery result on KitKat and later; cropImage first resolves the URI to a file path.
            case 516:
                cropImage(data.getData());
                break;
            default:
                break;
        }

        // Handled after the switch because 263 has no case there; onCreate also sends its
        // synthetic result through here.
        if (263 == requestCode && resultCode == Activity.RESULT_OK)
        {
            mapPoint = data
                    .getParcelableExtra("MAP_POINT_RESULT");
            // A result without MAP_POINT_RESULT leaves mapPoint null and the button unchanged.
            if (mapPoint != null)
            {
                btnMapGps.setText("已生成地图");
                btnMapGps.setBackgroundResource(R.color.success);
                btnMapGps.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            }
        }
    }

    @Override
    public void onTakePhoto()
    {
        pendingTakePhoto = true;
        // The storage write and camera permissions are checked, and camera and both storage
        // permissions are requested together.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        }
        else
        {
            startCameraCapture();
        }
    }

    private void startCameraCapture()
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an SD card, the camera starts with no EXTRA_OUTPUT, and its 513 result then
        // stops at the SD card check instead of cropping.
        if (StorageUtils.hasSdCard())
        {
            try
            {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(licenseFile));
            }
            catch (Exception e)
            {
                ToastUtils.showShort(this, "未找到SD卡");
            }
        }
        startActivityForResult(intent, 513);
    }

    private void openGalleryPicker()
    {
        Intent intent;
        intent = new Intent();
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The two API levels use different request codes so onActivityResult can tell them apart;
        // both end in cropImage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            startActivityForResult(intent, 516);
        }
        else
        {
            startActivityForResult(intent, 512);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if (requestCode == PERMISSION_REQUEST_CODE)
        {
            // Results follow the request order: index 0 is camera, 1 is write storage, 2 is read
            // storage. With fewer than three entries, such as from an interrupted request, the
            // method returns with no message and without calling super.
            if (grantResults.length < 3)
            {
                return;
            }
            // Both storage grants are required in every case. The camera grant matters only for a
            // photo, so a denied camera still lets the gallery open.
            if (grantResults[1] != PackageManager.PERMISSION_GRANTED ||
                    grantResults[2] != PackageManager.PERMISSION_GRANTED ||
                    (pendingTakePhoto && grantResults[0] != PackageManager.PERMISSION_GRANTED))
            {
                ToastUtils.showShort(this, "请开启拍照权限！");
                return;
            }
            if (pendingTakePhoto)
            {
                startCameraCapture();
            }
            else
            {
                openGalleryPicker();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onChoosePhoto()
    {
        pendingTakePhoto = false;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        }
        else
        {
            openGalleryPicker();
        }
    }

    /**
     * Asks a crop activity for a 1:1 image scaled to 200 by 200 and written into licenseFile
     * rather than returned as data; the result arrives under 514. A null URI ends the flow with no
     * message.
     */
    public void cropImage(Uri uri)
    {
        if (uri == null)
        {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // On KitKat and later, the URI is turned into a file path and rebuilt as a file URI
            // for the crop intent.
            String filePath = FilePathUtils.getPath(getApplicationContext(), uri);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "image/*");
        }
        else
        {
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(licenseFile));
        startActivityForResult(intent, 514);
    }

    /**
     * Whatever the extras contain, this starts uploadLicenseImage, which reads the cropped file
     * from storage.
     */
    private void handlePickResult(final Intent data)
    {
        Bundle extras = data.getExtras();
        if (extras != null)
        {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null)
            {
                uploadLicenseImage();
            }
            else
            {
                uploadLicenseImage();
            }
        }
        else
        {
            uploadLicenseImage();
        }
    }

    /**
     * Uploads the file at the licenseFile path as a request body with media type image;
     * ShopApplyLicenseSubscriber gets the reply on the main thread.
     */
    private void uploadLicenseImage()
    {
        if (!AppUtils.isNetworkAvailable(this, false))
        {
            ToastUtils.showReplacing(this, "无网络连接");
        }
        else
        {

            File file = new File(Environment.getExternalStorageDirectory() + "/"
                    + ShopApplyActivity.businessLicenseImageName);
            if (!TextUtils.isEmpty(file.toString()))
            {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image"), file);
                ApiClient.getInstance().getSystemApi().uploadFile(requestFile)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ShopApplyLicenseSubscriber(this));

            }
        }

    }

    @Override
    protected boolean isAuth()
    {
        return true;
    }

    @Override
    protected boolean isBundingPhoneAuth()
    {
        return true;
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
