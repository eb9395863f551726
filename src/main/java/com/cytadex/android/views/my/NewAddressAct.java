/*
 * Lets a user enter a new delivery address: receiver, phone, region, street and detailed address,
 * plus a default switch. Region and street come from two picker screens started for results 516
 * and 517, and onActivityResult stores their ids in areaId and streetId. Picking a region clears
 * any street and asks the server for that region's streets. Saving checks the required fields and
 * the network, builds a UserAddress whose region id is the street id when one was picked and the
 * area id otherwise, and posts it. A hasNoAddress extra hides the default switch and makes the new
 * address the default, and backing out with any text entered asks for confirmation first.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.user.UserAddress;

/**
 * 新增配送地址
 */
public class NewAddressAct extends UDuiActivity {
    private static final String TAG = NewAddressAct.class.getSimpleName();
    /**
     * Intent key for a UserAddress parcelable; when present it is read into userAddress on create.
     */
    public static final String USER_ADDRESS_EXTRA = "USER_ADDRESS_EXTRA";
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.shipping_address_edit_receiver)
    ClearEditText editReceiver;
    @BindView(R.id.shipping_address_edit_mobile)
    EditText editMobile;
    @BindView(R.id.shipping_address_text_region)
    TextView textRegion;
    @BindView(R.id.shipping_address_edit_region)
    TextView editRegion;
    @BindView(R.id.shipping_address_text_street)
    TextView textStreet;
    @BindView(R.id.shipping_address_edit_street)
    TextView editStreet;
    @BindView(R.id.shipping_address_edit_detailed_address)
    EditText editDetailedAddress;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.switchbutton_default_adress)
    SwitchButton switchButton;
    @BindView(R.id.ll_set_default_zone)
    LinearLayout llSetDefalutZone;//设为默认的布局

    public Area selectedArea;

    public View dialogView;
    public AlertDialog hintDialog = null;
    public AlertDialog.Builder dialogBuilder = null;

    private UserAddress userAddress;// 用户地址信息

    /**
     * Only the exact string hasNoAddress counts; then the default row is hidden and saving marks
     * the address default whatever the switch shows.
     */
    String hasNoAddressFlag = null; //检查用户有没有收货地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_new_address);

        // A passed-in address is kept only until save, which builds a fresh UserAddress from the
        // form fields.
        if (getIntent().hasExtra(USER_ADDRESS_EXTRA)) {
            userAddress = getIntent().getParcelableExtra(USER_ADDRESS_EXTRA);
        }
        if (getIntent().hasExtra("hasNoAddress")) {
            hasNoAddressFlag = getIntent().getStringExtra("hasNoAddress");
        }
        // The null check comes first, so a missing extra leaves the flag null and the default row
        // visible.
        if (hasNoAddressFlag != null && hasNoAddressFlag.equals("hasNoAddress")) {
            llSetDefalutZone.setVisibility(View.GONE);
        } else {
            llSetDefalutZone.setVisibility(View.VISIBLE);
        }


        titleBar.setOnBackClickListener(new NewAddressBackListener(this));
    }

    /**
     * Leaves at once when all five text fields are empty; otherwise it shows a dialog whose two
     * buttons decide. The switch and checkbox are not part of this check, so toggling only them
     * still exits without asking.
     */
    @Override
    public void onBackPressed() {
        //没有修改则不提示
        boolean notChanged = TextUtils.isEmpty(editReceiver.getText())
                && TextUtils.isEmpty(editMobile.getText())
                && TextUtils.isEmpty(editRegion.getText())
                && TextUtils.isEmpty(editStreet.getText())
                && TextUtils.isEmpty(editDetailedAddress.getText());

        if (notChanged) {
            finish();
        } else {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogView = getLayoutInflater().inflate(R.layout.change_address_hint, null);
            TextView hintText = (TextView) dialogView.findViewById(R.id.payment_code);
            hintText.setText("确定放弃本次编辑吗？");
            dialogBuilder.setView(dialogView);
            // Not cancelable, so the back key and outside touches do not dismiss it; the user must
            // press one of the two buttons.
            dialogBuilder.setCancelable(false);
            hintDialog = dialogBuilder.create();

            //取消
            dialogView.findViewById(R.id.text_cancel).setOnClickListener(new NewAddressCancelListener(this));

            //确定
            dialogView.findViewById(R.id.text_confirm).setOnClickListener(new NewAddressDismissListener(this));

            //显示
            hintDialog.show();
        }
    }

    /**
     * Dispatches the three buttons by view id: region opens the area picker, street opens the
     * street picker only once a region is set, and save validates and then posts.
     */
    @OnClick({R.id.shipping_address_btn_region, R.id.shipping_address_btn_street, R.id.shipping_address_btn_save})
    void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.shipping_address_btn_region:
                startActivityForResult(new Intent(this, ChooseAreaAct.class), 516);
                animRightToLeft();
                break;
            case R.id.shipping_address_btn_street:
                // areaId is only set by a region result, so the street picker cannot open before a
                // region is chosen; the id is passed as TOWN_ADDRESS.
                if (TextUtils.isEmpty(areaId)) {
                    ToastUtils.showShort(this, "请先选择所在地区");
                } else {
                    Log.d(TAG, areaId);
                    Intent intent = new Intent(this, ChooseStreetAct.class);
                    intent.putExtra("TOWN_ADDRESS", areaId);
                    startActivityForResult(intent, 517);
                    animRightToLeft();
                }
                break;
            case R.id.shipping_address_btn_save:
                // Checks run in screen order and stop at the first empty field, each with its own
                // toast. The street is optional, and the network check comes last, so missing
                // fields are reported even when offline.
                if (TextUtils.isEmpty(editReceiver.getText())) {
                    ToastUtils.showShort(this, "请输入收货人");
                } else if (TextUtils.isEmpty(editMobile.getText())) {
                    ToastUtils.showShort(this, "请输入联系电话");
                } else if (TextUtils.isEmpty(editRegion.getText())) {
                    ToastUtils.showShort(this, "请选择所在地区");
                } else if (TextUtils.isEmpty(editDetailedAddress.getText())) {
                    ToastUtils.showShort(this, "请输入详细地址");
                } else if (!AppUtils.isNetworkAvailable(this, false)) {
                    ToastUtils.showReplacing(this, "无网络连接");
                } else {

                    userAddress = new UserAddress();
                    userAddress.setReceiver(editReceiver.getText().toString());
                    userAddress.setMobile(editMobile.getText().toString());
                    // The most specific id wins: with street 3001 and area 30 chosen, regionId is
                    // 3001, and with no street it falls back to 30. Both go through
                    // Long.parseLong, so they must be numeric strings.
                    if (!TextUtils.isEmpty(streetId)) {
                        userAddress.setRegionId(Long.parseLong(streetId));
                    } else {
                        userAddress.setRegionId(Long.parseLong(areaId));
                    }
                    // The detailed-address text is sent as the street field; the picked street
                    // itself travels only as its id in regionId.
                    userAddress.setStreet(editDetailedAddress.getText().toString());
                    // The default flag is sent as the string 1 or 0.
                    if (hasNoAddressFlag != null && hasNoAddressFlag.equals("hasNoAddress")) {
                        userAddress.setIsDefault("1");
                    } else {
                        if (switchButton.isChecked()) {
                            userAddress.setIsDefault("1");
                        } else {
                            userAddress.setIsDefault("0");
                        }
                    }
                    // The request runs on an IO thread and its result comes back on the main
                    // thread, where NewAddressSaveCallback handles it.
                    ApiClient.getInstance().getCookieApi().addAddress(userAddress)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new NewAddressSaveCallback(this));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picker state: areaId is set by result 516, and streetId and streetName by result 517;
     * streetId goes back to null whenever the region changes.
     */
    public String areaId;
    public String streetId;
    public String streetName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Picking a new region clears the earlier street and refreshes the street list.
            case 516:
                // Cancelled or empty results are ignored, so the earlier selection stays as it
                // was.
                if (resultCode == RESULT_OK && data != null) {
                    editStreet.setText("");
                    streetId = null;
                    // The id arrives as the areaID extra; the display name comes from the local
                    // AreaManager lookup of its numeric value.
                    areaId = data.getStringExtra("areaID");
                    Log.d("areaID", areaId);
                    AreaManager areaManager = AreaManager.getInstance();
                    editRegion.setText(areaManager.getFullAreaName(Long.parseLong(areaId)));
                    loadRegionData();
                }
                break;
            // Only the street fields change here; areaId stays, so saving will now send this
            // street id.
            case 517:
                if (resultCode == RESULT_OK && data != null) {
                    streetName = data.getStringExtra("streetName");
                    streetId = data.getStringExtra("streetID");
                    Log.d("streetNameData", streetId);
                    editStreet.setText(streetName);
                }

                break;
        }
    }

    /**
     * Fetches streets for the current areaId, which callers must set first because it is parsed as
     * a long. NewAddressAreaCallback gets the result on the main thread; with no network only a
     * toast is shown.
     */
    private void loadRegionData() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            ApiClient.getInstance().getAreaService().getStreets(Long.parseLong(areaId))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NewAddressAreaCallback(this));
        }

    }
}
