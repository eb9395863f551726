/*
 * Fetches the home and bottom navigation menus for an area as NavMenu rows.
 */
package com.cytadex.api.common;

import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.api.response.ResponseArray;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * TypeService.getNavMenuTypes hits this same v1/navmenu/getNavMenu route but parses each element
 * as Type.
 */
public interface NavMenuService {
	/**
	 * 获得地区对应的主页导航和底部导航的菜单列表
	 * 
	 * @param areaId     地区id
	 * @return list<NavMenu> 
	 */
	@GET("v1/navmenu/getNavMenu")
	Observable<ResponseArray<NavMenu>> getNavMenu(@Query("areaId") long areaId);
}
