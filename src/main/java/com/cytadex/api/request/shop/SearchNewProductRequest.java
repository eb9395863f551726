/*
 * Flattens product search filters into a String map for Request callers. Every field is optional,
 * paging included. Each is checked for null and only set fields are put, so a request with nothing
 * set yields an empty map.
 */
package com.cytadex.api.request.shop;

import com.cytadex.api.request.Request;

import java.util.HashMap;
import java.util.Map;

public class SearchNewProductRequest implements Request{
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

    @Override
    public Map<String, String> convertTo() {
        Map<String, String> params = new HashMap<>();

        if (areaId != null) {
            params.put("areaId", areaId.toString());
        }
        // Calling toString on a String returns the same string, so searchStr, sortType and
        // brandName are sent unchanged.
        if(searchStr != null){
            params.put("searchStr", searchStr.toString());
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
        // brandName is put before the numeric bounds. Since HashMap keeps no insertion order, this
        // ordering does not affect the result.
        if(brandName != null){
            params.put("brandName",brandName.toString());
        }
        if (minPrice != null) {
            params.put("minPrice", minPrice.toString());
        }
        if (maxPrice != null) {
            params.put("maxPrice", maxPrice.toString());
        }
        // Voucher and price bounds are each added on their own. With minVouchers=10 and
        // maxVouchers null, only "minVouchers"="10" appears.
        if (minVouchers != null) {
            params.put("minVouchers", minVouchers.toString());
        }
        if (maxVouchers != null) {
            params.put("maxVouchers", maxVouchers.toString());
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
