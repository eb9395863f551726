/*
 * Declares the Retrofit endpoints for red-envelope lottery data: one envelope's details, the
 * top-winner ranking, and the user's own paged prizes.
 */
package com.cytadex.api.user;

import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.user.RedPackage;
import com.cytadex.domain.user.RedPackageInfo;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RedPackageApi {
    /**
     * Both ids are written into the path, so activity 5 and envelope 9 request
     * v1/lottery/envelope/product/5/9; Retrofit rejects a null path value.
     */
    @GET("v1/lottery/envelope/product/{activityId}/{envId}")
    Observable<ResponseObject<RedPackageInfo>> getRedPackageInfo(@Path("activityId") Integer activityId,
                                                         @Path("envId") Integer envId);

    /**
     * 中奖排行榜
     *
     * @param activityCode 活动编码
     * @param top          上榜个数
     */
    @GET("v1/lottery/envelope/winTopAwards")
    Observable<ResponseArray<RedPackage>> getTopWinAwards(@Query("activityCode") String activityCode,
                                                  @Query("topCount") String top);

    /**
     * pageNo and state are always sent, while a null activityType or activityCode is left out of
     * the query string.
     */
    @GET("v1/lottery/envelope/myprizes")
    Observable<ResponsePaging<RedPackage>> getMyPrizes(@Query("pageNo") int pageNo,
                                               @Query("state") int state,
                                               @Query("activityType") Integer activityType,
                                               @Query("activityCode") String activityCode);
}
