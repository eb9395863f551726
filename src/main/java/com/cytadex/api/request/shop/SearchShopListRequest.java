/*
 * Turns search-page criteria into a String map, writing each field only when it is non-null. With
 * nothing set, the map is empty.
 */
package com.cytadex.api.request.shop;

import com.cytadex.api.request.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索页请求
 */
public class SearchShopListRequest implements  Request {

    public Integer areaId;      // 地区ID
    public String searchStr;    // 搜索字段
    /**
     * sortType and discountType are Integer codes here and are sent as their decimal text, so 2
     * becomes "2".
     */
    public Integer sortType;     // 排序
    public Integer categoryId;  // 二级分类：美食 KTV SPA 美发
    public Integer tradeId;     // 商圈ID
    public Integer discountType;
    /**
     * lon and lat are Double, so Double.toString is used. 121.47 is sent as "121.47", while very
     * small or very large magnitudes switch to forms like 1.0E-4.
     */
    public Double lon;
    public Double lat;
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

        if(categoryId!=null){
            params.put("categoryId",categoryId.toString());
        }

        if(tradeId!=null){
            params.put("tradeId",tradeId.toString());
        }
        if(sortType!=null){
            params.put("sortType",sortType.toString());
        }
        if(discountType!=null){
            params.put("discountType",discountType.toString());
        }
        if(lon!=null){
            params.put("lon",lon.toString());
        }
        if(lat!=null){
            params.put("lat",lat.toString());
        }

        // pageNo is optional here, and leaving it null omits the key.
        if(pageNo!=null)
        {
            params.put("pageNo",pageNo.toString());
        }

        if(pageSize!=null){
            params.put("pageSize",pageSize.toString());
        }
        return params;
    }

}
