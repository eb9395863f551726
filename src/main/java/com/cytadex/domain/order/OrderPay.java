package com.cytadex.domain.order;

import java.io.Serializable;

/**
 * Serializable because the Serializable Order holds one.
 */
public class OrderPay implements Serializable {
    public String paymentChannel;  //	支付渠道	String
    public String paymentOrderNo; //	外部支付订单号（支付宝，微信支付流水号）	String
    public String account; //	账户
}
