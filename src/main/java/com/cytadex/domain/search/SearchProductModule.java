/*
 * Holds one product row of a product search page, with its shop, spec, prices, distance, sales,
 * vouchers and activity id.
 */
package com.cytadex.domain.search;

import java.math.BigDecimal;

public class SearchProductModule {

    public Integer prodStatus;

    public String shopAddress;

    public String shopName;

    public Integer prodSoldCount;

    public String prodName;

    public Integer prodId;

    public BigDecimal prodSpecOrigPrice;

    public BigDecimal prodSpecPrice;

    public Integer shopId;

    public String prodImg;

    public Integer specId;

    public BigDecimal userDistance;

    public Integer tradeCircleId;

    public Integer specVouchers;

    /**
     * Nothing here turns a null activityId into 0 as ShopGood.getActivityId does, so unboxing it
     * to int throws NullPointerException when unset.
     */
    public Integer activityId;
}
