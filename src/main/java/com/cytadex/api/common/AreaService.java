/*
 * Three read-only area lookups that each send a long area ID as the id query and return a
 * ResponseArray of Area rows; they differ only in the endpoint, which decides what level of region
 * comes back.
 */
package com.cytadex.api.common;

import com.cytadex.android.db.pojo.Area;
import com.cytadex.api.response.ResponseArray;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The IDs are primitive longs, so the id query is always sent and cannot be omitted.
 */
public interface AreaService {
	/**
	 * 根据areaId获得地区中商圈或区县或省份
	 * 
	 * @param areaId  
	 * @return list<Area>
	 */
	@GET("v1/area/getAreaAById")
	Observable<ResponseArray<Area>> getAreaById(@Query("id") long areaId);
	
	/**
	 * 根据areaId获得地区中商圈或区县
	 * 
	 * @param areaId
	 * @return list<Area>
	 */
	@GET("v1/area/getArea")
	Observable<ResponseArray<Area>> getArea(@Query("id") long areaId);

	/**
	 * 根据areaId获得区县中的街道
	 */
	@GET("v1/area/getStreets")
	Observable<ResponseArray<Area>> getStreets(@Query("id") long areaId);
}
