/*
 * Screen that lists the user's shipping addresses and hands the choice to listeners on the default
 * EventBus as an AddressHolder. The list is fetched from the cookie API on create, and again on
 * every restart after the adapter is emptied. The adapter reports back through the three
 * AddressActionListener methods. A tapped address, a result from ModifyAddressAct, or a hardware
 * back press each posts an AddressHolder and finishes; back posts a null address. When
 * onAddAddress finds no default address, it marks the most recently updated one as default and
 * sends it to the server.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.ShippingAddressListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.event.AddressHolder;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseShippingAddressAct extends UDuiActivity implements ShippingAddressListAdapter
        .AddressActionListener {
    private static final String TAG = ChooseShippingAddressAct.class.getSimpleName();

    ShippingAddressListAdapter adapter;

    @BindView(R.id.shipping_address_list_view)
    ListView mListView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rl_adress_empty_view)
    RelativeLayout rlAddressEmptyView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_choose_shipping_address);
        adapter = new ShippingAddressListAdapter(this, this);
        mListView.setAdapter(adapter);
        loadAddresses();

        titleBar.setOnBackClickListener(new ChooseShippingAddressBackListener
                (ChooseShippingAddressAct.this));
    }

    /**
     * 监听物理返回键, 未选择地址时发送空地址
     */
    @Override
    public void onBackPressed() {
        // The null post comes after super.onBackPressed has begun closing the screen, so
        // subscribers learn that nothing was chosen while this screen goes away.
        super.onBackPressed();
        org.greenrobot.eventbus.EventBus.getDefault().post(new AddressHolder(null));
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Empties the adapter so the fetch on restart starts from an empty list.
        adapter.removeItems();
        loadAddresses();
    }

    private void loadAddresses() {
        if(!AppUtils.isNetworkAvailable(ChooseShippingAddressAct.this,false)){
            ToastUtils.showReplacing(ChooseShippingAddressAct.this,"无网络连接");
        }else {

            ApiClient.getInstance().getCookieApi().listAddresses()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddressListSubscriber(this, new LoadingDialog(this)));
        }
    }

    @OnClick(R.id.add_address_btn) void addAddressClick() {
        Intent intent = new Intent(ChooseShippingAddressAct.this, NewAddressAct.class);
        // A marker extra, whose value equals its key, tells NewAddressAct there are no addresses
        // yet; a null item list and an empty one both count.
        if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
            intent.putExtra("hasNoAddress", "hasNoAddress");
        }
        startActivity(intent);
        animRightToLeft();
    }

    /**
     * 修改地址返回后, 回传所选地址并结束
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 518 is the request code used in onAddressDelete. Only results that carry data are
        // forwarded, whatever the resultCode. The Intent goes back through setResult and the
        // address through the EventBus, so callers waiting on either one get it.
        if (518 == requestCode && data != null) {
            UserAddress userAddress = data.getParcelableExtra("address");
            LogUtils.error("ChooseAddressAct", "data.id:" + userAddress.getId());
            setResult(RESULT_OK, data);
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddressHolder(userAddress));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAddressDelete(UserAddress address) {
        Intent intent = new Intent(ChooseShippingAddressAct.this, ModifyAddressAct.class);
        intent.putExtra("USER_ADDRESS", address);
        // Opens ModifyAddressAct with the address under USER_ADDRESS and request code 518, which
        // onActivityResult matches.
        startActivityForResult(intent, 518);
        animRightToLeft();
    }

    /**
     * 选中地址后发送并结束
     */
    @Override
    public void onAddressClick(UserAddress address) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new AddressHolder (address));
        finish();
    }

    @Override
    public void onAddAddress() {
        // The loop returns at once on any item whose flag is "1". Otherwise it keeps the index
        // with the largest timestamp, using updateTime when non-empty and createTime when not.
        // Only a strictly larger value moves index, so times 100, 300, 300 give index 1. A default
        // item found later in the list still ends the method before any change.
        if(!adapter.getItems().isEmpty()){
            rlAddressEmptyView.setVisibility(View.GONE);
            int index = 0 ;
            for ( int i = 0; i < adapter.getItems().size(); i++) {
                // 如果有默认地址就不默认下面得地址为默认地址
                if(adapter.getItems().get(i).getIsDefault().equals("1")){
                    return;
                }
                //找到一个有最大时间戳的地址
                long current;
                if (TextUtils.isEmpty(adapter.getItem(i).getUpdateTime())) {
                    current = Long.parseLong(adapter.getItem(i).getCreateTime());
                } else {
                    current = Long.parseLong(adapter.getItem(i).getUpdateTime());
                }

                long maxTime;
                if (TextUtils.isEmpty(adapter.getItem(index).getUpdateTime())) {
                    maxTime = Long.parseLong(adapter.getItem(index).getCreateTime());
                } else {
                    maxTime = Long.parseLong(adapter.getItem(index).getUpdateTime());
                }
                if(current>maxTime) {
                    index = i;
                }
            }
            //将有最大时间戳的地址更换为默认地址
            adapter.getItem(index).setIsDefault("1");
            updateAddress(adapter.getItem(index));

        }else {
            // An empty list shows the empty-state view; the other branch hides it.
            rlAddressEmptyView.setVisibility(View.VISIBLE);

        }
    }


    private void updateAddress(UserAddress address) {
        // Offline, this does nothing and shows no toast, unlike loadAddresses. The id goes through
        // toString and then parseLong, so its string form must be a decimal number.
        if(AppUtils.isNetworkAvailable(UDuiApp.getInstance(),false)){
            ApiClient.getInstance().getCookieApi().updateAddress(Long.parseLong(address.getId().toString()), address)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddressUpdateSubscriber(ChooseShippingAddressAct.this, new LoadingDialog(ChooseShippingAddressAct.this)));
        }

    }
}
