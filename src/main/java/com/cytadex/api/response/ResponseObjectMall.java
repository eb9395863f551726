/*
 * Envelope whose module key is read as one ProductCategoryTree, with no type parameter.
 */
package com.cytadex.api.response;

import com.google.gson.annotations.SerializedName;
import com.cytadex.android.db.pojo.ProductCategoryTree;

public class ResponseObjectMall extends Response {

    @SerializedName("module")
    public ProductCategoryTree result;
}
