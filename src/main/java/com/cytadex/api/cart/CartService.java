/*
 * Declares the Retrofit endpoints for the shopping cart: listing it, adding items, changing one
 * line's count or specification, batch count changes, deletion, a total count, and stock and
 * purchase-limit checks. Each method returns an RxJava Observable, so no request is sent until
 * something subscribes. Cart lines are addressed either by an int cart ID in the path or by a
 * comma-joined ID string in the carIds query.
 */
package com.cytadex.api.cart;

import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;
import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.order.ShoppingCartCheckDto;
import com.cytadex.domain.order.ShoppingCartStock;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation of this interface, so every method maps to one HTTP request
 * described by its annotations.
 */
public interface CartService {
	
	/**
	 * 获取购物车列表
	 */
	@GET("v1/cart")
	Observable<ShopCarBean> getCart();
	
	/**
	 * 修改购物车中某个商品的数量
	 * 
	 * @param id 购物车 ID
	 * @param added 数量
	 */
	@PUT("v1/cart/{cartId}")
	Observable<ResponseObject> updateCount(@Path("cartId") int id, @Query("count") int added);

	/**
	 * 修改购物车中某个商品的规格
	 * 
	 * @param id 购物车 ID
	 * @param specId 规格 ID
	 * @param productId 商品 ID
	 */
	@PUT("v1/cart/productSpec/{cartId}")
	Observable<ResponseObject> updateProductSpec(@Path("cartId") int id, @Query("productSpecId") int specId, @Query("productId") int productId);

	/**
	 * 加入购物车
	 * 
	 * @param list
	 */
	@POST("v1/cart")
	Observable<Response> addToCart(@Body ShopCarList list);
	
	/**
	 * 删除购物车
	 * 
	 * @param carIds 购物车 ID 1,2,3,4
	 */
	@DELETE("v1/cart")
	Observable<ResponseObject> deleteCarts(@Query("carIds") String carIds);
	
	/**
	 * 批量修改购物车商品数量
	 * 
	 * @param postScat
	 */
	@PUT("v1/cart/modifyProductCountBatch")
	Observable<ResponseObject> updateCountBatch(@Body List<ModifyCartGoodNumBatchItem> postScat);
	
	/**
	 * Fetches a single Integer from v1/cart/count, so callers can read a count without loading the
	 * ShopCarBean from getCart.
	 */
	@GET("v1/cart/count")
	Observable<ResponseObject<Integer>> getCartCount();
	
	/**
	 * Uses the same PUT route as updateProductSpec but sends only productSpecId; the productId
	 * query is left off the request entirely.
	 */
	@PUT("v1/cart/productSpec/{cartId}")
	Observable<ResponseObject> setProductSpec(@Path("cartId") int shopCarId, @Query("productSpecId") int productSpeceId);
	
	/**
	 * Takes the same comma-joined carIds form as deleteCarts and yields an array of
	 * ShoppingCartStock.
	 */
	@GET("v1/cart/checkLimit")
	Observable<ResponseArray<ShoppingCartStock>> checkStockLimit(@Query("carIds") String carIds);

	/**
	 * Uses the same carIds string but returns a single ShoppingCartCheckDto rather than an array.
	 */
	@GET("v1/cart/checkBuyLimit")
	Observable<ResponseObject<ShoppingCartCheckDto>> checkBuyLimit(@Query("carIds") String carIds);
}
