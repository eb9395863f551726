/*
 * Packs the area id into a one-entry parameter map under the key "areaId", as text.
 */
package com.cytadex.api.request.goods;

import com.cytadex.api.request.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页同城热销商品
 */
public class GoodsHomeRequest implements Request {
    public Long areaId;

    /**
     * areaId must be non-null.
     */
    @Override
    public Map<String, String> convertTo() {
        Map<String, String> param = new HashMap<>();
        // Throws NullPointerException if areaId was never set, since toString is called on it.
        param.put("areaId", areaId.toString());
        return param;
    }
}
