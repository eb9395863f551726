/*
 * Declares the Retrofit endpoints to add, list, read, update and delete the user's shipping
 * addresses.
 */
package com.cytadex.api.user;

import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.UserAddress;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface UserAddressApi {

    @POST("v1/user/address")
    Observable<Response> addAddress(@Body UserAddress address);

    @GET("v1/user/address/shoppingAddressList")
    Observable<ResponseArray<UserAddress>> listAddresses();

    /**
     * Reading, deleting and updating share v1/user/address/{id} and differ only by HTTP method;
     * the id is written into the path, and updateAddress also sends the new address as the body.
     */
    @GET("v1/user/address/{id}")
    Observable<ResponseObject<UserAddress>> getAddress(@Path("id") long addressId);

    @DELETE("v1/user/address/{id}")
    Observable<Response> deleteAddress(@Path("id") long addressId);

    @PUT("v1/user/address/{id}")
    Observable<Response> updateAddress(@Path("id") long addressId, @Body UserAddress address);
}
