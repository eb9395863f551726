/*
 * Holds a shop summary: id, name, icon, address, star value, discount and distance, all as
 * nullable wrapper fields.
 */
package com.cytadex.domain.search;

/**
 * 搜索门店类
 */
public class SearchShop {

    public Long shopId;

    public Integer star;

    public Double discount;

    public String shopName;

    public String shopIcon;

    public String address;

    public Integer distance;
}
