/*
 * Holds one order as Gson maps it, with payment, shop, pickup, item and child-order parts, and
 * derives a display label from its state. retrurnState reads state and cityFlag through null-safe
 * getters and overwrites orderStatusName only when it recognises the state. Order and every type
 * it nests (OrderPay, OrderShop, OrderPickupGoods, OrderDetail) implement Serializable.
 */
package com.cytadex.domain.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Order implements Serializable {
    /**
     * Gson fills this field from the key paymentChannelDto instead of orderPay; orderShop below is
     * renamed the same way.
     */
    @SerializedName("paymentChannelDto")
    public
    OrderPay orderPay;
    public String no;
    public Long id;
    public String resource;
    public Integer type;
    public Long sellerId;
    public BigDecimal totalPay;
    public BigDecimal totalSellerPrice;
    public BigDecimal totalDeliveryFee;
    public Long operatorId;
    public Integer operatorType;
    public Integer totalVouchers;
    public String parentId;
    public Long updateTime;
    //1,表示普通商品，2,交易凭证， 4表示多选券商品，5,表示多选券交易凭证
    public Integer cityFlag;
    public String refundStatus;
    public Long expireTime;
    public Long createTime;
    public String buyerMessage;
    /**
     * Primitive, so it reads false when no value is given.
     */
    public boolean evaluateState;
    public Long paymentTime;
    public Long finishedTime;
    public Long deliveryTime;
    public OrderPickupGoods userOrderPickupGoods; //提货对象
    public Integer nestFlag;  //是否有子订单, 1表示有子订单，2表示无子订单
    /**
     * Children are Order objects too, so each may carry its own children and items.
     */
    public List<Order> childOrderList; //子订单
    public List<OrderDetail> orderItemList; //订单详情
    //订单商家
    @SerializedName("orderShopDto")
    public OrderShop orderShop;
    //订单状态
    public String state;
    public String userId;
    public Boolean isDelegatedPay;
    public String receiverArea;
    public String receiverAddress;
    public String receiverMobile;
    public String receiverName;
    public String receiverPhone;
    public String orderSource; //10000:APP;20000:微信;
    public String orderStatusName;
    public BigDecimal totalDisFee;
    public BigDecimal totalAdjustFee;
    public String sellerName;
    public Integer totalCount;
    public Integer sellerType;
    public Integer invoiceType; //	发票抬头类型（1 个人 2 企业 ）
    public String invoiceTitle; //发票抬头
    public Integer givingVouchers; //从订单中退款是否退优惠券 	1 不退 2 退
    public Integer shareTimes; //	当前商家是否自购省钱



    /**
     * Returns -1 for a null cityFlag, so the == checks in retrurnState unbox a real value and
     * match none of the 4 to 8 cases.
     */
    public Integer getCityFlag() {
        return cityFlag != null ? cityFlag : -1;
    }

    /**
     * Returns an empty string for null; no state constant in retrurnState equals it, so
     * orderStatusName is left as it was.
     */
    public String getState() {
        return state != null ? state : "";
    }

    /**
     * Returns 0 when shareTimes is null.
     */
    public Integer getShareTimes() {
        return shareTimes != null ? shareTimes : 0;
    }

    /**
     * 判断订单状态并设置订单状态名称
     *
     * @return 始终为0
     */
    public int retrurnState(){
        // Branches are tried top to bottom and the first match wins; pending payment comes first,
        // so it applies whatever cityFlag holds.
        if ("WAIT_BUYER_PAY".equals(getState())){ //待付款
            orderStatusName="待付款";
        }else  if(getCityFlag() == 4 && "WAIT_SELLER_SEND_GOODS".equals(getState())){//未使用
            orderStatusName="未使用";
        }else if (getCityFlag() == 5&&"TRADE_FINISHED".equals(getState())){ //已使用
            orderStatusName="已使用";
        }else if (getCityFlag() == 6&&"WAIT_SELLER_SEND_GOODS".equals(getState())){ //未送
            orderStatusName="未送";
        }else if (getCityFlag() == 7&&"TRADE_FINISHED".equals(getState())){ //已送
            orderStatusName="已送";
        }else if (getCityFlag() == 8&&"TRADE_FINISHED".equals(getState())){ //交易成功
            orderStatusName="交易成功";
        } else if ("WAIT_SELLER_SEND_GOODS".equals(getState())) {//待发货
            orderStatusName = "待发货";
        } else if ("WAIT_SELLER_CONFIRM".equals(getState())) {//等待卖家确认
            orderStatusName = "等待卖家确认";
        } else if ("WAIT_BUYER_CONFIRM_GOODS".equals(getState())) {//待收货
            orderStatusName = "待收货";
        } else if ("TRADE_FINISHED".equals(getState())) {//交易成功
            orderStatusName = "交易成功";
        } else if ("TRADE_CLOSED_BY_UDUI".equals(getState())) {//交易关闭
            orderStatusName = "交易关闭";
        } else if ("TRADE_CLOSED".equals(getState())) {//退款成功
            orderStatusName = "退款成功";
        }else if ("SELLER_CONSIGNED_PART".equals(getState())){ //部分发货
            orderStatusName = "部分发货";
        }
        // An unknown or null state matches no branch, and the return value is constant, so the
        // label in orderStatusName is the only result.
        return 0;
    }
}
