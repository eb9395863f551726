/*
 * Declares the order endpoints: counts and per-state statistics, paged online and offline order
 * lists, order creation through several routes, pre-checks for area restrictions and freight, QR
 * code, lottery and activity lookups, payment info, and cancel or finish transitions via PATCH.
 * The online and offline lists differ in route and in element type, Order versus OrderBuy. Order
 * numbers travel as String path segments, while getOrderQRCode takes an Integer orderId query
 * instead. createOrder and createOrderRecord accept the same OrderRequest body and both return
 * OrderResult, but post to v1/order and v1/order/create respectively.
 */
package com.cytadex.api.order;

import com.cytadex.api.request.order.ActivityOrderRequest;
import com.cytadex.api.request.order.OrderOfflineRequest;
import com.cytadex.api.request.order.OrderRequest;
import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.acts.Lottery;
import com.cytadex.domain.goods.CheckJdProductResponse;
import com.cytadex.domain.order.CheckAreaProduct;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderBuy;
import com.cytadex.domain.order.OrderPartActivityDto;
import com.cytadex.domain.order.OrderResult;
import com.cytadex.domain.order.OrderType;
import com.cytadex.domain.order.ProductAreaLimit;
import com.cytadex.domain.order.ProductFreight;
import com.cytadex.domain.order.ProductFreightResult;
import com.cytadex.domain.order.TradeUserOrderPayedDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * In getOrders and getOfflineOrders the orderNo and orderState filters are Strings, so passing
 * null leaves that filter out of the query, while pageNo and pageSize are always sent.
 * checkProductAreaLimit returns a ProductAreaLimit array, whereas checkJdProductAreaLimit takes
 * the same CheckAreaProduct body but returns a single CheckJdProductResponse.
 */
public interface OrderService {

    /**
     * 查询订单数量
     */
    @GET("v1/order/check")
    Observable<ResponseObject<Integer>> getOrderCheckCount();

    /**
     * 获取用户订单列表
     *
     * @param page      页号
     * @param pageSize  每页数量
     * @param orderNO   订单编号
     * @param orderType 订单状态
     * @return 返回分页订单列表
     */
    @GET("v1/order")
    Observable<ResponsePaging<Order>> getOrders(@Query("pageNo") int page, @Query("pageSize") int pageSize, @Query("orderNo") String orderNO, @Query("orderState") String orderType);

    /**
     * 获取用户线下订单列表
     *
     * @param page      页号
     * @param pageSize  每页数量
     * @param orderNO   订单编号
     * @param orderType 订单状态
     * @return 返回分页订单列表
     */
    @GET("v1/order/offline")
    Observable<ResponsePaging<OrderBuy>> getOfflineOrders(@Query("pageNo") int page, @Query("pageSize") int pageSize, @Query("orderNo") String orderNO, @Query("orderState") String orderType);

    /**
     * 获取用户各类订单数量
     *
     * @return 各类订单数量
     */
    @GET("v1/order/statisticOrderCount")
    Observable<ResponseObject<OrderType>> getOrderTypeStatistics();

    /**
     * 下单
     *
     */
    @POST("v1/order")
    Observable<ResponseObject<OrderResult>> createOrder(@Body OrderRequest orderRequest);

    /**
     * 下单
     *
     */
    @POST("v1/order/create")
    Observable<ResponseObject<OrderResult>> createOrderRecord(@Body OrderRequest orderRequest);

    /**
     * 禁止下单地址
     *
     */
    @POST("v1/logistics/checkProductAreaLimit")
    Observable<ResponseArray<ProductAreaLimit>> checkProductAreaLimit(@Body CheckAreaProduct checkAreaProduct);

    /**
     * 获取运费
     *
     * @param productInfos
     * @return
     */
    @POST("v1/logistics/getFreight")
    Observable<ResponseArray<ProductFreightResult>> getFreight(@Body ProductFreight productInfos);

    /**
     * 禁止下单地址(京东的商品地址)
     *
     */
    @POST("v1/logistics/checkJdProductAreaLimit")
    Observable<ResponseObject<CheckJdProductResponse>> checkJdProductAreaLimit(@Body CheckAreaProduct checkAreaProduct);

    /**
     * 通过订单id,获得订单二维码内容
     *
     * @param orderId 订单id
     * @return
     */
    @GET("v1/order/QRCode")
    Observable<ResponseObject<String>> getOrderQRCode(@Query("orderId") Integer orderId);

    /**
     * 获取抽奖活动信息
     */

    @GET("v1/lottery/getActivityById/{activityId}")
    Observable<ResponseObject<Lottery>> getLotteryActivity(@Path("activityId") Long activityId);

    /**
     * 创建线下订单
     *
     */
    @POST("v1/order/pay")
    Observable<ResponseObject<OrderResult>> payOfflineOrder(@Body OrderOfflineRequest orderRequest);

    /**
     * 特定商品（活动）下单
     */
    @POST("v1/order/activity")
    Observable<ResponseObject<OrderResult>> createActivityOrder(@Body ActivityOrderRequest activityOrderRequest);

    /**
     * Fetches one Order by its number, unlike getOrders, which pages through a list.
     */
    @GET("v1/order/{orderNo}")
    Observable<ResponseObject<Order>> getOrderByNo(@Path("orderNo") String orderNo);

    /**
     * The argument is named orderId but is bound to the {orderNo} path segment, so the value sent
     * is whatever string the caller passes as the order number.
     */
    @POST("v1/order/shareGivingVoucher/{orderNo}")
    Observable<ResponseObject> shareGivingVoucher(@Path("orderNo") String orderId);

    /**
     * Returns the payment record for an order number as TradeUserOrderPayedDto.
     */
    @GET("v1/order/payInfo/{orderNo}")
    Observable<ResponseObject<TradeUserOrderPayedDto>> getOrderPayInfo(@Path("orderNo") String orderNo);

    /**
     * 取消订单
     *
     */
    @PATCH("v1/order/{orderNo}/cancel")
    Observable<Response> cancelOrder(@Path("orderNo") String orderNo);


    /**
     * 完成订单
     *
     */
    @PATCH("v1/order/{orderNo}/finish")
    Observable<Response> finishOrder(@Path("orderNo") String orderNo);

    /**
     * Reads activity data attached to an order, keyed by order number like the cancel and finish
     * routes.
     */
    @GET("v1/order/activity/{orderNo}")
    Observable<ResponseObject<OrderPartActivityDto>> getOrderPartActivity(@Path("orderNo") String orderNo);
}
