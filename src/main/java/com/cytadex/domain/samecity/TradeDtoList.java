/*
 * Holds a trade entry's id, name and count, as listed under RegionDtoList.
 */
package com.cytadex.domain.samecity;

/**
 * 商圈
 */
public class TradeDtoList {

    public Integer tradeId;

    public Integer tradeCount;

    public String tradeName;

}
