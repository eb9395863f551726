/*
 * Two lookups against the same v1/buss/getBusinessApp endpoint that parse its array into different
 * element types, Buss or BussInfo.
 */
package com.cytadex.api.common;

import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.common.Buss;
import com.cytadex.domain.my.BussInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getBussInfo takes a boxed Integer, so passing null leaves out the id query, while
 * getBussByIdAndName always sends id.
 */
public interface BussService {
	
	/**
	 * 获取品牌分类
	 * 
	 * @param typeId 类别id
	 * @param areaName 名称
	 * @return
	 */
	@GET("v1/buss/getBusinessApp")
	Observable<ResponseArray<Buss>> getBussByIdAndName(@Query("id") long typeId, @Query("name") String areaName);
	
	/**
	 * 根据分类id获得该分类的店铺
	 * 
	 * @param bussTypeId 类型id 
	 */
	@GET("v1/buss/getBusinessApp")
	Observable<ResponseArray<BussInfo>> getBussInfo(@Query("id") Integer bussTypeId);
}
