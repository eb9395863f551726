/*
 * Builds the product search map, putting each field only when non-null, so an untouched request
 * gives an empty map. Unlike the other product searches, sortType is an Integer and the ids are
 * Long.
 */
package com.cytadex.api.request.shop;

import com.cytadex.api.request.Request;

import java.util.HashMap;
import java.util.Map;

public class SearchProductListRequest implements Request {

    public Long areaId;

    public String  searchStr;
    // 1 综合排序  2 距离最近 3 低价优先
    public Integer sortType;

    public Long  categoryId;

    public Long  tradeId;

    public Integer minVouchers;

    public Integer maxVouchers;

    public Integer pageNo;

    public Integer pageSize;

    @Override
    public Map<String, String> convertTo() {

        Map<String, String> params = new HashMap<>();

        // areaId, categoryId and tradeId are Long, so an id beyond the int range, such as
        // 3000000000, is still written exactly as "3000000000".
        if (areaId!=null)
        {
            params.put("areaId", areaId.toString());
        }
        if(searchStr!=null)
        {
            params.put("searchStr", searchStr);
        }
        if(categoryId!=null)
        {
            params.put("categoryId", categoryId.toString());
        }
        if(tradeId!=null)
        {
            params.put("tradeId", tradeId.toString());
        }
        // sortType is converted from its Integer code, so 3 becomes "3". No range check is made,
        // so any integer is sent.
        if(sortType!=null)
        {
            params.put("sortType", sortType.toString());
        }

        if(minVouchers!=null)
        {
            params.put("minVouchers", minVouchers.toString());
        }

        if(maxVouchers!=null)
        {
            params.put("maxVouchers", maxVouchers.toString());
        }

        if(pageNo!=null)
        {
            params.put("pageNo", pageNo.toString());
        }

        if(pageSize!=null)
        {
            params.put("pageSize", pageSize.toString());
        }


        return params;
    }
}
