/*
 * Lets the user pick a city from a letter-sorted list of city areas, with a search box, a side
 * letter bar and a header of located, visited and hot cities. A location request starts while the
 * views are built; onReceiveLocation stops it and shows the city in the current-city text and the
 * header. A pick from the list or from the header listener records the visit, sets CurrentLocation
 * and posts an AreaHolder event. It then either opens ShopListActivity and finishes, in
 * switch-city mode, or returns the area as the activity result.
 */
package com.cytadex.android.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.cytadex.android.LocationActivity;
import com.cytadex.android.R;
import com.cytadex.android.activitys.shop.ShopListActivity;
import com.cytadex.android.adapter.location.CityLocationAdapter;
import com.cytadex.android.adapter.wrapper.AreaFilter;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.event.AreaHolder;
import com.cytadex.android.widget.SideBar;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.AppPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 地址切换(地址列表页)
 */

public class CityLocationActivity extends LocationActivity implements BDLocationListener, CityLocationHeaderView.CityLocationHeaderListener {

    public static final String EXTRA_NEXT_ACTIVITY = "NEXT_ACTIVITY_EXTRA";
    ///////////////////////////////////////////////////////////////////////////
    // Extras
    ///////////////////////////////////////////////////////////////////////////

    public static final String EXTRA_HAS_CLOSE = "HAS_CLOSE_EXTRA";

    ///////////////////////////////////////////////////////////////////////////
    // Data Member
    ///////////////////////////////////////////////////////////////////////////

    private String nextActivity;
    /**
     * Any shopCity extra swaps the back button for a finish button, but picks open
     * ShopListActivity only when the value is exactly "shopCity"; otherwise they return a result.
     */
    private String shopCity = null;//切换省市使用

    ///////////////////////////////////////////////////////////////////////////
    // Binding Resource
    ///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.city_location_search)
    EditText filterTextView;
    @BindView(R.id.city_location_current_text)
    TextView currentCityView;
    @BindView(R.id.city_location_dialog)
    TextView dialogTextView;
    @BindView(R.id.city_location_search_btn_delete)
    ImageView btnSearchDeleteView;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;

    private CityLocationHeaderView headerView;
    CityLocationAdapter adapter;
    /**
     * Unsubscribed in onDestroy.
     */
    private rx.Subscription searchSubscription;

    public static final String EXTRA_AREA_RESULT = "AREA_RESULT";

    ///////////////////////////////////////////////////////////////////////////
    // Base Method
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_location_activity);
        if (getIntent().hasExtra(EXTRA_NEXT_ACTIVITY)) {
            this.nextActivity = getIntent().getStringExtra(EXTRA_NEXT_ACTIVITY);
        }
        //标识切换省市
        if (getIntent().hasExtra("shopCity")) {
            shopCity = getIntent().getStringExtra("shopCity");
            getTitleBar().getBackButton().setVisibility(View.GONE);
            LinearLayout finishTextView = getTitleBar().getFinishLayout();
            finishTextView.setVisibility(View.VISIBLE);
            finishTextView.setOnClickListener(new CityLocationResultClickListener(this));
        } else {
            getTitleBar().getBackButton().setVisibility(View.VISIBLE);
            getTitleBar().getFinishLayout().setVisibility(View.GONE);
        }
        initViews();
        title_bar.setOnBackClickListener(new CityLocationCloseClickListener(this));
    }

    private void initViews() {
        // Back stays enabled unless EXTRA_HAS_CLOSE is passed as false.
        getTitleBar().setBackEnabled(getIntent().getBooleanExtra(EXTRA_HAS_CLOSE, true));
        sideBar.setTextView(dialogTextView);
        sideBar.setOnTouchingLetterChangedListener(new CityLocationSideBarListener(this));

        // Search text changes are debounced to one event per 300 ms pause in typing and delivered
        // on the main thread.
        searchSubscription = RxTextView.textChangeEvents(filterTextView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new CityLocationSearchWatcher(this));

        // The header must exist before requestLocation below, which writes its label.
        headerView = new CityLocationHeaderView(this);
        headerView.setOnCityLocationHeaderListener(this);
        mListView.addHeaderView(headerView);

        adapter = new CityLocationAdapter(this);

        // A null or empty city list leaves the list showing only the header.
        List<Area> cities = AreaManager.getInstance().getCityAreas();
        List<AreaFilter> cityFilters = new ArrayList<>();
        if (cities != null && cities.size() > 0) {
            for (Area city : cities) {
                cityFilters.add(new AreaFilter(city));
            }
        }
        /*添加定位功能*/
        requestLocation();

        // Sorted once, before the list is handed to the adapter.
        Collections.sort(cityFilters, new AreaLetterComparator(this));
        adapter.setItems(cityFilters);
        mListView.setAdapter(adapter);
    }

    @OnClick(R.id.city_location_search_btn_delete)
    void onSearchTextDeleteClick() {
        filterTextView.setText("");
    }

    ///////////////////////////////////////////////////////////////////////////
    // Binder Listener
    ///////////////////////////////////////////////////////////////////////////

    @OnItemClick(R.id.list_view)
    void onCityLocationItemClick(int position) {
        // Positions count header rows, so clicks on the header are ignored; getItem goes through
        // the ListView's wrapping adapter, which takes the raw position.
        if (position - mListView.getHeaderViewsCount() >= 0) {
            AreaFilter area = (AreaFilter) mListView.getAdapter().getItem(position);
            AppPrefs.addCityVisit(area.getName());
            CurrentLocation.getInstance().setArea(area);
            org.greenrobot.eventbus.EventBus.getDefault().post(new AreaHolder(area));
            if ("shopCity".equals(shopCity)) {
                startActivity(new Intent(this, ShopListActivity.class));
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_AREA_RESULT, area);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // View Callback
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Stopped on the first callback, so only one fix is used. The header gets the city even
        // when it is null or empty, and in that case shows its unknown label.
        stopLocation(this);
        if (bdLocation != null) {
            String city = bdLocation.getCity();
            if (!TextUtils.isEmpty(city) && currentCityView != null) {
                currentCityView.setText(city);
            }
            headerView.setLoctionArea(city);
        }
    }

    /**
     * Handles picks from the header with the same steps as a list click: record the visit, set
     * CurrentLocation, post the event, then navigate or return the result.
     */
    @Override
    public void onAreaSelected(Area area) {
        AppPrefs.addCityVisit(area.getName());
        CurrentLocation.getInstance().setArea(area);
        org.greenrobot.eventbus.EventBus.getDefault().post(new AreaHolder(area));
        if ("shopCity".equals(shopCity)) {
            startActivity(new Intent(this, ShopListActivity.class));
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_AREA_RESULT, area);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Also answers the header's request; the header label shows the locating text until
     * onReceiveLocation replaces it.
     */
    @Override
    public void requestLocation() {
        requestLocation(this);
        headerView.setLoctionArea("正在定位");
    }

    /**
     * In switch-city mode, back finishes with result code 888 and an empty intent, and the key
     * event still goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && "shopCity".equals(shopCity)) {//切换省市监听
            setResult(888, new Intent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops location and releases the search subscription, the header binding and the adapter's
     * view holder binding, each only if it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocation(this);
        if (searchSubscription != null) searchSubscription.unsubscribe();
        if (headerView != null) headerView.unbind();
        if (adapter != null) {
            CityLocationAdapter.ViewHolder viewHolder = adapter.getViewHolder();
            if (viewHolder != null) {
                viewHolder.unbind();
            }
        }
    }

}
