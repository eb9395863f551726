/*
 * Starts an Alipay payment for an order and queries trade state by links order ID and trade
 * number.
 */
package com.cytadex.api.order;

import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.AliPayInfo;
import com.cytadex.domain.pay.TradeState;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PaymentService {
	@FormUrlEncoded
	@POST("v1/orderAliPay")
	Observable<ResponseObject<AliPayInfo>> payByAlipay(@Field("orderNo") String orderNo, @Field("payMode") int payMode, @Field("thirdPayType") int dealType, @Field("payPasswd") String paySecPass, @Field("delegateUserId") long delegateUserId);

	@GET("v1/queryTradeState")
	Observable<ResponseObject<TradeState>> queryTradeState(@Query("linksOrderId") long linksOrderId, @Query("tradeNo") String tradeNo);
}
