/*
 * Retrofit declarations for banner lists and special-topic pages. Each method returns an
 * Observable that sends its GET when subscribed, and Gson decodes the reply into the wrapper type.
 */
package com.cytadex.api.banner;

import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.banner.OrderListBanner;
import com.cytadex.domain.banner.SpecialDetailBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Each method's return type decides the wrapper Gson fills: ResponseArray for lists,
 * ResponseObject for one object, ResponsePaging for a page of results.
 */
public interface BannerApi {

    /**
     * 获取区域内某个类型的banner
     */
    @GET("v1/navmenu/getBannerList")
    Observable<ResponseArray<OrderListBanner>> getBannerList(@Query("regionId") long regionId, @Query("type") String type,
                                                                    @Query("appLinkId") String appLinkId);

    /**
     * 获取区域内某个类型的banner 列表(包括分类列表)
     *
     * @param partitionId 某一个分类的 Id
     */
    @GET("v1/activity/specialDetail")
    Observable<ResponseObject<SpecialDetailBean>> getSpecialDetail(@Query("appLinkId") String appLinkId,
                                                                          @Query("rootProPageSize") int rootProPageSize,
                                                                          @Query("partitionId") String partitionId);

    /**
     * Hits the same endpoint as getSpecialDetail but sends no rootProPageSize, so that value is
     * left to the server.
     */
    @GET("v1/activity/specialDetail")
    Observable<ResponseObject<SpecialDetailBean>> getSpecialDetailBasic(
            @Query("appLinkId") String appLinkId, @Query("partitionId") String partitionId);

    /**
     * 获取分类列表之后的商品列表(带分页)
     */
    @GET("v1/activity/spePrpList")
    Observable<ResponsePaging<SpecialDetailBean.RootProductsBean.ModuleBean>> getSpecialProductList(
            @Query("activityId") String activityId,
            @Query("activitySpecCategoryId") String activitySpecCategoryId,
            @Query("partitionId") String partitionId,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize);


    /**
     * Sends the same request as getBannerList, with the same path, parameters and response type.
     */
    @GET("v1/navmenu/getBannerList")
    Observable<ResponseArray<OrderListBanner>> getBannerListByLink(@Query("regionId") long regionId, @Query("type") String type,
                                                                          @Query("appLinkId") String appLinkId);

}
