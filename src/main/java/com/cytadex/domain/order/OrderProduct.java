package com.cytadex.domain.order;

/**
 * Every field is boxed or a String, so any field left unset stays null.
 */
public class OrderProduct {
    //商品ID
    public Long productId;
    //商品规格ID
    public Integer skuId;
    //购买数量
    public Integer productCount;
    //多选券商品，发票
    public Integer invoiceType; // 非必填 发票抬头类型（1 个人 2 企业 ）只有多选券商品才可以传
    //多选券开通发票则必填
    public String invoiceTitle;
    //店铺id
    public Long shopId;

    public Integer shoppingCartId; // *必填 购物车Id

    public String fm;// 订单查询F0000-M0000数据

    public String createIp;

    public String terminalType; // 终端类型

    public Integer activityId; // 活动Id

    public Integer envId;

    public Double noDisPartFee;
}
