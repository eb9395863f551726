/*
 * Looks up logistics tracking for an order.
 */
package com.cytadex.api.order;

import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.Express;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The order number and the int express ID fill the two path segments, while the order item ID goes
 * in the query string.
 */
public interface ExpressService {

	/**
	 * 获取物流信息
	 */
	@GET("v1/order/{orderNo}/express/{expressId}")
	Observable<ResponseObject<Express>> getExpress(@Path("orderNo") String orderNo, @Path("expressId") int expressId, @Query("orderItemId") long orderItemId);
}
