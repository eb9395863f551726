/*
 * Retrofit declarations for error reporting, app init parameters and image upload. The three
 * upload methods send one, two or three multipart parts to the same endpoint. Each part's name and
 * file name are fixed, whatever the body holds.
 */
package com.cytadex.api.system;

import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.ErrorMessageBody;
import com.cytadex.domain.Init;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Every method returns an Observable that sends its request when subscribed, through the shared
 * client and cookie jar.
 */
public interface SystemApi {

    /**
     * 错误日志发送到后台
     */
    @POST("v1/report/errorMsg")
    Observable<ResponseObject> reportError(@Body ErrorMessageBody errorMessageBody);

    // APP 初始化参数
    @GET("v1/other/init")
    Observable<ResponseObject<Init>> getInit(@QueryMap Map<String, String> options);

    /**
     * Retrofit writes the part header as form-data; name="<value>", so the embedded quotes close
     * the name and append a filename, which gives name="file1"; filename="file1.jpg".
     */
    @Multipart
    @POST("v1/files")
    Observable<ResponseArray<String>> uploadFile(
            @Part("file1\"; filename=\"file1.jpg\"") RequestBody file1
    );

    /**
     * An overload with two parts, named file1 and file2 with matching file names.
     */
    @Multipart
    @POST("v1/files")
    Observable<ResponseArray<String>> uploadFiles(
            @Part("file1\"; filename=\"file1.jpg\"") RequestBody file1,
            @Part("file2\"; filename=\"file2.jpg\"") RequestBody file2
    );

    /**
     * An overload with three parts; uploading more files needs another overload or a different
     * part style.
     */
    @Multipart
    @POST("v1/files")
    Observable<ResponseArray<String>> uploadFiles(
            @Part("file1\"; filename=\"file1.jpg\"") RequestBody file1,
            @Part("file2\"; filename=\"file2.jpg\"") RequestBody file2,
            @Part("file3\"; filename=\"file3.jpg\"") RequestBody file3
    );
}
