/*
 * Holds a region with its id, name and count, and the list of its TradeDtoList entries.
 */
package com.cytadex.domain.samecity;

import java.util.List;

/**
 * 区域
 */
public class RegionDtoList {

    public List<TradeDtoList> tradeDtoList;

    public Integer regionCount;

    public Integer regionId;

    public String regionName;

}
