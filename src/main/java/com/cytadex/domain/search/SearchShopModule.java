/*
 * Holds one shop in a search page: id, name, logo, address, BigDecimal coordinates, distance,
 * score and voucher rate.
 */
package com.cytadex.domain.search;

import java.math.BigDecimal;

public class SearchShopModule {

    public String logo;

    public BigDecimal lng;

    public String address;

    public Integer distance;

    public Integer score;

    public String name;

    public Integer id;

    public BigDecimal lat;

    public Double voucherRate;
}
