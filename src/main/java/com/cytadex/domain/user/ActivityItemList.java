package com.cytadex.domain.user;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Kept Serializable because instances sit in ActivityDetailInfo's item list and are written along
 * with it.
 */
public class ActivityItemList implements Serializable {
    public Integer sellerType; // 分销商类型
    public Integer sellerId; // 商户id
    public BigDecimal sellerPrice; // 分销价
    public Integer productSpecId; // 产品规格id
    public Long productId; // 产品id
    public String productMainImg; // 主图
    public String productName; // 产品名称
    public String productSpecFeachure; // 规格描述
    public BigDecimal origPrice; // 原价
    public Integer vouchers; // U券
    public BigDecimal disFee; // 抵扣金额
    public BigDecimal inPrice; // 进货价
    public BigDecimal platformCost; // 平台费用
    public BigDecimal sellerCost; // 商户费用
}
