/*
 * Converts shop search criteria into a String map, adding each of its ten fields only when
 * non-null. sortType and discountType are Strings here, while SearchShopListRequest uses Integer
 * for both.
 */
package com.cytadex.api.request.shop;

import com.cytadex.api.request.Request;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 新搜索页请求
 */
public class SearchNewShopListRequest implements Request{
    public Integer areaId;      // 地区ID
    public String searchStr;    // 搜索字段
    public String sortType;     // 排序 综合排序：deduceSort,销量优先：soldSort,离我最近：distanceSort
    public Integer categoryId;  // 二级分类：美食 KTV SPA 美发
    public Integer tradeId;     // 商圈ID
    public String discountType;
    /**
     * lon and lat are BigDecimal and written with toString, so 0.0000001 with scale 7 renders as
     * 1E-7. ShopsHomeRequest uses toPlainString instead.
     */
    public BigDecimal lon;
    public BigDecimal lat;
    public Integer pageNo;
    public Integer pageSize;

    @Override
    public Map<String, String> convertTo() {
        Map<String, String> params = new HashMap<>();

        if (areaId != null) {
            params.put("areaId", areaId.toString());
        }
        if(searchStr != null){
            params.put("searchStr", searchStr);
        }
        if(sortType != null){
            params.put("sortType", sortType.toString());
        }
        if (categoryId != null) {
            params.put("categoryId", categoryId.toString());
        }
        if (tradeId != null) {
            params.put("tradeId", tradeId.toString());
        }
        if (discountType != null) {
            params.put("discountType", discountType.toString());
        }
        // Coordinates are mapped under the key "lon", not "lng" as in GoodsListRequest and
        // ShopsHomeRequest.
        if (lon != null) {
            params.put("lon", lon.toString());
        }
        if (lat != null) {
            params.put("lat", lat.toString());
        }
        if (pageNo != null) {
            params.put("pageNo", pageNo.toString());
        }
        if(pageSize != null){
            params.put("pageSize", pageSize.toString());
        }
        return params;
    }

}
