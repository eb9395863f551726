/*
 * Serializable entry pairing a Long cart id with an Integer product count.
 */
package com.cytadex.api.request.cart;

import java.io.Serializable;

public class ModifyCartGoodNumBatchItem implements  Serializable {
    /**
     * 购物车ID
     */
    public Long cartId;

    /**
     * 商品数量
     */
    public Integer productCount;



}
