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

import rx.bg;

public interface ShopApi {

    @GET("v1/shop")
    bg<ResponsePaging<Shop>> listShops(@QueryMap Map<String, String> params);

    /**
     * The escaped quotes in the part name add filename="file.jpg" to the part's
     * Content-Disposition header, so the body goes up as a file upload in the field named file.
     */
    @Multipart
    @POST("v1/user/avatar")
    bg<ResponseObject<String>> uploadAvatar(@Part("file\"; filename=\"file.jpg\"") RequestBody file);

    @GET("v1/shop/shopClass")
    bg<ResponseArray<ShopClass>> getShopClasses();

    @GET("v1/shop/hot")
    bg<ResponseArray<Shop>> getHotShops(@QueryMap Map<String, String> params);

    @GET("v1/shop/{shopId}")
    bg<ResponseObject<Shop>> getShop(@Path("shopId") long shopId);

    @GET("v1/shop/getShopAuditStatus")
    bg<ResponseObject<ShopNewStatus>> getShopAuditStatus();

    @GET("v1/product/category/self")
    bg<ResponseArray<ShopCategoryBo>> getSelfCategories(@Query("shopId") long shopId);

    @POST("v1/shop/addShop")
    bg<Response> addShop(@Body ShopNew user);

    @POST("v1/shop/reApplyShop")
    bg<Response> reapplyShop(@Body ShopNew user);

    /**
     * The argument is sent as shopId whatever its parameter name.
     */
    @POST("v1/shop/collect")
    bg<ResponseObject<ShopCollec>> collectShop(@Query("shopId") long productId);

    /**
     * Undoes collectShop for the same shopId, which travels as a query parameter on this DELETE.
     */
    @DELETE("v1/shop/relinquish")
    bg<ResponseObject<ShopCollec>> relinquishShop(@Query("shopId") long productId);
}
