/*
 * Edits an existing delivery address passed in through the EXTRA_USER_ADDRESS intent extra.
 * onCreate fills the form from that address and asks the area service for its saved region. The
 * region and street buttons open picker screens, and their results come back through
 * onActivityResult into the shared fields areaId and streetId. The save button copies the form
 * into the same UserAddress object, uses those fields to choose which region id to send, and
 * passes the address to updateAddress. Network results are observed on the main thread and handed
 * to separate subscriber objects that receive this activity.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类的功能描述：修改收货地址界面
 */
public class ModifyAddressAct extends UDuiActivity {

    /**
     * Intent key under which callers must put a Parcelable UserAddress; when it is absent,
     * onCreate finishes the activity at once.
     */
    public static final String EXTRA_USER_ADDRESS = "USER_ADDRESS";
    private static final String TAG = ModifyAddressAct.class.getSimpleName();
    /**
     * Id of the address being edited, kept as text and parsed back to a long when saving.
     */
    String addressId;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.shipping_address_edit_receiver)
    ClearEditText editReceiver;
    @BindView(R.id.shipping_address_edit_mobile)
    EditText editMobile;

    @BindView(R.id.shipping_address_edit_region)
    TextView editRegion;
    @BindView(R.id.shipping_address_edit_street)
    TextView editStreet;
    @BindView(R.id.shipping_address_edit_detailed_address)
    EditText editDetailedAddress;
    @BindView(R.id.shipping_address_text_region)
    TextView textRegion;
    @BindView(R.id.shipping_address_text_street)
    TextView textStreet;

    @BindView(R.id.tv_delete_adress_btn)
    TextView tvDeleteAdressBtn;

    @BindView(R.id.shipping_address_btn_save)
    Button btnSave;
    @BindView(R.id.ll_switchBtn_zone)
    LinearLayout llSwitchZone;
    @BindView(R.id.switchbutton_default_adress)
    SwitchButton switchButton;


    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * The address received from the intent; save overwrites its fields in place before sending it.
     */
    UserAddress userAddress;

    /**
     * Area picked in ChooseAreaAct, null until a pick arrives; the street button will not open the
     * street picker until it is set.
     */
    public String areaId;
    public Area area;
    /**
     * Street picked in ChooseStreetAct, as text; it is cleared when a new area is picked, and at
     * save it takes precedence over areaId.
     */
    public String streetId;
    public String streetName;
    AlertDialog confirmDialog = null;
    AlertDialog.Builder dialogBuilder = null;
    View hintView;

    /**
     * Region id the address had on arrival; it is used for the initial area lookup and sent
     * unchanged when no new pick applies.
     */
    private Long regionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_modify_address);

        userAddress = getIntent().getParcelableExtra(EXTRA_USER_ADDRESS);
        if (userAddress == null) {
            finish();
            return;
        }
        regionId = userAddress.getRegionId();
        Log.e("regionID", userAddress.getRegionId().toString());
        // When the address is already the default, the switch row is hidden, so the switch stays
        // checked and save sends "1" again.
        if (userAddress.getIsDefault().equals("1")) {
            llSwitchZone.setVisibility(View.GONE);
        } else {
            llSwitchZone.setVisibility(View.VISIBLE);
        }
        loadRegion();

        addressId = userAddress.getId().toString();
        editReceiver.setText(userAddress.getReceiver());
        Log.e("editReceiver", userAddress.getReceiver());
        editMobile.setText(userAddress.getMobile());

        String regionFullName = userAddress.getRegionFullName();//获取地区全称
        Log.e("res", regionFullName);
        // The full name is split into underscore-separated parts. With four or more parts, the
        // first three joined form the region text and the fourth is the street: "P_C_D_S" gives
        // region "PCD" and street "S". With exactly two parts, the region text is left unset and
        // the street is cleared.
        String[] ss = regionFullName.split("_");
        if (ss != null && ss.length > 1) {
            if (ss.length > 2) {
                editRegion.setText(ss[0] + ss[1] + ss[2]);
            }
            if (ss.length > 3) {
                editStreet.setText(ss[3]);

            } else {
                editStreet.setText("");
            }
        } else {
            // Without underscores, the name is cut after the first 区 character, so "A区B" gives
            // region "A区" and street "B". If 区 is absent, indexOf returns -1, so the region
            // becomes empty and the whole name goes to the street.
            String[] ss1 = regionFullName.split("区");
            if (ss1 != null && ss1.length > 0) {
                editRegion.setText(regionFullName.substring(0, regionFullName.indexOf("区") + 1));
                if (!TextUtils.isEmpty(regionFullName.substring(regionFullName.indexOf("区") + 1, regionFullName.length()))) {
                    editStreet.setText(regionFullName.substring(regionFullName.indexOf("区") + 1, regionFullName.length()));
                } else {
                    editStreet.setText("");
                }
            }
        }

        editDetailedAddress.setText(userAddress.getStreet());
        if (userAddress.getIsDefault().equals("1")) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
        // Both the title-bar back action and the delete text go to listener objects that receive
        // this activity.
        titleBar.setOnBackClickListener(new ModifyAddressBackListener(this));
        tvDeleteAdressBtn.setOnClickListener(new ModifyAddressDeleteClick(this));

    }

    @Override
    public void onBackPressed() {
        // The activity finishes without asking only when all five form fields are empty; otherwise
        // a fresh confirm dialog is built from change_address_hint on each back press.
        if (TextUtils.isEmpty(editReceiver.getText()) && TextUtils.isEmpty(editMobile.getText()) && TextUtils.isEmpty(editRegion.getText()) && TextUtils.isEmpty(editStreet.getText()) && TextUtils.isEmpty(editDetailedAddress.getText())) {
            finish();//关闭当前activity
        } else {
            dialogBuilder = new AlertDialog.Builder(this);
            hintView = this.getLayoutInflater().inflate(R.layout.change_address_hint, null);
            ((TextView) hintView.findViewById(R.id.payment_code)).setText("确定放弃本次编辑吗？");
            dialogBuilder.setView(hintView);
            // Not cancelable, so back presses and outside taps do not dismiss it; only the cancel
            // and confirm views' listeners act on it.
            dialogBuilder.setCancelable(false);
            confirmDialog = dialogBuilder.create();

            hintView.findViewById(R.id.text_cancel).setOnClickListener(new DeleteDialogDismissClick(this));
            hintView.findViewById(R.id.text_confirm).setOnClickListener(new DeleteDialogDismissFinishClick(this));
            confirmDialog.show();
        }
    }

    //加载地区
    private void loadRegion() {
        // Fetches the saved region on the io scheduler; AreaLookupSubscriber gets the result on
        // the main thread.
        ApiClient.getInstance().getAreaService().getArea(regionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AreaLookupSubscriber(this));
    }


    @OnClick({R.id.shipping_address_btn_region, R.id.shipping_address_btn_street, R.id.shipping_address_btn_save})
    void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.shipping_address_btn_region:
                Intent region = new Intent(this, ChooseAreaAct.class);
                // 0x204 is the request code that onActivityResult matches to treat a result as an
                // area pick.
                startActivityForResult(region, 0x204);
                animRightToLeft();
                break;
            case R.id.shipping_address_btn_street:
                // Streets are looked up per area, so the picker opens only after an area has been
                // picked on this screen; areaId is not filled from the saved address.
                if (TextUtils.isEmpty(areaId)) {
                    ToastUtils.showShort(this, "请先选择所在地区");
                } else {
                    Log.d(TAG, areaId);
                    Intent street = new Intent(this, ChooseStreetAct.class);
                    street.putExtra("TOWN_ADDRESS", areaId);//需要将areaId传到ChooseStreetAct页面
                    startActivityForResult(street, 0x205);
                    animRightToLeft();

                }
                break;
            case R.id.shipping_address_btn_save:
                // Receiver, mobile and region must be non-empty. Only the region check trims
                // whitespace, and the street and detailed address may be left empty.
                if (TextUtils.isEmpty(editReceiver.getText())) {
                    ToastUtils.showShort(this, "请输入收货人");
                    return;
                }
                if (TextUtils.isEmpty(editMobile.getText())) {
                    ToastUtils.showShort(this, "请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(editRegion.getText().toString().trim())) {
                    ToastUtils.showReplacing(this, "请输入所在地区");
                    return;
                }
                userAddress.setReceiver(editReceiver.getText().toString());
                userAddress.setMobile(editMobile.getText().toString());

                // Region id precedence: a picked street wins; otherwise a picked area is used only
                // when the street field is empty; otherwise the original regionId is kept. For
                // example, areaId "12" with streetId null and an empty street sends 12, but if
                // street text is still showing it sends regionId.
                if (!TextUtils.isEmpty(streetId)) {
                    userAddress.setRegionId(Long.parseLong(streetId));//editStreet不空，修改以streetId为准
                } else if (!TextUtils.isEmpty(areaId) && TextUtils.isEmpty(editStreet.getText())) {
                    userAddress.setRegionId(Long.parseLong(areaId));//editStreet为空，修改以areaId为准
                } else {
                    userAddress.setRegionId(regionId);//默认配送区域，不作改变
                }
                userAddress.setStreet(editDetailedAddress.getText().toString());
                LogUtils.error("ModifyAddressAct", "editAddress'text --->" + editDetailedAddress.getText().toString());
                if (switchButton.isChecked()) {
                    userAddress.setIsDefault("1");
                } else {
                    userAddress.setIsDefault("0");
                }
                // Without a network, the values already copied into userAddress stay in that
                // object but nothing is sent.
                if (!AppUtils.isNetworkAvailable(this, false)) {
                    ToastUtils.showReplacing(this, "无网络连接");
                } else {
                    // SaveAddressSubscriber receives a new LoadingDialog along with this activity
                    // and gets the response on the main thread.
                    ApiClient.getInstance().getCookieApi().updateAddress(Long.parseLong(addressId), userAddress)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SaveAddressSubscriber(this, new LoadingDialog(this)));

                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used, so cancelling a picker leaves the form and the ids as
        // they were.
        if (requestCode == 0x204 && resultCode == RESULT_OK) {
            if (data != null) {
                areaId = data.getStringExtra("areaID");
                Log.d("areaID", areaId);
                // The region text is rebuilt from the local AreaManager, and the new area's
                // streets are requested right away.
                editRegion.setText(AreaManager.getInstance().getFullAreaName(Long.parseLong(areaId)));//获取所选地区的全称 ~
                loadStreets();

            }
            // A street from the previous area no longer matches, so its text and streetId are
            // cleared; save then falls back to areaId.
            if (!TextUtils.isEmpty(editStreet.getText())) {
                editStreet.setText("");
                streetId = null;
            }

        }
        if (requestCode == 0x205 && resultCode == RESULT_OK) {
            Log.d("streetName", data.getStringExtra("streetName"));
            if (data != null) {
                // streetId stays text here and is parsed to a long only at save.
                streetName = data.getStringExtra("streetName");
                streetId = data.getStringExtra("streetID");
                Log.d("streetNameData", streetName);
                editStreet.setText(streetName);

            }

        }

    }

    /**
     * 加载街道
     */
    private void loadStreets() {
        // Runs right after an area pick has set areaId, which is parsed to a long for the street
        // request handled by StreetLookupSubscriber.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            ApiClient.getInstance().getAreaService()
                    .getStreets(Long.parseLong(areaId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StreetLookupSubscriber(this));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
