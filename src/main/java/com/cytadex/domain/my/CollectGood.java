/*
 * Holds one product entry with prices, vouchers and sales count, plus a selection flag. isChecked
 * is a primitive boolean that starts false and is changed through setIsChecked or the public
 * field.
 */
package com.cytadex.domain.my;

import java.math.BigDecimal;

public class CollectGood {
    public Integer id;
    public Long productId;//商品id
    public String productImg;//商品图片
    public String productIntro;//商品介绍
    public Integer productType;//商品类型1商城商品2团购商品
    public String productName;//商品名称
    public String shopName;//店铺名称
    public Integer voucher;//优惠券
    public Integer shopId;
    public Integer soldNum;//销量
    public BigDecimal origPrice;//原价
    public BigDecimal sellPrice;//售价

    public boolean isChecked=false;

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
