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

import rx.bg;

public interface SearchApi {

  /**
   * source may be null; Retrofit then leaves the source parameter out of the query string.
   */
  @GET("v1/search/getHotSearch")
  bg<ResponseObject<List<String>>> getHotSearch(
      @Query("source") Integer source);

  /**
   * The map is sent as query parameters even though this is a POST; a null key or value in it
   * makes Retrofit throw.
   */
  @POST("v1/search/productGroup")
  bg<ResponseObject<SearchGood>> searchProductGroup(
      @QueryMap Map<String, String> params);

  /**
   * Shares its endpoint with searchCityProductGroup; the two differ only in the type the response
   * is parsed into.
   */
  @POST("v1/search/cityProductGroup")
  bg<ResponseObject<SameCity>> searchSameCity(
      @QueryMap Map<String, String> params);

  @POST("v1/search/cityProductGroup")
  bg<ResponseObject<SearchProductGroup>> searchCityProductGroup(@QueryMap Map<String, String> params);

  @POST("v1/search/cityShopGroup")
  bg<ResponseObject<SearchShopGroup>> searchCityShopGroup(@QueryMap Map<String, String> params);

  @POST("v1/search/cityProduct")
  bg<ResponseArray<SearchProduct>> searchCityProducts(@QueryMap Map<String, String> params);

  @POST("v1/search/cityShop")
  bg<ResponseArray<SearchShop>> searchCityShops(@QueryMap Map<String, String> params);

  @GET("v1/city/shop/sale")
  bg<ResponseArray<Product>> getCityShopSales(@QueryMap Map<String, String> params);

}
