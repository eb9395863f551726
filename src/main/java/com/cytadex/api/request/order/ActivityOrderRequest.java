/*
 * Public-field holder for placing an activity order. It has no conversion method, so callers read
 * the fields directly. productId is a Long, while activityId and productSpecId are Integer.
 */
package com.cytadex.api.request.order;

public class ActivityOrderRequest {

	public Integer envId;
	
	public String fm;
	
	public String createIp;
	
	public String invoiceType ;
	
	public String invoiceTitle;
	
	public Integer activityId;
	
	public Long productId;
	
	public String terminalType;
	
	public Integer productSpecId;				// 商品规格
	
	public Integer vouchers;
	
	// 接受者手机号
	public String receiverMobile;

	// 收货地址
	public Integer receiverAddressId;
	
	// 买家留言
	public String buyerMessage;
	
	public String imgCode;
	
	// 购买数量
	public Integer productCount;
}
