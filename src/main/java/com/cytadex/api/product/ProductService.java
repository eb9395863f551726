/*
 * Declares the product endpoints: goods detail and rich text, recommendations, hot-sale and
 * welfare lists, user collection lists for products and shops, relinquishing one or many collected
 * items, and two searches. Filters with boxed types such as Integer or Long are dropped from the
 * query when null, so callers can leave optional filters unset, while primitive pageNo and
 * pageSize values are always sent. The batch relinquish calls pass their IDs as one String. The
 * three city sale lists take a QueryMap, so every map entry becomes a query parameter and the
 * map's keys decide which filters apply.
 */
package com.cytadex.api.product;

import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.goodDetails;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.domain.my.CollectGood;
import com.cytadex.domain.my.CollectShop;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * searchMallList and searchMallProducts are separate searches. The first is a GET on v1/mall/list
 * with an Integer categoryId and a boolean sortType. The second is a POST on v1/search/mallProduct
 * whose filters, including the category, are Strings or Integers sent as query parameters.
 * getGoodsDetail and getCrudeProduct both put a String ID in the goodsId path segment but use
 * different routes and return Goods and Product respectively. getHotSaleProducts and
 * getHotSaleProductsII differ only in route. collectProduct posts with no body and carries the
 * product ID in the query.
 */
public interface ProductService {
	/**
	 * 获取商品详情
	 */
	@GET("v1/goods/{goodsId}")
	Observable<ResponseObject<Goods>> getGoodsDetail(@Path("goodsId") String goodsId, @Query("activityId") Integer activityId);

	/***
	 *[猜你喜欢]接口
	 */
	@GET("v1/city/sale/recmd")
	Observable<ResponseArray<Product>> getRecommendedProducts(@Query("areaId") Long areaId, @Query("pageNo") Integer pn, @Query("categoryId")Long selectedFirCatoryId,
													  @Query("voucherPriceStart")Integer startVoucherPrice, @Query("voucherPriceEnd")Integer endVoucherPrice,
													  @Query("deduceSort")Integer payScoresSort, @Query("soldSort")Integer salesSort, @Query("priceSort")Integer priceSort);
	/**
	 *用户跟踪商品  消息现在的商品标题部分
	 */
	@GET("v1/product/hotSaleProducts")
	Observable<ResponsePaging<MallProduct>> getHotSaleProducts();
	
	/**
	 *用户跟踪商品  消息现在的商品标题部分
	 */
	@GET("v1/product/hotSaleProductsII")
	Observable<ResponsePaging<MallProduct>> getHotSaleProductsII();

	/**
	 * 点击叉(放弃商品)
	 * @param dividendProductUserId
	 * @return
	 */
	@DELETE("v1/product/relinquishProduct")
	Observable<Response> relinquishProduct(@Query("productId") long dividendProductUserId);
	
	/**
	 * 批量放弃商品(放弃商品)
	 * @param dividendProductIds
	 * @return
	 */
	@DELETE("v1/product/relinquishProduct/batch")
	Observable<Response> relinquishProducts(@Query("productIds") String dividendProductIds);
	
	/**
	 * 获取支持跟踪的商品列表
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@GET("v1/product/collectList")
	Observable<ResponsePaging<CollectGood>> getCollectList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
	
	
	/**
	 * 获取支持放弃的店铺列表
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@GET("v1/shop/collectList")
	Observable<ResponsePaging<CollectShop>> getCollectShops(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
	
	/**
	 * 批量放弃店铺
	 * @param shopIDs
	 * @return
	 */
	@DELETE("v1/shop/relinquish/batch")
	Observable<Response> relinquishShops(@Query("shopIds") String shopIDs);
	
	
	/**
	 *跟踪商品
	 */
	@POST("v1/product/collectProduct")
	Observable<Response> collectProduct(@Query("productId") long id);
	
	/**
	 * 商品搜索
	 * @param categoryId 分类Id
	 * @param kw 关键字
	 * @param sortField 字段
	 * @param ascOrDesc 升降序
	 * @param pno 页经
	 * @param psize 页长
	 * @return
	 */
	@GET("v1/mall/list")
	Observable<ResponsePaging<MallProduct>> searchMallList(@Query("categoryId") Integer categoryId, @Query("productName") String kw, @Query("sortValue") String sortField,
			@Query("sortType") boolean ascOrDesc, @Query("pageNo") int pno, @Query("pageSize") int psize);

	/**
	 * 获取临时内容详情
	 * @param crudeId
	 * @return
	 */
	@GET("v1/goods/crude/{goodsId}")
	Observable<ResponseObject<Product>> getCrudeProduct(@Path("goodsId") String crudeId);

	/**
	 * 获取Ultimo MALL 热销商品列表
	 * @param params
	 * @return
	 */
	@GET("v1/city/sale/home/hot")
	Observable<ResponseArray<Product>> getHomeHotProducts(@QueryMap Map<String, String> params);

	/**
	 * 获取外卖或优选热销商品列表
	 * @param params
	 * @return
	 */
	@GET("v1/city/sale/hot")
	Observable<ResponseArray<Product>> getHotProducts(@QueryMap Map<String, String> params);

	/**
	 * 获取福利专区商品列表
	 * @param params
	 * @return
	 */
	@GET("v1/city/shop/sale")
	Observable<ResponsePaging<Product>> getShopSaleProducts(@QueryMap Map<String, String> params);

	/**
	 * 商品搜索
	 */
	@POST("v1/search/mallProduct")
	Observable<ResponsePaging<MallProduct>> searchMallProducts(@Query("searchStr") String keyword, @Query("sortType") String sortField, @Query("categoryId") String cat3Id,
														@Query("brandId") String brand, @Query("minPrice") Integer startIndex, @Query("maxPrice") Integer endingIndex,
														@Query("pageNo") Integer pageNo, @Query("pageSize")Integer pageSize);

    /**
     * 获取商品粗略富文本
     */
    @GET("v1/goods/newtext/{goodsId}")
    Observable<ResponseObject<goodDetails>> getGoodsNewText(@Path("goodsId") String goodsId);
}
