/*
 * Holds a purchase summary: order number, state, payment channel and times, shop, totals and
 * vouchers. noDisPartFee is a Double, while the other amounts are BigDecimal.
 */
package com.cytadex.domain.order;

import java.math.BigDecimal;

public class OrderBuy {
    public String orderNo;
    public String state;
    public String paymentChannel;
    public Long  paymentTime;
    public Long   createTime;
    public BigDecimal totalDisFee;
    public BigDecimal totalPay;
    public Long shopId;
    public String shopName;
    public Integer totalVouchers;
    public String paymentOrderNo;
    public String account;
    public Double noDisPartFee;
}
