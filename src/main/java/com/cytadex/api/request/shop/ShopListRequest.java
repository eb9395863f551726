/*
 * Builds the shop search map. Each of its ten fields is added only when non-null, using braceless
 * if statements that each guard exactly one put.
 */
package com.cytadex.api.request.shop;

import com.cytadex.api.request.Request;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 商家搜索
 */
public class ShopListRequest implements Request{
    public Integer areaId;
    public String searchStr;
    public String sortType;
    public Integer categoryId;
    public Integer tradeId;
    /**
     * lon and lat are BigDecimal and put with toString, so the scale is kept: 120.10 is sent as
     * "120.10", not "120.1".
     */
    public BigDecimal lon;
    public BigDecimal lat;
    public String discountType;
    public Integer pageNo;
    public Integer pageSize;

    @Override
    public Map<String, String> convertTo() {
        // With every field null, the returned map is empty rather than null.
        Map<String, String> param = new HashMap();
        if (areaId != null)
            param.put("areaId", areaId.toString());
        if (searchStr != null)
            param.put("searchStr", searchStr);
        if (sortType != null)
            param.put("sortType", sortType.toString());
        if (categoryId != null)
            param.put("categoryId", categoryId.toString());
        if (tradeId != null)
            param.put("tradeId", tradeId.toString());
        if (discountType != null)
            param.put("discountType", discountType.toString());
        if (lon != null)
            param.put("lon", lon.toString());
        if (lat != null)
            param.put("lat", lat.toString());
        // Paging keys follow the same rule, so unset paging is simply absent from the map.
        if (pageNo != null)
            param.put("pageNo", pageNo.toString());
        if (pageSize != null)
            param.put("pageSize", pageSize.toString());
        return param;
    }
}
