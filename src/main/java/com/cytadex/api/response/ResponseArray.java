/*
 * Extends the envelope with a list read from the JSON key module and with paging fields that carry
 * no SerializedName annotation.
 */
package com.cytadex.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseArray<T> extends Response {

    @SerializedName("module")
    public List<T> result;

    public Integer pageNo;

    public Integer totalCount;

    public Integer totalPages;

    public Boolean hasNext;

    public Boolean hasPre;

    public Integer nextPage;

    public Integer prePage;

    public Integer offset;

    public Integer pageSize;

}
