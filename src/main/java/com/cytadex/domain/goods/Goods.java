/*
 * Serializable bundle of a Product, a Shop and shopTel; getShopTel returns a fixed default string
 * when shopTel is null.
 */
package com.cytadex.domain.goods;

import com.cytadex.domain.shop.Shop;

import java.io.Serializable;

public class Goods implements Serializable {
    public Product product;
    public Shop shop;
    private String shopTel;

    public String getShopTel() {
        return shopTel != null ? shopTel : "40000000000";
    }
}
