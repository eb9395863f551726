/*
 * Pairs an activity's details, read from the JSON key activity, with its product.
 */
package com.cytadex.domain.user;

import com.google.gson.annotations.SerializedName;
import com.cytadex.domain.goods.Product;

import java.io.Serializable;

public class RedPackageInfo implements Serializable {

    @SerializedName("activity")
    public ActivityDetailInfo activityDetailInfo;
    public Product product;
}
