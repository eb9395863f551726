/*
 * Declares the Retrofit endpoints for the signed-in user's profile, avatar, mobile binding,
 * feedback, QR code, awards and friends.
 */
package com.cytadex.api.user;

import com.cytadex.android.db.pojo.User;
import com.cytadex.api.request.user.UpdateUserInfoRequest;
import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.api.response.user.AwardResponse;
import com.cytadex.api.response.user.FriendResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {

  /**
   * Posts to the same avatar path as ShopApi, with the same part name that adds
   * filename="file.jpg" to the part header.
   */
  @Multipart
  @POST("v1/user/avatar")
  Observable<ResponseObject<String>> uploadAvatar(@Part("file\"; filename=\"file.jpg\"") RequestBody file);

  @PUT("v1/auth/userDetail")
  Observable<Response> updateUserInfo(@Body UpdateUserInfoRequest request);

  /**
   * Changes the nickname with a GET that carries the new name as a query parameter.
   */
  @GET("v1/auth/nick")
  Observable<Response> updateNickName(@Query("nickName") String nickName);

  @GET("v1/user/bundMobile")
  Observable<ResponseObject<User>> bindMobile(@Query("phone") String phone, @Query("code") String code);

  @GET("v1/user/checkNewGift")
  Observable<ResponseObject<String>> checkNewGift();

  /**
   * Each map key becomes the name of one multipart part, and its RequestBody becomes that part's
   * content.
   */
  @Multipart
  @POST("v1/user/feedback")
  Observable<ResponseObject<Object>> submitFeedback(@PartMap Map<String, RequestBody> mPartMap);

  @GET("v1/user/qrCode4UserUrl")
  Observable<ResponseObject<String>> getQrCodeUrl();

  /**
   * Returns its own response type rather than a ResponseObject wrapper, as getFriends below also
   * does.
   */
  @GET("v1/user/award")
  Observable<AwardResponse> getAwards(@Query("pageNo") int pageNo);

  /**
   * 获取用户好友.
   */
  @GET("v1/user/friend")
  Observable<FriendResponse> getFriends(@Query("pageNo") int pageNo);
}
