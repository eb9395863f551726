/*
 * Process-wide holder of the last location fix that has a city, together with the Area resolved
 * for it. updateLocation stores the fix and looks up the Area by city through AreaManager. getArea
 * repeats that lookup lazily when it failed earlier, and setArea lets callers set the area
 * directly.
 */
package com.cytadex.android.common;

import com.baidu.location.BDLocation;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.util.LogUtils;

public class CurrentLocation {
    public static final String TAG = CurrentLocation.class.getSimpleName();

    private static CurrentLocation INSTANCE = new CurrentLocation();

    private Area area;
    private BDLocation location;

    private CurrentLocation() {

    }

    public void updateLocation(BDLocation location) {
        // A fix without a city is ignored entirely, so the previous location and area stay.
        if (location != null && location.getCity() != null) {
            this.location = location;
            Area area = AreaManager.getInstance().findAreaByCode(location.getCity());
            if (area != null) {
                this.area = area;
            } else {
                // When the new city has no match, the earlier area is kept while the location
                // moves on.
                LogUtils.error(TAG, "无法获取到" + location.getCity() + "的对应Area信息.");
            }
        }
    }

    public BDLocation getLocation() {
        return location;
    }

    public Area getArea() {
        // The lazy lookup only runs while no area is set; once found, the area is reused until
        // updateLocation or setArea replaces it.
        if (area == null && location != null) {
            this.area = AreaManager.getInstance().findAreaByCode(location.getCity());
        }

        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public Long getAreaId() {
        // No known area gives 0.
        return (area != null) ? area.getId() : 0;
    }

    public static CurrentLocation getInstance() {
        return INSTANCE;
    }
}
