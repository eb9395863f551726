package com.cytadex.domain.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Must stay Serializable because the Serializable Order holds a list of it.
 */
public class OrderDetail implements Serializable {

    public Long id;
    public String orderNo;
    public Long productSpecId;
    public Long productId;
    public String productName;
    public String productSpecFeachure;
    public String productImgUrl;
    public Integer count;
    public Long userId;
    public BigDecimal unitSellerPrice;//单位售价（进货价）
    public BigDecimal unitOrigPrice;
    public BigDecimal unitPayPrice;
    public BigDecimal unitInPrice;//单位成本（市场价）
    public BigDecimal totalPay;
    public BigDecimal disFee;
    public BigDecimal noDisPartFee;
    public Integer unitVouchers;   //代金券
    public Integer totalVouchers;
    //多选券订单传0            "state":"WAIT_BUYER_CONFIRM_GOODS"           子订单状态（子订单的状态：	待付款：WAIT_BUYER_PAY	待发货：WAIT_SELLER_SEND_GOODS	待收货：WAIT_BUYER_CONFIRM_GOODS	交易成功：TRADE_FINISHED	交易关闭：TRADE_CLOSED	退款成功：TRADE_CLOSED_BY_UDUI	等待卖家确认：WAIT_SELLER_CONFIRM）,
    public String itemState;
    //临时商品 环境id
    public Integer envId;
    //添加参与活动Id
    public Long activityId;
    public String itemRefundStatus;
    public Long orderDeliveryId;
    public String deliveryNo;
//    "itemRefundStatus":2,	// 售后服务状态
//0无售后服务或售后服务未申请
//1.售后服务申请通过 2.售后服务申请未通过
//3.售后服务处理完成， 到系统执行退款
//4.退款成功  5.退款失败
//6.交易关闭
    public Integer afterSalesType;
    public String itemStatusName;
    /**
     * isAfterSales and evaluateState are boxed Booleans, so each may be null as well as true or
     * false.
     */
    public Boolean isAfterSales;  //是否显示售后 1 显示 false隐藏
    public Long updateTime;
    public Boolean evaluateState;  //ture为已评论
    public String memo;  //评论内容
    //售后状态 "聚美消费"里的商品1,本人商品 2:好友商品, 如果是自己的商品(代表可以显示售后)
    public Integer ownerType;
}
