/*
 * Groups app-level calls: image verification code, startup init, download link and version check,
 * the free-shipping strategy and the mall home LFloor config, plus generic file download. The two
 * download methods take a full URL through @Url, which replaces the base URL, and a Range header
 * to request only part of the file, for example bytes=1048576- for everything after the first MiB.
 * downloadFile returns an Observable, while downloadFileCall returns a Call that can be executed
 * directly or enqueued.
 */
package com.cytadex.api.common;

import com.cytadex.api.request.order.FreightResponse;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.domain.common.ImageResult;
import com.cytadex.domain.common.LFloor;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface CommonService {
	/**
	 * 生成图形验证码
	 * 
	 * @return
	 */
	@GET("v1/code")
	Observable<ResponseObject<ImageResult>> getImageCode();

	/**
	 * APP初始化操作
	 * 
	 * @return
	 */
	@GET("v1/other/init")
	Observable<ResponseObject> initApp(@Query("verCode") String currVersion, @Query("device") String device, @Query("phoneType") Integer deviceType);

	/**
	 * 获取下载地址
	 */
	@GET("v1/mallHome/toDownloadUrl")
	Observable<ResponseObject> getDownloadUrl(@Query("version") String modelType);
	
	
	/**
	 * 版本更新
	 */
	@GET("v1/version/c")
	Observable<ResponseObject<AppUpdate>> checkAppVersion(@Query("currVersion") String currVersion, @Query("platformType") String platType);
	
	/**
	 * 下载文件
	 */
    @GET
    Observable<ResponseBody> downloadFile(@Header("Range") String range , @Url String fileUrl);

	/**
	 * 下载文件小版本
	 */
	@GET
	Call<ResponseBody> downloadFileCall(@Header("Range") String range, @Url String fileUrl);

	/**
     * 国内商品包邮策略
     */
	@GET("v1/logistics/packageStrategy")
	Observable<FreightResponse> getPackageStrategy();
	
	/**
	 * mall首页左侧一级分类
	 */
	@GET("v1/mallHome/1stFloorConfig")
	Observable<ResponseObject<LFloor>> getFirstFloorConfig();
}
