/*
 * Declares the Retrofit endpoints for shops: listing, hot lists, shop detail, categories, audit
 * status, application and reapplication, collecting, and an avatar upload. Results come back
 * through RxJava Observables wrapped in Response, ResponseObject, ResponseArray or ResponsePaging,
 * the last used for the paged shop list.
 */
package com.cytadex.api.shop;

import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.shop.Shop;
import com.cytadex.domain.shop.ShopCategoryBo;
import com.cytadex.domain.shop.ShopClass;
import com.cytadex.domain.shop.ShopCollec;
import com.cytadex.domain.shop.ShopNew;
import com.cytadex.domain.shop.ShopNewStatus;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShopApi {

    @GET("v1/shop")
    Observable<ResponsePaging<Shop>> listShops(@QueryMap Map<String, String> params);

    /**
     * The part name carries embedded quotes, so the Content-Disposition header reads name="file";
     * filename="file.jpg" and the server gets a file name for the upload; UserApi posts to the
     * same path.
     */
    @Multipart
    @POST("v1/user/avatar")
    Observable<ResponseObject<String>> uploadAvatar(@Part("file\"; filename=\"file.jpg\"") RequestBody file);

    @GET("v1/shop/shopClass")
    Observable<ResponseArray<ShopClass>> getShopClasses();

    @GET("v1/shop/hot")
    Observable<ResponseArray<Shop>> getHotShops(@QueryMap Map<String, String> params);

    /**
     * The id is written into the path, so shop 42 requests v1/shop/42.
     */
    @GET("v1/shop/{shopId}")
    Observable<ResponseObject<Shop>> getShop(@Path("shopId") long shopId);

    @GET("v1/shop/getShopAuditStatus")
    Observable<ResponseObject<ShopNewStatus>> getShopAuditStatus();

    @GET("v1/product/category/self")
    Observable<ResponseArray<ShopCategoryBo>> getSelfCategories(@Query("shopId") long shopId);

    @POST("v1/shop/addShop")
    Observable<Response> addShop(@Body ShopNew user);

    @POST("v1/shop/reApplyShop")
    Observable<Response> reapplyShop(@Body ShopNew user);

    /**
     * The long argument is sent as the shopId query parameter, and relinquishShop below undoes the
     * collect with a DELETE to another path.
     */
    @POST("v1/shop/collect")
    Observable<ResponseObject<ShopCollec>> collectShop(@Query("shopId") long productId);

    @DELETE("v1/shop/relinquish")
    Observable<ResponseObject<ShopCollec>> relinquishShop(@Query("shopId") long productId);
}
