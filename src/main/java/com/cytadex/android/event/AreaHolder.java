/*
 * Event payload carrying one Area from the local database model.
 */
package com.cytadex.android.event;

import com.cytadex.android.db.pojo.Area;

public class AreaHolder {
    public Area area;

    public AreaHolder(Area area) {
        this.area = area;
    }
}
