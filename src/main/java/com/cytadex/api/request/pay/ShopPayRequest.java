/*
 * Field holder for a shop payment, in which price and discount are Double.
 */
package com.cytadex.api.request.pay;

/**
 * 商家支付的请求参数
 *
 */
public class ShopPayRequest {
    public Long uid;
    public Integer payType;
    public Double price;
	public Double discount;

}
