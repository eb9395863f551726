/*
 * Wraps an Area as a filterable list item. The constructor copies seven Area fields from entity,
 * and getFilterValue joins the name with PinyinUtils.getPinyin of that name, separated by a space,
 * so a filter can compare against both forms.
 */
package com.cytadex.android.adapter.wrapper;

import com.cytadex.android.db.pojo.Area;
import com.cytadex.components.adapter.FilterableListAdapter;
import com.cytadex.utils.PinyinUtils;

public class AreaFilter extends Area implements FilterableListAdapter.FilterItem {

    public AreaFilter(Area entity) {
        super();
        setId(entity.getId());
        setLetter(entity.getLetter());
        setName(entity.getName());
        setIsCity(entity.getIsCity());
    	setIsHot(entity.getIsHot());
    	setParentId(entity.getParentId());
    	setWhetherCity(entity.getWhetherCity());
    }

    @Override
    public String getFilterValue() {
        return getName() + " " + PinyinUtils.getPinyin(getName());
    }
}
