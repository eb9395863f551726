/*
 * Gson maps the shared JSON envelope onto these fields; toString prints only the result code and
 * error message.
 */
package com.cytadex.api.response;

import com.google.gson.annotations.SerializedName;

public class Response{

    @SerializedName("errorMessage")
    public String errorMsg;

    @SerializedName("resultCode")
    public String code;

    public Boolean success;

    @Override
    public String toString() {
        return "resultCode=" + code + "\n" + "errorMsg=" + errorMsg;
    }
}
