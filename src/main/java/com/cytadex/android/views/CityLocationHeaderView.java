/*
 * Header for the city list: it shows the located city and two grids, recently visited cities and
 * hot cities, and reports choices through a CityLocationHeaderListener. Each constructor inflates
 * the layout into this view, binds it and fills both grids once from AppPrefs and AreaManager. The
 * city label moves between an unknown text, a locating text and a real city name. A click on the
 * unknown text asks the listener to locate, clicks while locating are ignored, and a click on a
 * city name selects the matching area.
 */
package com.cytadex.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.cytadex.android.R;
import com.cytadex.android.adapter.location.CityLocationGridAdapter;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.components.widget.UDuiGridView;
import com.cytadex.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 热点城市/当前定位/最近访问城市
 */

public class CityLocationHeaderView extends LinearLayout {

    private static final String TAG = CityLocationHeaderView.class.getSimpleName();

    ///////////////////////////////////////////////////////////////////////////
    // Binding Resource
    ///////////////////////////////////////////////////////////////////////////

    @BindView(R.id.city_location_header_city)
    TextView cityLocationHeaderCity;
    @BindView(R.id.city_location_header_visit)
    UDuiGridView mVisitGridView;
    @BindView(R.id.city_location_header_hot)
    UDuiGridView mHotGridView;

    ///////////////////////////////////////////////////////////////////////////
    // Data Member
    ///////////////////////////////////////////////////////////////////////////

    private CityLocationGridAdapter visitAdapter;
    private CityLocationGridAdapter hotAdapter;
    /**
     * Null until set; every call through it is guarded.
     */
    private CityLocationHeaderListener listener;

    ///////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////

    public CityLocationHeaderView(Context context) {
        super(context);
        initView();
    }

    public CityLocationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CityLocationHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CityLocationHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflated with attach set to true, so the layout's root joins this LinearLayout before
        // binding looks up the views.
        LayoutInflater.from(getContext()).inflate(R.layout.city_location_header_view, this, true);
        ButterKnife.bind(this);
        initVisitGrid();
        initHotGrid();
    }

    /**
     * Binds again and unbinds the new binding at once, which clears the bound view fields; later
     * label updates then fall through their null checks.
     */
    public void unbind() {
        ButterKnife.bind(this).unbind();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interface
    ///////////////////////////////////////////////////////////////////////////

    /*设置定位*/
    public void setLoctionArea(String area){
        // Null or empty text shows the unknown label, so the next click on the label requests
        // location again.
        if (area == null || "".equals(area)){
            if (cityLocationHeaderCity != null){
                cityLocationHeaderCity.setText("未知");
            }
        } else {
            if (cityLocationHeaderCity != null){
                cityLocationHeaderCity.setText(area);
            }
        }
    }

    public interface CityLocationHeaderListener {
        void requestLocation();
        void onAreaSelected(Area area);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Event Listener
    ///////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.city_location_header_city)
    void onCurrentAreaClick(View view){
        // Example: a label reading "未知" becomes "正在定位" and the listener is asked to locate. A city
        // name is looked up through findAreaByCode by that text, and a name with no match does
        // nothing.
        String currentAreaName = ((TextView)view).getText().toString();
        switch (currentAreaName){
            case "未知":
                ((TextView)view).setText("正在定位");
                if (listener != null){
                    listener.requestLocation();
                }
                break;
            case "正在定位":
                break;
            default:
                Area currentArea = AreaManager.getInstance().findAreaByCode(((TextView) view).getText().toString());
                if (currentArea != null && listener != null)
                    listener.onAreaSelected(currentArea);
                break;
        }
    }

    /**
     * Serves both grids. An area without an id is replaced by the AreaManager match for its name,
     * falling back to the grid item. Only an area with an id becomes CurrentLocation, but the
     * listener hears of the pick either way.
     */
    @OnItemClick({R.id.city_location_header_visit, R.id.city_location_header_hot})
    void onAreaItemClick(AdapterView<CityLocationGridAdapter> parent, View view, int position, long id){
        Area area = parent.getAdapter().getItem(position);
        if (area.getId() == null){
            area = AreaManager.getInstance().findAreaByCode(area.getName());
            if (area == null){
                area = parent.getAdapter().getItem(position);
            }
        }
        if (area.getId() != null){
            CurrentLocation.getInstance().setArea(area);
        }
        if (listener != null){
            listener.onAreaSelected(area);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Internal Methods
    ///////////////////////////////////////////////////////////////////////////

    private void initVisitGrid(){
        // Stored names that AreaManager cannot resolve are dropped, so the grid may show fewer
        // cities than are stored.
        Set<String> cities = AppPrefs.getCityVisit();
        List<Area> areas = new ArrayList<>();
        for (String city: cities){
            Area visitArea = AreaManager.getInstance().findAreaByCode(city);
            if (visitArea != null){
                areas.add(visitArea);
            }
        }
        visitAdapter = new CityLocationGridAdapter(getContext());
        mVisitGridView.setAdapter(visitAdapter);
        visitAdapter.setItems(areas);
    }

    private void initHotGrid(){
        // Hot cities are the enabled top areas, in the order AreaManager returns them.
        List<Area> areas = AreaManager.getInstance().getEnabledTopAreas();
        hotAdapter = new CityLocationGridAdapter(getContext());
        mHotGridView.setAdapter(hotAdapter);
        hotAdapter.setItems(areas);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Setter
    ///////////////////////////////////////////////////////////////////////////

    public void setOnCityLocationHeaderListener(CityLocationHeaderListener listener){
        this.listener = listener;
    }
}
