/*
 * Serializable record of one cart line with public fields and no null defaults: primitive ids,
 * counts and vouchers read 0 when unset, while boxed ids, prices, text and expireTime may be null.
 * isChoosed is protected and reached through its accessors, and isCheck is a separate public flag
 * that those accessors never touch.
 */
package com.cytadex.domain.car;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ShopCarList implements Serializable{
    public Long productId;
    public String productName;
    public String productImg;
    public int productSpecId;
    public String productSpecName;
    public int id;
    protected boolean isChoosed;
    public Long userId;
    public int productCount;
    public int sellerType;
    public int sellerId;
    public String sellerName;
    public BigDecimal origPrice;
    public BigDecimal sellerPrice;
    public int vouchers;
    public String status;
    public Integer activityId;
    public String activityName;
    public Date expireTime;
    public String fm;
    public boolean isCheck;

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }
}
