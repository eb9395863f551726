/*
 * Holds a flat product summary: id, shop id, sale and original prices, names, sold count,
 * vouchers, image and activity id.
 */
package com.cytadex.domain.search;

import java.math.BigDecimal;

/**
 * 搜索商品类
 */
public class SearchProduct {

    public Integer id;

    public Integer shopId;

    public BigDecimal sellPrice;

    public BigDecimal origPrice;

    public String prodName;

    public String shopName;

    public Integer soldCount;

    public Integer vouchers;

    public String prodImg;

    public Integer activityId;
}
