/*
 * Declares the Retrofit endpoints for signing in and out, registering, checking a mobile number,
 * and changing or resetting the password. Phone login and registration return the signed-in User
 * inside a ResponseObject. Third-party logins pass a token or code plus a resouce value and also
 * return a User.
 */
package com.cytadex.api.user;

import com.cytadex.android.db.pojo.User;
import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AuthApi {

  /**
   * This header replaces the Host header for the login request alone; phone and pwd go
   * form-encoded in the body.
   */
  @Headers("Host: fapi.app.example")
  @FormUrlEncoded
  @POST("v1/auth/login")
  Observable<ResponseObject<User>> login(@Field("phone") String phone,
                                 @Field("pwd") String pwd);

  @FormUrlEncoded
  @POST("v1/auth/reg")
  Observable<ResponseObject<User>> register(@Field("phone") String phone,
                                    @Field("pwd") String pwd,
                                    @Field("code") String code,
                                    @Field("inviteUserId") String inviteUserId,
                                    @Field("source") String source);

  @GET("v1/user/checkMobile")
  Observable<ResponseObject<String>> checkMobile(@Query("mobile") String mobile);

  @FormUrlEncoded
  @POST("v1/auth/pass/find")
  Observable<Response> resetPassword(@Field("phone") String phone,
                             @Field("newPwd") String newPwd,
                             @Field("code") String code);

  @POST("v1/auth/loginout")
  Observable<Response> logout();

  /**
   * Unlike the form-encoded calls above, the third-party logins put every argument in the query
   * string of the POST.
   */
  @POST("v1/wechart/loginByCode2")
  Observable<ResponseObject<User>> loginByWeChatCode(
      @Query("code") String code,
      @Query("resouce") String resouce);

  @POST("v1/wechart/loginByQQAuth")
  Observable<ResponseObject<User>> loginByQq(
      @Query("accessToken") String accessToken,
      @Query("openid") String openid,
      @Query("resouce") String resouce);

  @POST("v1/wechart/loginByWeiBoAuth")
  Observable<ResponseObject<User>> loginByWeibo(
      @Query("accessToken") String accessToken,
      @Query("uid") String uid,
      @Query("resouce") String resouce);

  /**
   * Requires both the old and the new password, whereas resetPassword proves identity with a code
   * instead.
   */
  @FormUrlEncoded
  @POST("v1/auth/pass/update")
  Observable<Response> updatePassword(@Field("phone") String phone,
      @Field("oldPwd") String oldPwd,
      @Field("newPwd") String newPwd);

}
