/*
 * Holds recommended-goods filters and flattens them into a map for Request callers. Area, page and
 * the voucher price range are mandatory, while category and the three sort fields are optional.
 */
package com.cytadex.api.request.goods;

import com.cytadex.api.request.Request;

import java.util.HashMap;
import java.util.Map;

public class GoodsRecmdRequest implements  Request{

   // 省市区ID
   public Long areaId;

   //经过的DBgroup查询出来的商品分类Id
   public  Long categoryId;

   //综合排序
   public  Integer deduceSort;

   //销量排序
    public  Integer soldSort;

   //价格排序
    public  Integer priceSort;

   //最低券面值
   public  Integer voucherPriceStart;

   //最高券面值
    public Integer voucherPriceEnd;

    //当前页
    public Integer pageNo;

    @Override
    public Map<String, String> convertTo() {
        Map<String, String> params = new HashMap<>();

        // areaId, pageNo, voucherPriceStart and voucherPriceEnd are put without null checks, so
        // each must be set or toString throws NullPointerException.
        params.put("areaId",areaId.toString());

        params.put("pageNo",pageNo.toString());

        params.put("voucherPriceStart",voucherPriceStart.toString());
        params.put("voucherPriceEnd",voucherPriceEnd.toString());


        // The remaining entries appear only when set. For example, with only soldSort=1 the map
        // gains "soldSort"="1" beside the four required keys.
        if (null!=categoryId) {
            params.put("categoryId",categoryId.toString());
        }

        if (null!=deduceSort) {
            params.put("deduceSort",deduceSort.toString());
        }
        if (null!=soldSort) {
            params.put("soldSort",soldSort.toString());
        }
        if (null!=priceSort) {
            params.put("priceSort",priceSort.toString());
        }
        return params;
    }



    }
