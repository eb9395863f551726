/*
 * Holds one after-sales record: order and seller ids, unit and total prices, refund status,
 * receiver details and a list of AfterSaleslog entries. Most fields are boxed and stay null when
 * absent, but type and afterSalesReason are primitive int and read 0 instead.
 */
package com.cytadex.domain.order;

import java.math.BigDecimal;
import java.util.List;

public class AfterSales {
    public Integer id;
    public Long orderId;
    public Integer orderDeliveryId;
    public Long userId;
    public String userName;
    public Integer sellerType;
    public Integer sellerId;
    public String sellerName;
    public Integer afterSalesType;
    public BigDecimal purchasePrice; //进货单价
    public BigDecimal sellerPrice;//市场单价
    public BigDecimal unitPayPrice;//优惠单价
    public BigDecimal unitInPrice; //代金卷单价
    public Integer totalVouchers;//订单使用的代金券
    public Integer vouchers;
    public BigDecimal totalPay;
    public Integer productCount;
    public String productName;
    public String productIMG;
    public String productImgUrl;
    public String productSpecFeachure;
    public String meno;
    public String no;
    public String refundOrderNo;

    public Long itemId;

    public String refundStatus;
    public String refundStatusName;

    public String receiverName;
    /**
     * Each entry is one AfterSaleslog step; the list itself stays null until assigned.
     */
    public List<AfterSaleslog> afterSalesLog;

    public BigDecimal disFee;
    public BigDecimal deliveryFee;
    public BigDecimal totalDeliveryFee;
    public BigDecimal totalRefundMoney;

    /**
     * Primitive int, so a missing value cannot be told apart from 0; the same holds for
     * afterSalesReason below.
     */
    public int type;
    public int afterSalesReason;
    public String receiverMobile;

    public Integer count;

    public String resource;

    public Long createTime;//申请售后时间
    public Long createOrderTime;//下单时间

    public Long updateTime;

    public Integer orderType; //普通//同城密码，时间，打包(确认)，发货(待结算)，支付完成
                              //跨城密码，过期，发货(确认)，配送(结算) 支付完成

    public Integer cityFlag;

    public Integer shopType;

    public String orderNo;
}
