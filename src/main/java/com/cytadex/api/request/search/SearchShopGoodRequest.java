/*
 * Builds the goods search map for Request callers. Each field is added only when non-null, and it
 * is first passed to LogUtils.debug under the tag "SearchPopupWindow". With no field set, the
 * returned map is empty.
 */
package com.cytadex.api.request.search;

import com.cytadex.api.request.Request;
import com.cytadex.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchShopGoodRequest implements Request{
    public String searchStr;
    public String sortType;
    public String categoryId;
    public Integer minPrice;       // 价格分割线+商品类型：全新，二手，低价
    public Integer maxPrice;
    public String brandName;
    public Integer pageNo;
    public Integer pageSize;

    @Override
    public Map<String, String> convertTo() {
        Map<String, String> params = new HashMap<>();

        // searchStr, sortType, categoryId and brandName are Strings and are put unchanged, while
        // the Integer fields are converted with toString.
        if(searchStr != null){
            LogUtils.debug("SearchPopupWindow","----searchStr参数---》"+searchStr);
            params.put("searchStr", searchStr);
        }
        if(sortType != null){
            LogUtils.debug("SearchPopupWindow","----sortType参数---》"+sortType);
            params.put("sortType", sortType);
        }
        if (categoryId != null) {
            LogUtils.debug("SearchPopupWindow","----categoryId参数---》"+categoryId);
            params.put("categoryId", categoryId);
        }
        if(brandName != null){
            LogUtils.debug("SearchPopupWindow","----brandName参数---》"+brandName);
            params.put("brandName",brandName);
        }
        // minPrice and maxPrice are sent independently. For example, minPrice=50 on its own yields
        // "minPrice"="50" with no upper-bound key.
        if (minPrice != null) {
            LogUtils.debug("SearchPopupWindow","----minPrice参数---》"+minPrice);
            params.put("minPrice", minPrice.toString());
        }
        if (maxPrice != null) {
            LogUtils.debug("SearchPopupWindow","----maxPrice参数---》"+maxPrice);
            params.put("maxPrice", maxPrice.toString());
        }
        // Paging is optional here, unlike in GoodsListRequest, so an unset pageNo leaves the key
        // out.
        if (pageNo != null) {
            LogUtils.debug("SearchPopupWindow","----pageNO参数---》"+pageNo);
            params.put("pageNo", pageNo.toString());
        }
        if(pageSize != null){
            LogUtils.debug("SearchPopupWindow","----pageSize参数---》"+pageSize);
            params.put("pageSize", pageSize.toString());
        }
        return params;
    }

}
