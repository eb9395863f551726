package com.cytadex.api.common;

import com.cytadex.api.response.Response;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * SMS code endpoints. Both send methods take the same arguments: the purpose goes into the path
 * and the image verification code goes into the smsCode query parameter.
 */
public interface SmsService {

	/**
	 * 获取发送短信开关
	 */
	@GET("v1/sms/getSmsFlagState")
	Observable<Response> getSmsFlagState();
	
	/**
	 * 给手机用户发送短信验证码（无需登录）
	 * 
	 * @param smsType 发送短信的目的
	 * @param mobile 手机号
	 * @param imageVerify 验证码
	 */
	@POST("v1/sendSNoLogin/{type}")
	Observable<Response> sendSmsNoLogin(@Path("type") Integer smsType, @Query("phone") String mobile, @Query("smsCode") String imageVerify);

	/**
	 * 给手机用户发送短信验证码
	 * 
	 * @param smsType 发送短信的目的
	 * @param mobile 手机号
	 * @param imageVerify 验证码
	 */
	@POST("v1/sms/{type}")
	Observable<Response> sendSms(@Path("type") Integer smsType, @Query("phone") String mobile, @Query("smsCode") String imageVerify);
}
