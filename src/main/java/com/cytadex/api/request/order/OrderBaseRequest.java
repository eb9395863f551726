package com.cytadex.api.request.order;

import java.math.BigDecimal;

public class OrderBaseRequest {
	
	// 购买途径 1.平台  2.微信 3.支付宝
	@Deprecated
	public Integer payType;
	
	public Integer orderType ;
	
	// 付款金额
	public BigDecimal totalPay;
	
	// 增票let		1.普票   2.增专
	public Integer invoiceType ;
	
	// 票据抬头
	public String invoiceTitle;
	
	// 是否使用了代金券
	public Integer vouchers;

	// 接受者手机号
	public String receiverMobile;
	
	// 买家留言
	public String buyerMessage;
	
	public String imgCode;
	
	// 排队就餐 代客下单者ID
	public Integer delegatedUserId;
}
