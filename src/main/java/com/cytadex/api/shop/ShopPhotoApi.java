/*
 * Declares two Retrofit endpoints for a shop's photos: the list of photo entries for a shop, and a
 * paged list of images for one photo, with shopId and photoId filled into the path.
 */
package com.cytadex.api.shop;

import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.shop.ShopImage;
import com.cytadex.domain.shop.ShopPhoto;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ShopPhotoApi {

    @GET("v1/shop/{shopId}/photo")
    Observable<ResponseArray<ShopPhoto>> getShopPhotos(@Path("shopId") long shopId);

    @GET("v1/shop/{shopId}/photo/{photoId}")
    Observable<ResponsePaging<ShopImage>> getShopPhoto(@Path("shopId") long shopId, @Path("photoId") long photoId,
                                               @Query("pageNo") int pageNo);
}
