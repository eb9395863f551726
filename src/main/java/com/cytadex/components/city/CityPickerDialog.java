/*
 * Bottom-anchored dialog with three linked wheels for choosing a province, city and county from a
 * caller-supplied tree. The dialog owns three lists that the wheel adapters read by index. Change
 * listeners on the province and city wheels post delayed messages to a handler, which refills the
 * lower lists and resets their wheels. The constructor copies the data, wires up the wheels and
 * applies the default selection, then hooks the done button to report the current items and the
 * cancel button to just dismiss.
 */
package com.cytadex.components.city;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cytadex.components.R;
import com.cytadex.components.city.beans.City;
import com.cytadex.components.city.beans.County;
import com.cytadex.components.city.beans.Province;
import com.cytadex.components.city.wheel.WheelView;
import com.cytadex.components.city.wheel.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择器
 */
public class CityPickerDialog extends Dialog {

    private Activity activity;

    /**
     * Receives the chosen province, city and county when the done button is pressed.
     */
    public interface OnPickedListener {
        void onPicked(Province province, City city, County county);
    }

    private static final int MSG_PROVINCE_CHANGED = 11;
    private static final int MSG_CITY_CHANGED = 12;

    // Count of visible items
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Backing lists for the three wheels; the adapters read them on demand, so they are refilled
     * before a wheel is invalidated.
     */
    List<Province> provinces = new ArrayList<Province>();
    List<City> cities = new ArrayList<City>();
    List<County> counties = new ArrayList<County>();

    AbstractWheelAdapter provinceAdapter;
    AbstractWheelAdapter cityAdapter;
    AbstractWheelAdapter countyAdapter;

    /**
     * Created on the constructing thread's looper; it receives the delayed province and city
     * change messages.
     */
    Handler handler = new PickerHandler(this);
    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView countyWheel;

    public CityPickerDialog(Activity context, List<Province> allDatas, Province defaultProvince, City defaultCity, County defaultCounty,
            OnPickedListener onPickedListener) {
        super(context);
        this.activity = context;
        // A window feature has to be requested before content is set, so the title is removed
        // first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        // A fully transparent window background leaves only the inflated layout visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        getWindow().setWindowAnimations(R.style.CityPickerAnim);
        View view = getLayoutInflater().inflate(R.layout.dialog_city_picker, null);
        // The content width is set to the full display width so the sheet spans the screen.
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        super.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

        // 使用前拷贝
        provinces.addAll(allDatas);

        // 初始化wheel
        initWheels();

        // 设置默认选中值
        setSelectedItems(defaultProvince, defaultCity, defaultCounty);

        findViewById(R.id.done).setOnClickListener(new ConfirmClickListener(this, onPickedListener));

        findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
    }

    /**
     * 设置各个wheel的选择
     * 
     * @param province
     *            默认省份
     * @param city
     *            默认城市
     * @param county
     *            默认区域
     */
    private void setSelectedItems(Province province, City city, County county) {
        // Each level is matched by areaId, and a default with no match keeps index 0; with
        // provinces [A, B] and a default whose areaId equals B's, provinceIndex becomes 1.
        int provinceIndex = 0;
        if (province != null) {
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).areaId.equals(province.areaId)) {
                    provinceIndex = i;
                    break;
                }
            }
        } else {
            // With no default province, the first province supplies the city list and its index
            // stays 0.
            province = provinces.get(provinceIndex);
        }

        cities.clear();
        // Cities are read from the province object itself, which is the caller's default when one
        // is given; the list is only searched for its index.
        cities.addAll(province.cities);
        int cityIndex = 0;

        // 市列表为空时创建一条假数据(空City)
        if (cities.size() == 0) {
            cities.add(new City());
        } else {
            if (city != null) {
                for (int i = 0; i < cities.size(); i++) {
                    if (cities.get(i).areaId.equals(city.areaId)) {
                        cityIndex = i;
                        break;
                    }
                }
            } else {
                city = cities.get(cityIndex);
            }
        }

        counties.clear();
        // When the city list was empty, city keeps the caller's default, which may be null; then
        // no counties load and the placeholder county below fills the wheel.
        if (city != null) {
            counties.addAll(city.counties);
        }
        int countyIndex = 0;

        // 同上
        if (counties.size() == 0) {
            counties.add(new County());
        } else {
            if (county != null) {
                for (int i = 0; i < counties.size(); i++) {
                    if (counties.get(i).areaId.equals(county.areaId)) {
                        countyIndex = i;
                        break;
                    }
                }
            } else {
                county = counties.get(countyIndex);
            }
        }

        // Positions are set without animation, and this runs after initWheels so the wheels
        // already exist.
        provinceWheel.setCurrentItem(provinceIndex, false);
        cityWheel.setCurrentItem(cityIndex, false);
        countyWheel.setCurrentItem(countyIndex, false);
    }

    /**
     * Initializes wheel
     */
    private void initWheels() {
        // Finds the three wheels in the inflated layout, so it must run after the content view is
        // set.
        provinceWheel = (WheelView) findViewById(R.id.provinceWheel);
        cityWheel = (WheelView) findViewById(R.id.citiesWheel);
        countyWheel = (WheelView) findViewById(R.id.countiesWheel);

        // Each adapter keeps the dialog and reads its matching list on demand.
        provinceAdapter = new ProvinceAdapter(this, activity, R.layout.wheel_text);
        cityAdapter = new CityAdapter(this, activity, R.layout.wheel_text);
        countyAdapter = new CountyAdapter(this, activity, R.layout.wheel_text);

        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCyclic(false);
        provinceWheel.setVisibleItems(VISIBLE_ITEMS);
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCyclic(false);
        cityWheel.setVisibleItems(VISIBLE_ITEMS);
        countyWheel.setViewAdapter(countyAdapter);
        countyWheel.setCyclic(false);
        countyWheel.setVisibleItems(VISIBLE_ITEMS);

        // One shared click listener lets a tap on a non-current row scroll any of the wheels to
        // that row.
        PickerSelectedListener selectedListener = new PickerSelectedListener(this);
        provinceWheel.addClickingListener(selectedListener);
        cityWheel.addClickingListener(selectedListener);
        countyWheel.addClickingListener(selectedListener);

        // Only the province and city wheels cascade changes; the county wheel is the last level
        // and has no change listener.
        provinceWheel.addChangingListener(new CityChangedListener(this));

        cityWheel.addChangingListener(new CountyChangedListener(this));
    }
}
