/*
 * Fetches the mall category tree as one object, an area's shop navigation menu and recommended
 * channels, each as an Observable built by Retrofit.
 */
package com.cytadex.api.common;

import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.mall.Channel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getShopNavMenu reads v1/navmenu/getShopNavMenu, a different route from NavMenuService.getNavMenu
 * though both return NavMenu rows; a null channelType drops the type query.
 */
public interface CategoryService {

	/**
     * 商城分类树
     */
	@GET("v1/product/category/tree")
	Observable<ResponseObject<ProductCategoryTree>> getProductCategoryTree();

	/**
	 * 获得地区对应的商城导航菜单列表
	 *
	 * @param areaId     地区id
	 * @return list<NavMenu>
	 */
	@GET("v1/navmenu/getShopNavMenu")
	Observable<ResponseArray<NavMenu>> getShopNavMenu(@Query("areaId") long areaId);

	/**
	 * 获取推荐子频道信息
	 *
	 * @return
	 */
	@GET("v1/channel/getChannelInfo")
	Observable<ResponseArray<Channel>> getChannelInfo(@Query("type") Integer channelType);
}
