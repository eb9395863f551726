/*
 * Envelope whose single payload of type T comes from module.
 */
package com.cytadex.api.response;

import com.google.gson.annotations.SerializedName;

public class ResponseObject<T> extends Response {

    @SerializedName("module")
    public T result;

}
