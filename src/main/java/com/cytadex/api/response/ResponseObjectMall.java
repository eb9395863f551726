package com.cytadex.api.response;

import com.google.gson.annotations.SerializedName;
import com.cytadex.domain.mall.ProductCategoryTree;

public class ResponseObjectMall extends Response {

    @SerializedName("module")
    public ProductCategoryTree result;
}
