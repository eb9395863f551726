/*
 * Holds one listed product spec with its shop, prices, user distance, sales and voucher figures,
 * all as public, nullable wrapper fields.
 */
package com.cytadex.domain.samecity;

import java.math.BigDecimal;

/**
 * 特惠
 */
public class GoodsObj {

    public Integer prodId;

    public Integer shopId;

    /**
     * Prices are BigDecimal, so equals also compares scale; compareTo treats 9.9 and 9.90 as
     * equal.
     */
    public BigDecimal prodSpecPrice;

    public Integer specId;

    public BigDecimal prodSpecOrigPrice;

    public BigDecimal userDistance;

    public Integer tradeCircleId;

    public Integer prodStatus;

    public Integer prodSoldCount;

    public Integer specVouchers;

    public String shopAddress;

    public String prodImg;

    public String shopName;

    public String prodName;

}
