/*
 * Covers the after-sales flow: submitting a request as a JSON PostAfterSales body, paging through
 * requests, reading one by order item ID, posting return shipment details as a UserReturnGoods
 * body, cancelling with PATCH, and listing the supported logistics companies. Submission, return
 * and cancellation return a bare Response, while the reads wrap their data in ResponsePaging,
 * ResponseObject or ResponseArray.
 */
package com.cytadex.api.order;

import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.order.AfterSales;
import com.cytadex.domain.order.PostAfterSales;
import com.cytadex.domain.order.TradeLogisticsCompany;
import com.cytadex.domain.order.UserReturnGoods;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getAfterSales and cancelAfterSales key on the same long orderItemId path value, not on an order
 * number.
 */
public interface AfterSalesService {
	
	/**
	 * 售后申请
	 * 
	 */
	@POST("v1/order/afterSales")
	Observable<Response> submitAfterSales(@Body PostAfterSales postAfterSales);
	
	/**
	 * 获取售后申请列表
	 * @param pno 页码
	 * @param psize 页条数
	 * @return 售后申请列表
	 */
	@GET("v1/order/afterSales")
	Observable<ResponsePaging<AfterSales>> getAfterSalesList(@Query("pageNo") int pno, @Query("pageSize") int psize);
	
	/**
	 * 获取售后申请详情
	 * @return 售后申请Bean
	 */
	@GET("v1/order/afterSales/{orderItemId}")
	Observable<ResponseObject<AfterSales>> getAfterSales(@Path("orderItemId") long orderItemId);
	
	/**
	 * 提交退货物流信息
	 * @param userReturnGoods 退货Bean
	 */
	@POST("v1/order/afterSales/return")
	Observable<Response> submitReturnGoods(@Body UserReturnGoods userReturnGoods);
	
	/**
	 * 取消申请
	 * @param orderItemId 订单项id
	 */
	@PATCH("v1/order/afterSales/{orderItemId}/cancel")
	Observable<Response> cancelAfterSales(@Path("orderItemId") long orderItemId);
	
	/**
	 * 获取支持快递信息列表
	 * @return 快递信息列表
	 */
	@GET("v1/logistics/companies")
	Observable<ResponseArray<TradeLogisticsCompany>> getLogisticsCompanies();
	

}
