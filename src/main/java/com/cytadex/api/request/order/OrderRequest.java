/*
 * Field holder for an order that carries per-shop ShopOrderDetail entries alongside receiver,
 * verification code and client fields.
 */
package com.cytadex.api.request.order;

import com.cytadex.domain.order.ShopOrderDetail;

import java.util.List;

public class OrderRequest {

	// 接受者手机号
	public String receiverMobile;

	// 收货地址
	public Integer receiverAddressId;

	// 验证码
	public String imgCode;

	public List<ShopOrderDetail> shopOrderDetailList;

	// terminalType
	public String terminalType;

	public String createIp;
}
