/*
 * Declares the Retrofit search endpoints. Each method returns an RxJava Observable of a response
 * wrapper: ResponseObject for a single result and ResponseArray for a list. Most searches take
 * their criteria as a string map, which Retrofit appends as URL query parameters even on POST
 * requests. So callers build the map, and no request body is sent.
 */
package com.cytadex.api.search;

import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.samecity.SameCity;
import com.cytadex.domain.search.SearchGood;
import com.cytadex.domain.search.SearchProduct;
import com.cytadex.domain.search.SearchProductGroup;
import com.cytadex.domain.search.SearchShop;
import com.cytadex.domain.search.SearchShopGroup;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SearchApi {

  @GET("v1/search/getHotSearch")
  Observable<ResponseObject<List<String>>> getHotSearch(
      @Query("source") Integer source);

  @POST("v1/search/productGroup")
  Observable<ResponseObject<SearchGood>> searchProductGroup(
      @QueryMap Map<String, String> params);

  /**
   * Shares its path with searchCityProductGroup; the two differ only in the type the same response
   * is decoded into.
   */
  @POST("v1/search/cityProductGroup")
  Observable<ResponseObject<SameCity>> searchSameCity(
      @QueryMap Map<String, String> params);

  @POST("v1/search/cityProductGroup")
  Observable<ResponseObject<SearchProductGroup>> searchCityProductGroup(@QueryMap Map<String, String> params);

  @POST("v1/search/cityShopGroup")
  Observable<ResponseObject<SearchShopGroup>> searchCityShopGroup(@QueryMap Map<String, String> params);

  @POST("v1/search/cityProduct")
  Observable<ResponseArray<SearchProduct>> searchCityProducts(@QueryMap Map<String, String> params);

  @POST("v1/search/cityShop")
  Observable<ResponseArray<SearchShop>> searchCityShops(@QueryMap Map<String, String> params);

  @GET("v1/city/shop/sale")
  Observable<ResponseArray<Product>> getCityShopSales(@QueryMap Map<String, String> params);

}
