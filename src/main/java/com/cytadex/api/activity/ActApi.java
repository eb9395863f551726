package com.cytadex.api.activity;

import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.acts.HomeAct;
import com.cytadex.domain.acts.Lottery;
import com.cytadex.domain.acts.SkAct;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 活动接口
 */
public interface ActApi {

    /**
     * 获取秒杀活动
     */
    @GET("v1/act/sk")
    Observable<ResponseObject<SkAct>> getSkAct();

    /**
     * 获取所在区域可参与的活动
     */
    @GET("v1/activity/region")
    Observable<ResponseArray<HomeAct>> getRegionActivities(@Query("regionId") long regionId);

    /**
     * 校验是否能抽奖
     */
    @GET("v1/lottery/check/{activityCode}")
    Observable<ResponseObject<Lottery>> checkLottery(@Path("activityCode") String activityCode);
}
