/*
 * Carries the goods-list filters and turns them into a String map through convertTo. Only pageNo
 * is written unconditionally. Every other field is added only when non-null, so unset filters are
 * left out of the map rather than sent empty.
 */
package com.cytadex.api.request.goods;

import com.cytadex.api.request.Request;

import java.util.HashMap;
import java.util.Map;

public class GoodsListRequest implements Request {
	//商户ID
	public Long shopId;
	//是否是热卖
    public Integer isShopAllHot;
	//省市区ID
	public Long areaId;
	//一级分类ID
	public Long categoryId;
	//二级分类ID
	public Long tradeId;
	//<距离类型：1[0-5公里]，2[5-10公里]，3[10公里以上]>
	public Integer distanceType;
    //当前页
	public Integer pageNo;
	//经度
	public Double lng;
	//纬度
	public Double lat;
	//是否新品
	public Integer isNewGoods;
	//关键字
	public String  keywords;
	//综合
	public Integer intelligentSort;
	//销量
	public Integer soldSort;
	//价格
	public Integer priceSort;
	//距离
	public Integer distanceSort;

	@Override
    public Map<String, String> convertTo() {
        Map<String, String> params = new HashMap<>();

		// pageNo is the one required field: it is put before any check, so a null pageNo makes
		// toString throw NullPointerException and no map is returned.
		params.put("pageNo", pageNo.toString());
		if (shopId != null) {
			params.put("shopId", shopId.toString());
		}
		if (isShopAllHot != null) {
			params.put("isShopAllHot", isShopAllHot.toString());
		}
		if (areaId != null) {
			params.put("areaId", areaId.toString());
		}
		if (categoryId != null) {
			params.put("categoryId", categoryId.toString());
		}
		if (tradeId != null) {
			params.put("tradeId", tradeId.toString());
		}
		if (distanceType != null) {
			params.put("distanceType", distanceType.toString());
		}
		// Coordinates use Double.toString, so a longitude of 116.4 becomes "116.4". lng and lat
		// are checked separately, so one can be sent without the other.
		if (lng != null) {
			params.put("lng", lng.toString());
		}
		if (lat != null) {
			params.put("lat", lat.toString());
		}
		if (isNewGoods != null) {
			params.put("isNewGoods", isNewGoods.toString());
		}
		if (keywords != null) {
			params.put("keywords", keywords.toString());
		}
		if (intelligentSort != null) {
			params.put("intelligentSort", intelligentSort.toString());
		}
		if (soldSort != null) {
			params.put("soldSort", soldSort.toString());
		}
		if (priceSort != null) {
			params.put("priceSort", priceSort.toString());
		}
		if (distanceSort != null) {
			params.put("distanceSort", distanceSort.toString());
		}

  
        return params;
    }
}
