/*
 * Screen that lists the streets of a town whose id arrives as a String in the TOWN_ADDRESS extra.
 * loadStreets first attaches an empty ChooseAreaAdapter. When online, it parses the id with
 * Long.parseLong and asks the area service for the streets on the IO scheduler. The results go to
 * StreetListSubscriber on the main thread. The item-click listener is attached only in that online
 * branch, so offline the list has no tap handling.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.user.ChooseAreaAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseStreetAct extends UDuiActivity {

    public static final String EXTRA_TOWN_ADDRESS = "TOWN_ADDRESS";

    public String townAddress;
    public ChooseAreaAdapter adapter;

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.choose_area_list)
    ListView chooseAreaList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_choose_street);
        title_bar.setOnBackClickListener(new ChooseStreetCloseListener(ChooseStreetAct.this));

        townAddress = getIntent().getStringExtra(EXTRA_TOWN_ADDRESS);
        // The extra must be present and numeric, because loadStreets passes it to Long.parseLong.
        Log.d("ChooseStreetID",townAddress);
        loadStreets();
    }

    private void loadStreets() {
        adapter = new ChooseAreaAdapter(this);
        chooseAreaList.setAdapter(adapter);
        // The adapter is attached before the network check, so offline the screen shows an empty
        // list alongside the toast.
        if(!AppUtils.isNetworkAvailable(ChooseStreetAct.this,false)){
            ToastUtils.showReplacing(ChooseStreetAct.this,"无网络连接");
        }else {
            ApiClient.getInstance().getAreaService().getStreets(Long.parseLong(townAddress))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StreetListSubscriber(ChooseStreetAct.this));
            chooseAreaList.setOnItemClickListener(new StreetItemClickListener(ChooseStreetAct.this));
        }
    }
}
