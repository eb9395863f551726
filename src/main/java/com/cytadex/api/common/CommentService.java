/*
 * Reads product comment statistics and paged comment lists by user or by product, and posts new
 * evaluations as a JSON list body; every read here uses POST with query parameters rather than a
 * body.
 */
package com.cytadex.api.common;

import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.common.Evaluate;
import com.cytadex.domain.common.ProductEvaluate;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CommentService {

	/**
	 * 获取用户评价统计
	 *
	 * @param productId
	 * @return 全部，好评，中评，差评
	 */
	@POST("v1/comment/commentCount")
	Observable<ResponseObject<ProductEvaluate>> getCommentCount(@Query("productId") Long productId);

	/**
	 * 获取用户的评论列表
	 *
	 * @param userId
	 * @param page
	 * @param pageSize
	 * @return 评论列表
	 */
	@POST("v1/comment/listByUserId")
	Observable<ResponsePaging<Evaluate>> listEvaluatesByUser(@Query("userId") Long userId, @Query("pageNo") int page, @Query("pageSize") int pageSize);

	/**
	 * Both IDs are boxed Long, so a null userId or productId is omitted from the query, while the
	 * int pageNo and pageSize are always sent. Results arrive as ResponsePaging<Evaluate>, the
	 * same shape as listEvaluatesByUser.
	 */
	@POST("v1/comment/listByProductId")
	Observable<ResponsePaging<Evaluate>> listEvaluatesByProduct(@Query("userId") Long userId, @Query("productId") Long productId
			, @Query("pageNo") int page, @Query("pageSize") int pageSize);

	/**
	 * 提交评价
	 *
	 * @param list
	 */
	@POST("v1/comment/add")
	Observable<Response> addComments(@Body List<Evaluate> list);
}
