/*
 * The base ensureLoaded runs first. Then the area held by CurrentLocation is compared with the
 * city name shown in the city bar, and a mismatch is passed to onAreaChanged.
 */
package com.cytadex.android.activitys;

import com.cytadex.android.BaseFragment;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.util.LogUtils;

/**
 * 当前城市与页面显示的城市不同时回调 onAreaChanged
 */
public abstract class CityAwareActivity extends BaseFragment {

    public void ensureLoaded() {
        super.ensureLoaded();
        Area mArea = CurrentLocation.getInstance().getArea();
        // Without a city bar, a city view or a known area, nothing is compared and onAreaChanged
        // is not called.
        if (getCityBar() != null && getCityBar().getCityView() != null) {
            String cityName = getCityBar().getCityView().getCityName().toString();
            // The comparison is exact string equality on the name, so any difference in the text
            // counts as a change.
            if (mArea != null && !mArea.getName().equals(cityName)) {
                LogUtils.debug("homeCityChangeListener", "-----area.getName()---->" + mArea.getName() + "-----内容的值---->" + cityName);
                onAreaChanged(mArea);
            }
        }
    }

    /**
     * Does nothing by default, so only subclasses that override it react.
     */
    public void onAreaChanged(Area area) {
    }
}
