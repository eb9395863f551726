/*
 * Builds the map for the nearby-shops home request, in which the coordinates are optional.
 */
package com.cytadex.api.request.goods;

import com.cytadex.api.request.Request;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页附近推荐商户
 */
public class ShopsHomeRequest implements Request {
    public Long areaId;

    public Integer pageNo;

    public Integer pageSize;
    //纬度
    public BigDecimal lat;
    //经度
    public BigDecimal lng;

    @Override
    public Map<String, String> convertTo() {
        Map<String, String> param = new HashMap<>();
        // areaId is required: a null value throws NullPointerException here.
        param.put("areaId", areaId.toString());
        // StringBuilder.append turns a null Integer into the text "null" instead of throwing, so
        // pageNo and pageSize never fail here; 3 becomes "3".
        param.put("pageNo", (new StringBuilder()).append(pageNo).toString());
        param.put("pageSize", (new StringBuilder()).append(pageSize).toString());
        if (lat != null) {
            // toPlainString avoids exponent notation, so a value of 1E-7 is written as 0.0000001.
            param.put("lat", lat.toPlainString());
        }
        if (lng != null) {
            param.put("lng", lng.toPlainString());
        }
        return param;
    }
}
