/*
 * Lists the user's shipping addresses. onCreate starts loading them from the cookie API into a
 * ShippingAddressListAdapter, and if no phone is bound it disables the add button and asks the
 * user to bind one. The adapter calls back through AddressActionListener: an item tap opens
 * ModifyAddressAct, and onAddAddress toggles the empty view. When no item is marked default,
 * onAddAddress marks one chosen by findDefaultAddressIndex and uploads it. onRestart clears and
 * reloads the list so that edits made on other screens appear.
 */
package com.cytadex.android.views.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.ShippingAddressListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.util.LogUtils;

/**
 *
 * 收货地址列表
 */
public class ShippingAddressAct extends UDuiActivity implements  ShippingAddressListAdapter.AddressActionListener {
    private static final String TAG = ShippingAddressAct.class.getSimpleName();
    @BindView(R.id.shipping_address_list_view)
    ListView mListView;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rl_adress_empty_view)
    RelativeLayout rlAdressEmptyView;     //地址列表空视图

    ShippingAddressListAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_shipping_address);
        titleBar.setOnBackClickListener(new ShippingAddressCloseListener(this));
        // Loading starts before the adapter is created. The result is observed on the main thread,
        // so it can only arrive after onCreate returns, and by then addressAdapter is set.
        loadAddresses();
        addressAdapter = new ShippingAddressListAdapter(this, this);
        mListView.setAdapter(addressAdapter);
        if (isBundingPhone()) {
            btnAddAddress.setEnabled(true);
        } else {
            btnAddAddress.setEnabled(false);
            final AlertDialog addCardDialog = new AlertDialog.Builder(ShippingAddressAct.this).create();
            addCardDialog.setTitle("操作提示");
            addCardDialog.setMessage("您还没有绑定手机号，立刻去绑定？");
            addCardDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "取消", new ShippingAddressDialogListener(this));
            addCardDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new ShippingAddressBindPhoneListener(this));
            addCardDialog.show();
        }
        btnAddAddress.setOnClickListener( new AddAddressClickListener2(this));
    }

    /**
     * Handled the same way as onAddressClick: it opens ModifyAddressAct with the address under
     * USER_ADDRESS and plays the right-to-left transition.
     */
    @Override
    public void onAddressDelete(UserAddress address) {
        Intent intent = new Intent(ShippingAddressAct.this, ModifyAddressAct.class);
        intent.putExtra("USER_ADDRESS", address);
        startActivity(intent);
        animRightToLeft();
    }
    @Override
    public void onAddressClick(UserAddress address) {
        Intent intent = new Intent(ShippingAddressAct.this, ModifyAddressAct.class);
        intent.putExtra("USER_ADDRESS", address);
        startActivity(intent);
        animRightToLeft();
    }
    @Override
    public void onAddAddress() {
        // Reads the adapter's current items, so the outcome depends on what has been loaded; with
        // no items, only the empty view is shown.
        if (addressAdapter.getItems().isEmpty()) {
            rlAdressEmptyView.setVisibility(View.VISIBLE);

        } else {
            //大于等于1的时候都显示
            LogUtils.error("ShippingAddressAct", "onDeleteAddressClicked()--" + addressAdapter.getItems().isEmpty());
            rlAdressEmptyView.setVisibility(View.GONE);
            //如果还有地址并且地址列表没有默认地址就刷一个地址为默认
            int defaultIndex = findDefaultAddressIndex();
            // If an item is already marked default, its index comes back, this check is false and
            // nothing is sent. Otherwise the chosen item is set to "1" locally and pushed to the
            // server.
            if (!addressAdapter.getItem(defaultIndex).getIsDefault().equals("1")) {
                addressAdapter.getItem(defaultIndex).setIsDefault("1");
                setDefaultAddress(addressAdapter.getItem(defaultIndex));
            }
        }
    }
    /**
     * Does nothing when offline, while the local flag set by onAddAddress stays. The id goes
     * through toString and Long.parseLong, so it must be a decimal number string.
     */
    final void setDefaultAddress(UserAddress userAddress) {
        if (AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ApiClient.getInstance().getCookieApi().updateAddress(Long.parseLong(userAddress.getId().toString()), userAddress)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AddressOperationSubscriber(this, new LoadingDialog(this)));
        }
    }
    /**
     * The list is emptied before reloading. When offline, loadAddresses only shows a toast, so the
     * list stays empty.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //删除修改地址后需要重新刷新这里
        addressAdapter.removeItems();
        loadAddresses();
    }
    /**
     * 初始化地址
     */
    private void loadAddresses() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            ApiClient.getInstance().getCookieApi().listAddresses()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AddressListSubscriber2(this));
        }
    }

    /**
     * 查找默认地址
     */
    final int findDefaultAddressIndex() {
        //如果有"isDefault" 为1的项直接返回其下标, 否则返回更新时间最新的项的下标
        int latestIndex = 0;    //更新时间最新的项
        // Returns the first item marked "1". Otherwise it compares times as longs parsed from
        // updateTime, falling back to createTime when updateTime is empty, and the strict
        // comparison keeps the earlier index on ties. For example, no defaults and times 100, 300
        // and 300 give index 1. An empty list returns 0, which onAddAddress avoids by checking
        // isEmpty first.
        for (int i = 0; i < addressAdapter.getItems().size(); ++i) {
            if (addressAdapter.getItems().get(i).getIsDefault().equals("1")) {
                return i;
            }
            //判断最接近当前时间的那个是谁,谁就是默认
            long timei = TextUtils.isEmpty(addressAdapter.getItem(i).getUpdateTime()) ? Long.parseLong(addressAdapter.getItem(i).getCreateTime()) : Long.parseLong(addressAdapter.getItem(i).getUpdateTime());
            long timeL = TextUtils.isEmpty(addressAdapter.getItem(latestIndex).getUpdateTime()) ? Long.parseLong(addressAdapter.getItem(latestIndex).getCreateTime()) : Long.parseLong(addressAdapter.getItem(latestIndex).getUpdateTime());
            if (timei > timeL) {
                latestIndex = i;
            }
        }
        return latestIndex;
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

}
