/*
 * Reads the navigation menu endpoint and maps its array onto Type objects.
 */
package com.cytadex.api.common;

import com.cytadex.android.db.pojo.Type;
import com.cytadex.api.response.ResponseArray;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Shares its route and areaId query with NavMenuService.getNavMenu; only the element type differs.
 */
public interface TypeService {

	/**
	 * 主页导航和底部导航的菜单列表（同navMenu），类型列表
	 */
	@GET("v1/navmenu/getNavMenu")
	Observable<ResponseArray<Type>> getNavMenuTypes(@Query("areaId") long areaId);
}
