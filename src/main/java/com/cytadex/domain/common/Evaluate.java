/*
 * Review record holding the reviewer, rating, text and ordered product details for one review, all
 * as public fields. Each getter returns its field unchanged with no default, unlike the null-safe
 * getters on Product. There are no setters, so values are written to the fields directly.
 */
package com.cytadex.domain.common;

import java.math.BigDecimal;

/**
 * 描    述：评论实体类
 */
public class Evaluate {
    public Long id;
    /**
     * createTime is a Long that getCreateTime returns unchanged, so it is null when absent.
     */
    public Long createTime;
    public String nickName;
    /**
     * grade, showInUser and the other Integer fields are boxed, so a null returned by a getter
     * throws NullPointerException if unboxed to int.
     */
    public Integer grade;
    public String memo;
    public String realName;
    public String userImg;
    public Long orderItemId;
    public String orderNo;
    public Integer partitionId;
    public Integer productId;
    public String productImgUrl;
    public String productName;
    public String productSpecFeachure;
    public Integer productSpecId;
    public Integer showInUser;
    /**
     * totalPay is a BigDecimal, and getTotalPay can return null when it is unset.
     */
    public BigDecimal totalPay;
    public Integer totalVouchers;
    public Integer userId;
    public String userName;

    public Long getId() {
        return id;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getGrade() {
        return grade;
    }

    public String getMemo() {
        return memo;
    }

    public Long getOrderItemId() {
        return orderItemId;
    }

    public Integer getPartitionId() {
        return partitionId;
    }

    public Integer getShowInUser() {
        return showInUser;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public BigDecimal getTotalPay() {
        return totalPay;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getTotalVouchers() {
        return totalVouchers;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public String getProductSpecFeachure() {
        return productSpecFeachure;
    }

    public Integer getProductSpecId() {
        return productSpecId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getNickName() {
        return nickName;
    }
}
