/*
 * Holds a region used by product and shop search groups, with its TradeDtoListProduct entries, id,
 * name and count.
 */
package com.cytadex.domain.search;

import java.util.List;

public class RegionDtoListProduct {

    /**
     * 区域
     */

    public List<TradeDtoListProduct> tradeDtoList;

    public Integer regionCount;

    public Integer regionId;

    public String regionName;

}
