/*
 * Holds a trade entry's id, name and count, as listed under RegionDtoListProduct.
 */
package com.cytadex.domain.search;

public class TradeDtoListProduct {
    /**
     * 商圈
     */

    public Integer tradeId;

    public Integer tradeCount;

    public String tradeName;

}
