/*
 * Holds one after-sales request for an order item: type, reason, memo, image and an optional order
 * number.
 */
package com.cytadex.domain.order;

public class PostAfterSales {
    public Long orderItemId;
    public Integer type;
    public Integer afterSalesReason;
    public String memo;
    public String img;

    public String orderNo; //订单号多选券订单 OrderNo不为空，单品订单为空
}
