/*
 * Holds one shop entry with contact, location, rating, vouchers and a list of hot products, plus a
 * selection flag. Only isChecked has a setter; every other field is assigned directly.
 */
package com.cytadex.domain.my;

import com.cytadex.domain.goods.Product;

import java.util.List;

public class CollectShop {
    public Long id;
    public String name;
    public String logo;
    public String mobile;
    public String telephone;
    public Integer regionId;
    public String street;
    public Double voucherRate;
    public Double lng;
    public Double lat;
    public String avgprice;
    public String reminder;
    public Integer pictuerNumber;
    public String openTime;
    public Integer distance;
    public String vouchers;
    public Integer score;
    public Integer isCollected;
    public List<Product> hotGoods;
    /**
     * Primitive boolean with no initializer, so it starts false.
     */
    public boolean isChecked;

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
