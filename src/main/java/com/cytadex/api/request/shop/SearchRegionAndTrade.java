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
     * Maps just areaId, searchStr, pageNo and pageSize, each one only when non-null.
     */
    @Override
    public Map<String, String> convertTo() {
        Map<String, String> param = new HashMap();
        if (areaId != null) {
            param.put("areaId", areaId.toString());
        }
        if (searchStr != null) {
            param.put("searchStr", searchStr.toString());
        }
        if (pageNo != null) {
            param.put("pageNo", pageNo.toString());
        }
        if (pageSize != null) {
            param.put("pageSize", pageSize.toString());
        }
        return param;
    }
}
