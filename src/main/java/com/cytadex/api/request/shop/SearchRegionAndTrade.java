/*
 * Holds search filters for area and trading-district lookups and converts them through convertTo.
 * All twelve fields are optional and no defaults are filled in, so paging and sorting reach the
 * map only when the caller sets them.
 */
package com.cytadex.api.request.shop;

import com.cytadex.api.request.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 区域，商圈交易请求接口
 */
public class SearchRegionAndTrade implements Request {
    public Integer areaId;
    public String searchStr;
    public String sortType;
    public Integer categoryId;
    public Integer tradeId;
    public Integer minPrice;  // 价格分割线+商品类型：全新，二手，低价
    public Integer maxPrice;
    public Integer minVouchers;
    public Integer maxVouchers;
    public String brandName;
    public Integer pageNo;
    public Integer pageSize;



    /**
     * Maps each field only when non-null, under the same keys as SearchNewProductRequest.
     */
    @Override
    public Map<String, String> convertTo() {
        // The raw HashMap is assigned to Map<String, String>. Only String keys and values are put,
        // so the entries are the same as with a typed map.
        Map<String, String> param = new HashMap();
        if (areaId != null) {
            param.put("areaId", areaId.toString());
        }
        if (searchStr != null) {
            param.put("searchStr", searchStr.toString());
        }
        if (sortType != null) {
            param.put("sortType", sortType.toString());
        }
        if (categoryId != null) {
            param.put("categoryId", categoryId.toString());
        }
        if (tradeId != null) {
            param.put("tradeId", tradeId.toString());
        }
        if (brandName != null) {
            param.put("brandName", brandName.toString());
        }
        // minPrice and maxPrice are not compared, so a minimum of 100 and a maximum of 50 are both
        // sent as given, "100" and "50".
        if (minPrice != null) {
            param.put("minPrice", minPrice.toString());
        }
        if (maxPrice != null) {
            param.put("maxPrice", maxPrice.toString());
        }
        if (minVouchers != null) {
            param.put("minVouchers", minVouchers.toString());
        }
        if (maxVouchers != null) {
            param.put("maxVouchers", maxVouchers.toString());
        }
        // pageNo and pageSize are independent, so either can be sent alone.
        if (pageNo != null) {
            param.put("pageNo", pageNo.toString());
        }
        if (pageSize != null) {
            param.put("pageSize", pageSize.toString());
        }
        return param;
    }
}
